/*
 * Binds the region keeper screen's views to RegionKeeperActivity with ButterKnife, and releases
 * them again. The constructor looks up each required view in the source hierarchy and stores it in
 * the activity's package-visible fields. For the five clickable views it also attaches a
 * debouncing click listener that forwards to the activity's single onClick. Clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind may run only
 * once, and afterwards the activity's bound view fields are null.
 */
package com.tortemex.izhiliao.tabmy.regionkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;

public class RegionKeeperActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegionKeeperActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; rl_day, tv_pay and
   * iv_right_arrow have no matching field on the activity.
   */
  private View viewTvTop;

  private View viewIvLeftArrow;

  private View viewRlDay;

  private View viewTvPay;

  private View viewIvRightArrow;

  @UiThread
  public RegionKeeperActivity_ViewBinding(RegionKeeperActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionKeeperActivity_ViewBinding(final RegionKeeperActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout that drops one of these ids fails here rather than later with a null
    // field.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    // tv_top is both stored on the activity and clickable, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'onClick'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    viewTvTop = view;
    // The debouncing listener suppresses rapid repeat clicks; every clickable view routes to the
    // same onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_day = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tv_price_day'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "field 'iv_left_arrow' and method 'onClick'");
    target.iv_left_arrow = Utils.castView(view, R.id.iv_left_arrow, "field 'iv_left_arrow'", ImageView.class);
    viewIvLeftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    // rl_day has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_day, "method 'onClick'");
    viewRlDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_arrow, "method 'onClick'");
    viewIvRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionKeeperActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the listener fields below after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
    target.tv_account = null;
    target.rv_recycler = null;
    target.tv_top = null;
    target.tv_price_day = null;
    target.tv_money = null;
    target.ll_pay = null;
    target.tv_name = null;
    target.iv_left_arrow = null;
    target.tv_date = null;
    target.mCalendarView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer reach it.
    viewTvTop.setOnClickListener(null);
    viewTvTop = null;
    viewIvLeftArrow.setOnClickListener(null);
    viewIvLeftArrow = null;
    viewRlDay.setOnClickListener(null);
    viewRlDay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvRightArrow.setOnClickListener(null);
    viewIvRightArrow = null;
  }
}
