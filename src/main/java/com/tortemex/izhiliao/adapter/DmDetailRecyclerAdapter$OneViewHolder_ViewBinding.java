/*
 * Connects DmDetailRecyclerAdapter.OneViewHolder's single image field to iv_img in a dm_one_item
 * row, and clears it on unbind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DmDetailRecyclerAdapter$OneViewHolder_ViewBinding implements Unbinder {
  private DmDetailRecyclerAdapter.OneViewHolder target;

  @UiThread
  public DmDetailRecyclerAdapter$OneViewHolder_ViewBinding(DmDetailRecyclerAdapter.OneViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if iv_img is absent or is not an ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmDetailRecyclerAdapter.OneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws.
    this.target = null;

    target.iv_img = null;
  }
}
