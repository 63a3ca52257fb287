/*
 * Wires EsfDetailsActivity to its layout: it assigns 36 view fields on the activity and gives
 * seven views a debounced listener that calls the activity's onClick(View), and unbind reverses
 * both steps. Every field set in the constructor is nulled in unbind in the same order, and each
 * listener view is kept in its own field here so its listener can be removed. A view missing from
 * the layout, or of another type than the field expects, fails the constructor at the lookup for
 * that id.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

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

/**
 * Adding a bound field means adding its lookup in the constructor and its reset in unbind; a
 * listener view also needs a holder field here.
 */
public class EsfDetailsActivity_ViewBinding implements Unbinder {
  private EsfDetailsActivity target;

  /**
   * Holds rl_dot_three as a plain View so unbind can remove its listener after the activity field
   * is cleared.
   */
  private View viewDotThree;

  /**
   * rl_back and ll_one through ll_five have no field on the activity, so these holders are the
   * only references kept to them here.
   */
  private View viewBack;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  @UiThread
  public EsfDetailsActivity_ViewBinding(EsfDetailsActivity target) {
    // Searches from the window's decor view, so any id in the activity's window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsfDetailsActivity_ViewBinding(final EsfDetailsActivity target, View source) {
    this.target = target;

    View view;
    // vp_img is bound as a ViewPager, rv_tag as a RecyclerView and ll_more, ll_breakrule and
    // ll_root as LinearLayouts; the remaining fields in this run are TextViews.
    target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vp_img'", ViewPager.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_click_num = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'tv_click_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_usearea = Utils.findRequiredViewAsType(source, R.id.tv_usearea, "field 'tv_usearea'", TextView.class);
    target.tv_buildtype = Utils.findRequiredViewAsType(source, R.id.tv_buildtype, "field 'tv_buildtype'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_buildyear = Utils.findRequiredViewAsType(source, R.id.tv_buildyear, "field 'tv_buildyear'", TextView.class);
    target.tv_supportlift = Utils.findRequiredViewAsType(source, R.id.tv_supportlift, "field 'tv_supportlift'", TextView.class);
    target.tv_totalfloor = Utils.findRequiredViewAsType(source, R.id.tv_totalfloor, "field 'tv_totalfloor'", TextView.class);
    target.tv_heating = Utils.findRequiredViewAsType(source, R.id.tv_heating, "field 'tv_heating'", TextView.class);
    target.tv_visittime = Utils.findRequiredViewAsType(source, R.id.tv_visittime, "field 'tv_visittime'", TextView.class);
    target.tv_supportother = Utils.findRequiredViewAsType(source, R.id.tv_supportother, "field 'tv_supportother'", TextView.class);
    target.tv_dealonly = Utils.findRequiredViewAsType(source, R.id.tv_dealonly, "field 'tv_dealonly'", TextView.class);
    target.tv_dealyear = Utils.findRequiredViewAsType(source, R.id.tv_dealyear, "field 'tv_dealyear'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_housestructure = Utils.findRequiredViewAsType(source, R.id.tv_housestructure, "field 'tv_housestructure'", TextView.class);
    target.tv_fitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tv_fitment'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_ownerthink = Utils.findRequiredViewAsType(source, R.id.tv_ownerthink, "field 'tv_ownerthink'", TextView.class);
    target.tv_servicedesc = Utils.findRequiredViewAsType(source, R.id.tv_servicedesc, "field 'tv_servicedesc'", TextView.class);
    target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
    target.ll_breakrule = Utils.findRequiredViewAsType(source, R.id.ll_breakrule, "field 'll_breakrule'", LinearLayout.class);
    target.tv_breakrule = Utils.findRequiredViewAsType(source, R.id.tv_breakrule, "field 'tv_breakrule'", TextView.class);
    // ll_root is the last plain lookup; from here on each view also gets a listener.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // rl_dot_three is both a field and a click target, so its description names both uses and
    // shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_dot_three, "field 'rl_dot_three' and method 'onClick'");
    // castView checks the type of the view already found instead of searching the tree a second
    // time.
    target.rl_dot_three = Utils.castView(view, R.id.rl_dot_three, "field 'rl_dot_three'", RelativeLayout.class);
    viewDotThree = view;
    // All seven listeners call the same onClick with the tapped view, so the activity has to tell
    // them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, since rl_back is used for clicks alone.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_one through ll_five are registered the same way, each with its own listener instance that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClick'");
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onClick'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onClick'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onClick'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "method 'onClick'");
    viewFive = view;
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
    EsfDetailsActivity target = this.target;
    // Reading target into a local first lets the method clear this.target before nulling the
    // fields through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.vp_img = null;
    target.ll_more = null;
    target.tv_num = null;
    target.tv_click_num = null;
    target.tv_title = null;
    target.rv_tag = null;
    target.tv_price = null;
    target.tv_lpname = null;
    target.tv_room = null;
    target.tv_buildarea = null;
    target.tv_floor = null;
    target.tv_usearea = null;
    target.tv_buildtype = null;
    target.tv_year = null;
    target.tv_orientation = null;
    target.tv_type = null;
    target.tv_fee = null;
    target.tv_buildyear = null;
    target.tv_supportlift = null;
    target.tv_totalfloor = null;
    target.tv_heating = null;
    target.tv_visittime = null;
    target.tv_supportother = null;
    target.tv_dealonly = null;
    target.tv_dealyear = null;
    target.tv_housetype = null;
    target.tv_housestructure = null;
    target.tv_fitment = null;
    target.tv_desc = null;
    target.tv_ownerthink = null;
    target.tv_servicedesc = null;
    target.tv_support = null;
    target.ll_breakrule = null;
    target.tv_breakrule = null;
    target.ll_root = null;
    target.rl_dot_three = null;

    // This still works after the activity fields are nulled because the holders here are separate
    // references.
    viewDotThree.setOnClickListener(null);
    viewDotThree = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
  }
}
