/*
 * Binds a picture row's image, delete icon and cover-label views into a
 * PicAddRecyclerAdapter.PicHolder by id, and nulls them again on unbind. The stored target is
 * cleared first, so a repeated unbind finds null and throws IllegalStateException.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class PicAddRecyclerAdapter$PicHolder_ViewBinding implements Unbinder {
  private PicAddRecyclerAdapter.PicHolder target;

  @UiThread
  public PicAddRecyclerAdapter$PicHolder_ViewBinding(PicAddRecyclerAdapter.PicHolder target,
      View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    // tv_cover_set must be a TextView in the layout, while the other two must be ImageViews.
    target.tv_cover_set = Utils.findRequiredViewAsType(source, R.id.tv_cover_set, "field 'tv_cover_set'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAddRecyclerAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_del = null;
    target.tv_cover_set = null;
  }
}
