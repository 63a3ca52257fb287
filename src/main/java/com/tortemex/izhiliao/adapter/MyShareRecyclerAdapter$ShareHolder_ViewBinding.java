/*
 * Connects the eleven views of a MyShareRecyclerAdapter.ShareHolder row to the holder's fields,
 * and releases them in unbind. These are the house image, the text fields and the fl_head
 * FlowLayout. The constructor runs while the holder is built, so every lookup succeeds or fails
 * before any row is bound. unbind nulls the fields and drops the holder reference, and a second
 * unbind throws.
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
import com.tortemex.izhiliao.view.pilelayout.FlowLayout;

/**
 * ButterKnife.bind looks this class up by the holder's class name plus "_ViewBinding", so renaming
 * either class breaks binding.
 */
public class MyShareRecyclerAdapter$ShareHolder_ViewBinding implements Unbinder {
  private MyShareRecyclerAdapter.ShareHolder target;

  @UiThread
  public MyShareRecyclerAdapter$ShareHolder_ViewBinding(MyShareRecyclerAdapter.ShareHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException whose message names
    // the field, as in "field 'iv_house'".
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // fl_head is checked against com.tortemex.izhiliao.view.pilelayout.FlowLayout. A different
    // FlowLayout class in the layout fails the lookup.
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FlowLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_raise = Utils.findRequiredViewAsType(source, R.id.tv_raise, "field 'tv_raise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareRecyclerAdapter.ShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call stops at the check above.
    this.target = null;

    target.iv_house = null;
    target.tv_num = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_room = null;
    target.tv_buildarea = null;
    target.tv_price = null;
    target.tv_time = null;
    target.fl_head = null;
    target.tv_count = null;
    target.tv_raise = null;
  }
}
