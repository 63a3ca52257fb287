/*
 * Connects SharePopupWindow's ll_pw and ll_second fields and its seven buttons to the inflated
 * view when ButterKnife.bind runs, and unbind undoes this. The constructor looks up each view,
 * stores each button and routes its clicks to target.OnClick through a debouncing listener. unbind
 * clears the target's fields and removes each listener, so the views stop referring to the popup.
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

public class SharePopupWindow_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and a second unbind checks it and throws.
   */
  private SharePopupWindow target;

  private View cancelView;

  private View wechatView;

  private View wxcircleView;

  private View qqView;

  private View sinaView;

  private View smsView;

  private View copylinkView;

  @UiThread
  public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
    this.target = target;

    View view;
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    // Each button is kept in its own field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a fast double tap
    // reaches OnClick once.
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
    SharePopupWindow target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the bound views be released from the popup.
    target.ll_pw = null;
    target.ll_second = null;

    // Removing each listener drops the reference its anonymous listener holds to target.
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
