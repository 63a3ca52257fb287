/*
 * Connects FastReplyListActivity's header back area, title, right icon and list view fields to
 * their views by id, and nulls them on unbind. It searches the activity's decor view by default,
 * or the given root.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class FastReplyListActivity_ViewBinding implements Unbinder {
  private FastReplyListActivity target;

  @UiThread
  public FastReplyListActivity_ViewBinding(FastReplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastReplyListActivity_ViewBinding(FastReplyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view with this id is missing or has a different type,
    // and names the field in its message.
    target.ll_common_left = Utils.findRequiredViewAsType(source, R.id.ll_common_left, "field 'll_common_left'", LinearLayout.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lv_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastReplyListActivity target = this.target;
    // Calling unbind twice fails here; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_common_left = null;
    target.tv_common_title = null;
    target.iv_right = null;
    target.lv_listview = null;
  }
}
