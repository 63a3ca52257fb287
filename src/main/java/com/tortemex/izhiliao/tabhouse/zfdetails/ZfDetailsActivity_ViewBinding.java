/*
 * Binds the listing-detail activity's layout views into fields on the activity and routes seven
 * clickable views to its single onClick(View) handler, wrapping each in a debouncing listener. The
 * constructor looks up every view by id under a source root, which is the window's decor view in
 * the one-argument form. ButterKnife's required lookups throw if an id is absent or the view has
 * the wrong type. unbind reverses the binding: it nulls every field it set on the activity,
 * detaches the seven click listeners and drops its own references. It may run only once per
 * binding.
 */
package com.tortemex.izhiliao.tabhouse.zfdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ZfDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, kept so that unbind can clear its fields. unbind sets it to null,
   * and that null is what makes a second unbind call fail.
   */
  private ZfDetailsActivity target;

  /**
   * This and the six fields below hold only the views that carry click listeners, so unbind can
   * detach them later. Display-only views get no field here because there is nothing on them to
   * undo.
   */
  private View dotThreeView;

  private View backView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  @UiThread
  public ZfDetailsActivity_ViewBinding(ZfDetailsActivity target) {
    // Searches the whole window, so it must run after the activity's content layout is in place,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfDetailsActivity_ViewBinding(final ZfDetailsActivity target, View source) {
    this.target = target;

    View view;
    // rl_dot_three is both an activity field and a click target. It is found untyped, cast
    // separately, and also kept in dotThreeView for unbind. The description string names both uses
    // so a failed lookup reports each one.
    view = Utils.findRequiredView(source, R.id.rl_dot_three, "field 'rl_dot_three' and method 'onClick'");
    target.rl_dot_three = Utils.castView(view, R.id.rl_dot_three, "field 'rl_dot_three'", RelativeLayout.class);
    dotThreeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining display views are found and type-checked in one call each. No listener is
    // attached, so no reference is kept beyond the activity field.
    target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vp_img'", ViewPager.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_click_num = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'tv_click_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.tv_rentpersonlimit = Utils.findRequiredViewAsType(source, R.id.tv_rentpersonlimit, "field 'tv_rentpersonlimit'", TextView.class);
    target.tv_rentfamilynum = Utils.findRequiredViewAsType(source, R.id.tv_rentfamilynum, "field 'tv_rentfamilynum'", TextView.class);
    target.ll_housesupporttags = Utils.findRequiredViewAsType(source, R.id.ll_housesupporttags, "field 'll_housesupporttags'", LinearLayout.class);
    target.tv_housesupporttags = Utils.findRequiredViewAsType(source, R.id.tv_housesupporttags, "field 'tv_housesupporttags'", TextView.class);
    target.tv_rentprice = Utils.findRequiredViewAsType(source, R.id.tv_rentprice, "field 'tv_rentprice'", TextView.class);
    target.tv_rentpaytype = Utils.findRequiredViewAsType(source, R.id.tv_rentpaytype, "field 'tv_rentpaytype'", TextView.class);
    target.tv_totalfloor = Utils.findRequiredViewAsType(source, R.id.tv_totalfloor, "field 'tv_totalfloor'", TextView.class);
    target.tv_visittype = Utils.findRequiredViewAsType(source, R.id.tv_visittype, "field 'tv_visittype'", TextView.class);
    target.ll_rentpersonlimit = Utils.findRequiredViewAsType(source, R.id.ll_rentpersonlimit, "field 'll_rentpersonlimit'", LinearLayout.class);
    target.tv_supportLift = Utils.findRequiredViewAsType(source, R.id.tv_supportLift, "field 'tv_supportLift'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.ll_rentfamilynum = Utils.findRequiredViewAsType(source, R.id.ll_rentfamilynum, "field 'll_rentfamilynum'", LinearLayout.class);
    target.tv_fitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tv_fitment'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_breakrule = Utils.findRequiredViewAsType(source, R.id.ll_breakrule, "field 'll_breakrule'", LinearLayout.class);
    target.tv_breakrule = Utils.findRequiredViewAsType(source, R.id.tv_breakrule, "field 'tv_breakrule'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // rl_back and ll_one through ll_five are click targets only and get no activity field. All
    // seven listeners call the same target.onClick, which must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onClick'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onClick'");
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "method 'onClick'");
    fiveView = view;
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
    ZfDetailsActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind; reading any of these
    // fields afterwards gives null.
    target.rl_dot_three = null;
    target.vp_img = null;
    target.ll_more = null;
    target.tv_three = null;
    target.tv_num = null;
    target.tv_click_num = null;
    target.tv_title = null;
    target.rv_tag = null;
    target.tv_price = null;
    target.tv_lpname = null;
    target.tv_room = null;
    target.tv_buildarea = null;
    target.tv_floor = null;
    target.tv_type = null;
    target.tv_orientation = null;
    target.tv_rentpersonlimit = null;
    target.tv_rentfamilynum = null;
    target.ll_housesupporttags = null;
    target.tv_housesupporttags = null;
    target.tv_rentprice = null;
    target.tv_rentpaytype = null;
    target.tv_totalfloor = null;
    target.tv_visittype = null;
    target.ll_rentpersonlimit = null;
    target.tv_supportLift = null;
    target.tv_housetype = null;
    target.ll_rentfamilynum = null;
    target.tv_fitment = null;
    target.tv_desc = null;
    target.ll_breakrule = null;
    target.tv_breakrule = null;
    target.ll_root = null;

    // Clearing each listener breaks the view-to-listener-to-activity reference chain, then the
    // view reference itself is dropped.
    dotThreeView.setOnClickListener(null);
    dotThreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
  }
}
