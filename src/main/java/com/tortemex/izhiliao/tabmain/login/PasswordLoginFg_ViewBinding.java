/*
 * Fills PasswordLoginFg's view fields and routes clicks on eight views to its onClick. Each
 * clickable view is looked up once, cast into its fragment field where one exists, and kept in a
 * private field. A DebouncingOnClickListener on it forwards the view to target.onClick. iv_del,
 * tv_forget_pwd and tv_protocol have no field in the fragment and are held only here. unbind
 * clears the fields, removes every listener and drops the kept views; a second call throws.
 */
package com.tortemex.izhiliao.tabmain.login;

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

public class PasswordLoginFg_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks bindings as already cleared.
   */
  private PasswordLoginFg target;

  /**
   * Kept views let unbind remove their listeners, including the three views the fragment never
   * stores.
   */
  private View rlDelView;

  private View rlShowView;

  private View ivShowView;

  private View tvLoginView;

  private View tvRegisterView;

  private View ivDelView;

  private View tvForgetPwdView;

  private View tvProtocolView;

  /**
   * The caller supplies source, the root to search. target is final so the anonymous listeners can
   * capture it.
   */
  @UiThread
  public PasswordLoginFg_ViewBinding(final PasswordLoginFg target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The view is found once and serves both the field cast and the listener; the description
    // string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'rl_del' and method 'onClick'");
    target.rl_del = Utils.castView(view, R.id.rl_del, "field 'rl_del'", RelativeLayout.class);
    rlDelView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rl_show' and method 'onClick'");
    target.rl_show = Utils.castView(view, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'iv_show' and method 'onClick'");
    target.iv_show = Utils.castView(view, R.id.iv_show, "field 'iv_show'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get fields only; their clicks are not routed to onClick.
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_del has no fragment field, so only findRequiredView is used and the view lives in
    // ivDelView alone.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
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
    PasswordLoginFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first makes any later unbind call hit the guard above.
    this.target = null;

    // Fields are cleared so the fragment holds no views after unbind.
    target.et_pwd = null;
    target.rl_del = null;
    target.rl_show = null;
    target.iv_show = null;
    target.tv_getcode = null;
    target.et_phone = null;
    target.tv_login = null;
    target.tv_register = null;

    // Each listener is removed before its reference is dropped, so clicks after unbind no longer
    // reach the fragment.
    rlDelView.setOnClickListener(null);
    rlDelView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
