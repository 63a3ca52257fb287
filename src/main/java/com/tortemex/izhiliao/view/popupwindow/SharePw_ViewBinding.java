/*
 * Connects a SharePw target to its inflated view using the same ids and handler as the
 * SharePopupWindow binding. It fills ll_pw and ll_second and sends clicks on the cancel, wechat,
 * wxcircle, qq, sina, sms and copylink views to target.OnClick. unbind reverses each of these
 * steps.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SharePw_ViewBinding implements Unbinder {
  /**
   * This is cleared in unbind, and the null then marks the binding as already undone.
   */
  private SharePw target;

  private View cancelView;

  private View wechatView;

  private View wxcircleView;

  private View qqView;

  private View sinaView;

  private View smsView;

  private View copylinkView;

  @UiThread
  public SharePw_ViewBinding(final SharePw target, View source) {
    this.target = target;

    View view;
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    cancelView = view;
    // Debounced, so rapid repeat taps on any bound button do not call OnClick more than once in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'OnClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxcircle, "method 'OnClick'");
    wxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'OnClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sina, "method 'OnClick'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'OnClick'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copylink, "method 'OnClick'");
    copylinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePw target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields first, then detaches and forgets each button.
    target.ll_pw = null;
    target.ll_second = null;

    // After this, taps on the buttons do nothing and the views no longer reach the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wxcircleView.setOnClickListener(null);
    wxcircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    copylinkView.setOnClickListener(null);
    copylinkView = null;
  }
}
