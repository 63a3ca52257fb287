/*
 * Binds HouseCardActivity's views and click handlers. The constructor looks up each required id in
 * the source view, assigns it to the activity's field, and routes clicks on ll_left and iv_search
 * to the activity's onClick. unbind reverses this by clearing the fields and detaching both
 * listeners, and it can run only once per binding.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

public class HouseCardActivity_ViewBinding implements Unbinder {
  private HouseCardActivity target;

  /**
   * Kept so unbind can remove the click listener from this view; viewIvSearch serves the same
   * purpose for the search icon.
   */
  private View viewLlLeft;

  private View viewIvSearch;

  @UiThread
  public HouseCardActivity_ViewBinding(HouseCardActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseCardActivity_ViewBinding(final HouseCardActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks the id, so a renamed id shows up at
    // bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    viewLlLeft = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // back or search runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_house = Utils.findRequiredViewAsType(source, R.id.vp_house, "field 'vp_house'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCardActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_title = null;
    target.iv_search = null;
    target.tablayout = null;
    target.vp_house = null;

    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
