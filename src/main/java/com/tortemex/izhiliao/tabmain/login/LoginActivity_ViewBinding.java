/*
 * Fills LoginActivity's icon, tab layout and pager fields by id and clears them on unbind. The
 * one-argument constructor searches under the activity's decor view. The two-argument one searches
 * a given root. A second unbind throws, because the target is nulled first.
 */
package com.tortemex.izhiliao.tabmain.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the decor view reaches every id placed in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or its view has a different type, so a
    // layout missing any of the three fails at bind time.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_login = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vp_login'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared after the target is detached, so the activity keeps no view references.
    target.iv_icon = null;
    target.tablayout = null;
    target.vp_login = null;
  }
}
