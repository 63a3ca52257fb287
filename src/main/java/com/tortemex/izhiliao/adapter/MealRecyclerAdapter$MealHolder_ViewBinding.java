/*
 * Connects a MealRecyclerAdapter.MealHolder to the views of its row. The constructor looks up each
 * view id in the source view and stores it in the holder's matching field. unbind later nulls
 * those fields and drops the holder, and it may run only once per binding object.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

/**
 * ButterKnife.bind finds this class by the holder's class name plus "_ViewBinding". Renaming
 * either class, or a field on one side only, breaks the binding.
 */
public class MealRecyclerAdapter$MealHolder_ViewBinding implements Unbinder {
  private MealRecyclerAdapter.MealHolder target;

  @UiThread
  public MealRecyclerAdapter$MealHolder_ViewBinding(MealRecyclerAdapter.MealHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing from the row or the
    // view has another class, and the message names the field, as in "field 'tv_title'". So a
    // layout change fails when the holder is built, not later at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_isused = Utils.findRequiredViewAsType(source, R.id.tv_isused, "field 'tv_isused'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_include = Utils.findRequiredViewAsType(source, R.id.tv_include, "field 'tv_include'", TextView.class);
    target.ll_giftcoin = Utils.findRequiredViewAsType(source, R.id.ll_giftcoin, "field 'll_giftcoin'", LinearLayout.class);
    target.tv_giftcoin = Utils.findRequiredViewAsType(source, R.id.tv_giftcoin, "field 'tv_giftcoin'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealRecyclerAdapter.MealHolder target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_isused = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_include = null;
    target.ll_giftcoin = null;
    target.tv_giftcoin = null;
    target.tv_buy = null;
  }
}
