/*
 * Binds the publish fragment's views to the fields of the target PublishFg. The constructor looks
 * up each view by id in the given source view and casts it to its declared type, and it fails if a
 * view is missing or has the wrong type. unbind() later nulls the same six fields.
 */
package com.tortemex.izhiliao.tabhouse.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class PublishFg_ViewBinding implements Unbinder {
  private PublishFg target;

  @UiThread
  public PublishFg_ViewBinding(PublishFg target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rv_indoor = Utils.findRequiredViewAsType(source, R.id.rv_indoor, "field 'rv_indoor'", RecyclerView.class);
    target.rv_room = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'rv_room'", RecyclerView.class);
    target.rv_outdoor = Utils.findRequiredViewAsType(source, R.id.rv_outdoor, "field 'rv_outdoor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFg target = this.target;
    // Clearing target first makes a second unbind() call fail here instead of silently nulling the
    // fields of a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.rv_timeline = null;
    target.iv_cover = null;
    target.rv_indoor = null;
    target.rv_room = null;
    target.rv_outdoor = null;
  }
}
