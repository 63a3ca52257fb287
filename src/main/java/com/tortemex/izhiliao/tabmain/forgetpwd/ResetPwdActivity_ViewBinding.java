/*
 * Binds ResetPwdActivity's fields to views found under a root view, and routes clicks on submit
 * and on the two visibility toggle areas to the activity's onClick. The toggle areas rl_pwd_show
 * and rl_pwd_confirm_show have no field in the activity. Their views are therefore kept only here,
 * next to submitView, so that unbind can detach them.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View submitView;

  private View showPwdView;

  private View showConfirmView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in the message.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.iv_pwd_show = Utils.findRequiredViewAsType(source, R.id.iv_pwd_show, "field 'iv_pwd_show'", ImageView.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    target.iv_pwd_confirm_show = Utils.findRequiredViewAsType(source, R.id.iv_pwd_confirm_show, "field 'iv_pwd_confirm_show'", ImageView.class);
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    target.rl_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.rl_pwd_confirm, "field 'rl_pwd_confirm'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // Debounced listener: a second click that arrives before the main thread has handled the first
    // is dropped, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no activity field is bound to this id. A
    // missing view throws with that text.
    view = Utils.findRequiredView(source, R.id.rl_pwd_show, "method 'onClick'");
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_confirm_show, "method 'onClick'");
    showConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Clears the target first so that a second call throws. It then nulls every bound field and
    // removes all three click listeners, so the views stop referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.iv_pwd_show = null;
    target.et_pwd_confirm = null;
    target.iv_pwd_confirm_show = null;
    target.rl_pwd = null;
    target.rl_pwd_confirm = null;
    target.tv_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    showConfirmView.setOnClickListener(null);
    showConfirmView = null;
  }
}
