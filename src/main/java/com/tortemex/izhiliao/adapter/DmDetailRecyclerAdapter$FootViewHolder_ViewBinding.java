/*
 * Binds DmDetailRecyclerAdapter.FootViewHolder's five TextViews and its ImageView to the matching
 * ids in a dm_footer_item row, and nulls all six on unbind. Keeping the views in fields lets each
 * bind set text and the image without searching the row again.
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

public class DmDetailRecyclerAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private DmDetailRecyclerAdapter.FootViewHolder target;

  @UiThread
  public DmDetailRecyclerAdapter$FootViewHolder_ViewBinding(DmDetailRecyclerAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_name_mobile = Utils.findRequiredViewAsType(source, R.id.tv_name_mobile, "field 'tv_name_mobile'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmDetailRecyclerAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_room = null;
    target.tv_area = null;
    target.tv_name_mobile = null;
    target.iv_code = null;
  }
}
