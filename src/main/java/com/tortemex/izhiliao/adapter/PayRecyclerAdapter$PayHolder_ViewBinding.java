/*
 * Binds the coin, gift-coin, price and recommend views of a charge row into a
 * PayRecyclerAdapter.PayHolder by id. unbind nulls all four fields and the stored target. A second
 * call throws IllegalStateException because the target is already cleared.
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

public class PayRecyclerAdapter$PayHolder_ViewBinding implements Unbinder {
  private PayRecyclerAdapter.PayHolder target;

  @UiThread
  public PayRecyclerAdapter$PayHolder_ViewBinding(PayRecyclerAdapter.PayHolder target,
      View source) {
    this.target = target;

    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_giftcoin = Utils.findRequiredViewAsType(source, R.id.tv_giftcoin, "field 'tv_giftcoin'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // iv_recommend is looked up as an ImageView, so a view of another type under that id fails the
    // binding.
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecyclerAdapter.PayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin = null;
    target.tv_giftcoin = null;
    target.tv_price = null;
    target.iv_recommend = null;
  }
}
