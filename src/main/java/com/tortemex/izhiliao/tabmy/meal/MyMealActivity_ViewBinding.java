/*
 * Connects MyMealActivity's view fields and click handler to its layout, and later undoes that.
 * The constructor looks up each required view under a root view and stores it in the activity's
 * field, failing if a view is missing or of the wrong type. The two buy views get click listeners
 * that forward to the activity's onClick. References to them are kept so unbind can remove those
 * listeners after nulling the activity fields.
 */
package com.tortemex.izhiliao.tabmy.meal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MyMealActivity_ViewBinding implements Unbinder {
  private MyMealActivity target;

  private View viewTvBuy;

  private View viewTvNodataBuy;

  @UiThread
  public MyMealActivity_ViewBinding(MyMealActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMealActivity_ViewBinding(final MyMealActivity target, View source) {
    this.target = target;

    View view;
    target.tv_my_combo = Utils.findRequiredViewAsType(source, R.id.tv_my_combo, "field 'tv_my_combo'", TextView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.rl_mycombo = Utils.findRequiredViewAsType(source, R.id.rl_mycombo, "field 'rl_mycombo'", RelativeLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    // tv_buy is both a field and a click source, so it is found once, cast for the field, and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewTvBuy = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_nodata_buy only needs a listener, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_nodata_buy, "method 'onClick'");
    viewTvNodataBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMealActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_combo = null;
    target.ll_nodata = null;
    target.rl_mycombo = null;
    target.rv_recycler = null;
    target.tv_buy = null;

    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvNodataBuy.setOnClickListener(null);
    viewTvNodataBuy = null;
  }
}
