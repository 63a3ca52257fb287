/*
 * Binds the five TextViews of DiscountRecyclerAdapter.DiscountHolder to their ids in a
 * discount_item row and clears them on unbind. The holder can then reach its views on every bind
 * without searching the row again.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DiscountRecyclerAdapter$DiscountHolder_ViewBinding implements Unbinder {
  private DiscountRecyclerAdapter.DiscountHolder target;

  @UiThread
  public DiscountRecyclerAdapter$DiscountHolder_ViewBinding(DiscountRecyclerAdapter.DiscountHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountRecyclerAdapter.DiscountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind a one-time call; a second call throws.
    this.target = null;

    target.tv_name = null;
    target.tv_date = null;
    target.tv_out = null;
    target.tv_price = null;
    target.tv_code = null;
  }
}
