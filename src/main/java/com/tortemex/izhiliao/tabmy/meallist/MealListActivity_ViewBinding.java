/*
 * Binds the activity's tab layout, pager and bottom line to its fields by resource id, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

public class MealListActivity_ViewBinding implements Unbinder {
  private MealListActivity target;

  @UiThread
  public MealListActivity_ViewBinding(MealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealListActivity_ViewBinding(MealListActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
    // bottom_line is typed as a plain View, so no class check is made on the found view.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MealListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a second unbind call throws IllegalStateException
    // instead of running again.
    this.target = null;

    target.tablayout = null;
    target.vp_viewpager = null;
    target.bottom_line = null;
  }
}
