/*
 * Binds a DmHolder's image and checkbox views from an inflated item view and releases them again.
 * The constructor fills both fields by id and throws if either view is missing or of another type;
 * unbind nulls them once.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DmHomeRecyclerAdapter$DmHolder_ViewBinding implements Unbinder {
  private DmHomeRecyclerAdapter.DmHolder holder;

  @UiThread
  public DmHomeRecyclerAdapter$DmHolder_ViewBinding(DmHomeRecyclerAdapter.DmHolder target, View source) {
    this.holder = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the holder already cleared and throws.
    DmHomeRecyclerAdapter.DmHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv_img = null;
    holder.cb_check = null;
  }
}
