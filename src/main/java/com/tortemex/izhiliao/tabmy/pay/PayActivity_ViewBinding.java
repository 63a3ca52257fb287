/*
 * Connects PayActivity to its layout. It finds each bound view under the source view and assigns
 * it to the activity's field, then wires the two radio buttons, submit and the protocol link to
 * the single onClick method. The clicked views are kept so unbind can remove their listeners and
 * null every field. The one-argument constructor uses the window's decor view as the source.
 */
package com.tortemex.izhiliao.tabmy.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the three fields
   * below.
   */
  private View wechatView;

  private View alipayView;

  private View protocolView;

  private View submitView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type.
    target.tv_agentcoin = Utils.findRequiredViewAsType(source, R.id.tv_agentcoin, "field 'tv_agentcoin'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_giftcoin = Utils.findRequiredViewAsType(source, R.id.tv_giftcoin, "field 'tv_giftcoin'", TextView.class);
    // rb_wechat is both a field and a click source, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rb_wechat' and method 'onClick'");
    target.rb_wechat = Utils.castView(view, R.id.rb_wechat, "field 'rb_wechat'", RadioButton.class);
    wechatView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay' and method 'onClick'");
    target.rb_alipay = Utils.castView(view, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit and protocol have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agentcoin = null;
    target.rv_recycler = null;
    target.et_price = null;
    target.tv_coin = null;
    target.tv_giftcoin = null;
    target.rb_wechat = null;
    target.rb_alipay = null;

    // Removing the listeners stops these views from holding the activity through target.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
