/*
 * Looks up the activity's tab layout and pager by id and assigns them to its fields. unbind clears
 * them again.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

public class TopManagerActivity_ViewBinding implements Unbinder {
  private TopManagerActivity target;

  @UiThread
  public TopManagerActivity_ViewBinding(TopManagerActivity target) {
    // Without an explicit root view, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopManagerActivity_ViewBinding(TopManagerActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopManagerActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp_viewpager = null;
  }
}
