/*
 * Binds PaySuccessActivity's name, hint and house text views from its layout and attaches the
 * house view's click handler. In unbind it clears those references and the listener.
 */
package com.tortemex.izhiliao.tabmy.paysuccess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewTvHouse;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The one-argument constructor searches the activity window's decor view for the three views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or of another type, naming the field in
    // its message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tv_house' and method 'onClick'");
    target.tv_house = Utils.castView(view, R.id.tv_house, "field 'tv_house'", TextView.class);
    viewTvHouse = view;
    // Clicks in quick succession are dropped before onClick opens the main tabs.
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
    PaySuccessActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_hint = null;
    target.tv_house = null;

    viewTvHouse.setOnClickListener(null);
    viewTvHouse = null;
  }
}
