/*
 * Fills MealDetailActivity's seven text fields from its layout and clears them again. Each lookup
 * uses the given root view and fails when a required view is missing or not a TextView. The
 * one-argument constructor takes the window's decor view as that root, so the content must already
 * be set. No click listeners are attached, so unbind only nulls the fields.
 */
package com.tortemex.izhiliao.tabmy.mealdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MealDetailActivity_ViewBinding implements Unbinder {
  private MealDetailActivity target;

  @UiThread
  public MealDetailActivity_ViewBinding(MealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MealDetailActivity_ViewBinding(MealDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_leaveday = Utils.findRequiredViewAsType(source, R.id.tv_leaveday, "field 'tv_leaveday'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_city = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_leaveday = null;
    target.tv_num = null;
    target.tv_remark = null;
  }
}
