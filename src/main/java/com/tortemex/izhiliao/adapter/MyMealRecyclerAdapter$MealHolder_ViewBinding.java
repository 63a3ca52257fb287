/*
 * Attaches the nine views of a MyMealRecyclerAdapter.MealHolder row to the holder's fields when
 * the holder is built, and nulls them in unbind. This includes tv_date and ll_price, which the
 * MealRecyclerAdapter holder does not bind. The binding is one-shot: after unbind the object holds
 * no target.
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

public class MyMealRecyclerAdapter$MealHolder_ViewBinding implements Unbinder {
  private MyMealRecyclerAdapter.MealHolder target;

  @UiThread
  public MyMealRecyclerAdapter$MealHolder_ViewBinding(MyMealRecyclerAdapter.MealHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // missing or belongs to a view of another class. So removing one of these ids from
    // my_meal_item_new fails as soon as a holder is created.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_isused = Utils.findRequiredViewAsType(source, R.id.tv_isused, "field 'tv_isused'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_include = Utils.findRequiredViewAsType(source, R.id.tv_include, "field 'tv_include'", TextView.class);
    target.ll_giftcoin = Utils.findRequiredViewAsType(source, R.id.ll_giftcoin, "field 'll_giftcoin'", LinearLayout.class);
    target.tv_giftcoin = Utils.findRequiredViewAsType(source, R.id.tv_giftcoin, "field 'tv_giftcoin'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMealRecyclerAdapter.MealHolder target = this.target;
    // The first call clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_isused = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_include = null;
    target.ll_giftcoin = null;
    target.tv_giftcoin = null;
    target.tv_date = null;
    target.ll_price = null;
  }
}
