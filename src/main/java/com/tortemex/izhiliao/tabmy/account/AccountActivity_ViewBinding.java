/*
 * Connects AccountActivity to its layout. It fills the two balance labels and the pay button, and
 * sends taps on the pay button to onClick. unbind clears the fields and the listener so the
 * activity's views are no longer referenced.
 */
package com.tortemex.izhiliao.tabmy.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewTvPay;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Using the decor view as the root means every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_coingift = Utils.findRequiredViewAsType(source, R.id.tv_coingift, "field 'tv_coingift'", TextView.class);
    // The pay view is looked up once. It is cast into tv_pay and also gets the click listener, so
    // the field and the handler always point to the same view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    viewTvPay = view;
    // The debouncing listener drops a tap that comes in right behind one it has just handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // The first unbind sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin = null;
    target.tv_coingift = null;
    target.tv_pay = null;

    // This keeps its own reference to the pay view rather than reading target.tv_pay, which the
    // line above has already cleared.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
