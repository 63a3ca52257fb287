/*
 * Binds MealPayActivity's views to its fields by id and attaches debounced click listeners that
 * all forward to the activity's onClick. The two radio buttons and the submit label are both
 * fields and click targets. The pay and protocol labels are click targets only, so only their View
 * is held here. Each clickable View keeps its own field so that unbind can detach its listener,
 * and unbind also nulls the activity fields and rejects a second call.
 */
package com.tortemex.izhiliao.tabmy.mealpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MealPayActivity_ViewBinding implements Unbinder {
  private MealPayActivity target;

  /**
   * These are held only so unbind can detach the listeners.
   */
  private View wechatView;
  private View alipayView;
  private View submitView;
  private View payView;
  private View protocolView;

  @UiThread
  public MealPayActivity_ViewBinding(MealPayActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealPayActivity_ViewBinding(final MealPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_meal_num = Utils.findRequiredViewAsType(source, R.id.tv_meal_num, "field 'tv_meal_num'", TextView.class);
    target.tv_mealday = Utils.findRequiredViewAsType(source, R.id.tv_mealday, "field 'tv_mealday'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_giftcoin = Utils.findRequiredViewAsType(source, R.id.tv_giftcoin, "field 'tv_giftcoin'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // The description names both the field and the method and appears in the exception thrown when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rb_wechat' and method 'onClick'");
    // castView checks that the found view is a RadioButton before assigning it to the field.
    target.rb_wechat = Utils.castView(view, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
    wechatView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay' and method 'onClick'");
    target.rb_alipay = Utils.castView(view, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_pay has no field in the activity, so only the listener is attached and the View is
    // remembered here.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MealPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.tv_name = null;
    target.tv_meal_num = null;
    target.tv_mealday = null;
    target.tv_price = null;
    target.tv_giftcoin = null;
    target.tv_account = null;
    target.ll_pay = null;
    target.rb_wechat = null;
    target.rb_alipay = null;
    target.tv_submit = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    payView.setOnClickListener(null);
    payView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
