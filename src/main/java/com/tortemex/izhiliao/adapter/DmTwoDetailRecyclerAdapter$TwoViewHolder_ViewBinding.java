/*
 * Binds a TwoViewHolder's single image view from an inflated item view and releases it. The
 * constructor looks up iv_img by id and throws if it is missing or not an ImageView; unbind nulls
 * it and throws if called twice.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DmTwoDetailRecyclerAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private DmTwoDetailRecyclerAdapter.TwoViewHolder holder;

  @UiThread
  public DmTwoDetailRecyclerAdapter$TwoViewHolder_ViewBinding(DmTwoDetailRecyclerAdapter.TwoViewHolder target, View source) {
    this.holder = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmTwoDetailRecyclerAdapter.TwoViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv_img = null;
  }
}
