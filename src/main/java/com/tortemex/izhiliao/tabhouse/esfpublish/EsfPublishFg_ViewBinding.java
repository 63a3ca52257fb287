/*
 * Connects the EsfPublishFg fragment's layout to its fields and click handler through ButterKnife.
 * The constructor looks up twenty-eight views in the inflated source view and stores them straight
 * into the fragment's fields. It then attaches a debouncing click listener to twenty-two row
 * containers, and every one of those listeners forwards to the fragment's single onClick method.
 * The containers are also kept in this object's own fields so that unbind can detach those
 * listeners later. unbind may run only once after construction: it nulls everything the
 * constructor set and throws if the bindings were already cleared.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.MeasureViewPager;

public class EsfPublishFg_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It also acts as the bound flag: unbind treats null here
   * as already cleared.
   */
  private com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishFg target;

  /**
   * Each viewXxx field holds a clickable container found in the constructor, kept only so unbind
   * can remove its listener. These are the ll_ or rl_ containers, not the TextViews written into
   * the fragment.
   */
  private View viewLoupan;

  private View viewRoom;

  private View viewFloor;

  private View viewTotalfloor;

  private View viewBuildtype;

  private View viewOrientation;

  private View viewFitment;

  private View viewYear;

  private View viewBuildarea;

  private View viewUsearea;

  private View viewPropertyyear;

  private View viewPropertytype;

  private View viewSupportheating;

  /**
   * The field names follow the id casing exactly, so viewSupportOther pairs with ll_supportOther,
   * and renaming one side means renaming the other.
   */
  private View viewSupportOther;

  private View viewDealyear;

  private View viewHousetype;

  private View viewHousestructure;

  private View viewVisittype;

  private View viewDealonly;

  private View viewSupportlift;

  private View viewPrice;

  private View viewFee;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. Every lookup is
   * required, so a layout missing any of these ids makes the constructor throw instead of leaving
   * a field null. The string argument names the field or method in that error message.
   */
  @UiThread
  public EsfPublishFg_ViewBinding(final com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishFg target,
      View source) {
    this.target = target;

    // Scratch variable reused for each click container before it is copied into its own viewXxx
    // field.
    View view;
    // findRequiredViewAsType also casts the view, so an id that exists but belongs to a different
    // widget class fails here as well.
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
    target.tv_loupan = Utils.findRequiredViewAsType(source, R.id.tv_loupan, "field 'tv_loupan'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_totalfloor = Utils.findRequiredViewAsType(source, R.id.tv_totalfloor, "field 'tv_totalfloor'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.tv_fitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tv_fitment'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_buildtype = Utils.findRequiredViewAsType(source, R.id.tv_buildtype, "field 'tv_buildtype'", TextView.class);
    target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
    // The field is tv_userarea but the id is tv_usearea; a rename on either side has to update
    // this line.
    target.tv_userarea = Utils.findRequiredViewAsType(source, R.id.tv_usearea, "field 'tv_userarea'", TextView.class);
    target.tv_propertyyear = Utils.findRequiredViewAsType(source, R.id.tv_propertyyear, "field 'tv_propertyyear'", TextView.class);
    target.tv_propertytype = Utils.findRequiredViewAsType(source, R.id.tv_propertytype, "field 'tv_propertytype'", TextView.class);
    target.tv_dealyear = Utils.findRequiredViewAsType(source, R.id.tv_dealyear, "field 'tv_dealyear'", TextView.class);
    target.tv_supportheating = Utils.findRequiredViewAsType(source, R.id.tv_supportheating, "field 'tv_supportheating'", TextView.class);
    target.tv_supportOther = Utils.findRequiredViewAsType(source, R.id.tv_supportOther, "field 'tv_supportOther'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_housestructure = Utils.findRequiredViewAsType(source, R.id.tv_housestructure, "field 'tv_housestructure'", TextView.class);
    target.tv_visittype = Utils.findRequiredViewAsType(source, R.id.tv_visittype, "field 'tv_visittype'", TextView.class);
    target.tv_dealonly = Utils.findRequiredViewAsType(source, R.id.tv_dealonly, "field 'tv_dealonly'", TextView.class);
    target.tv_supportlift = Utils.findRequiredViewAsType(source, R.id.tv_supportlift, "field 'tv_supportlift'", TextView.class);
    // Two separate RecyclerViews are bound for tags, rv_select_tag and rv_tag, besides rv_timeline
    // above.
    target.rv_select_tag = Utils.findRequiredViewAsType(source, R.id.rv_select_tag, "field 'rv_select_tag'", RecyclerView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // MeasureViewPager is a project view class, so the layout must declare that exact type for the
    // cast to succeed.
    target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", MeasureViewPager.class);
    // From here on, each container gets a DebouncingOnClickListener, which drops further clicks on
    // any bound view until the main thread re-enables clicks, so a quick double tap reaches
    // onClick once.
    view = Utils.findRequiredView(source, R.id.ll_loupan, "method 'onClick'");
    viewLoupan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick with the clicked container, so the fragment
        // has to tell the rows apart by v.getId(). The listener holds target, which is why unbind
        // removes it.
        target.onClick(v);
      }
    });
    // rl_room and rl_buildtype use rl_ ids while the other containers use ll_. The id here must
    // match the layout exactly or construction throws.
    view = Utils.findRequiredView(source, R.id.rl_room, "method 'onClick'");
    viewRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floor, "method 'onClick'");
    viewFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_totalfloor, "method 'onClick'");
    viewTotalfloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buildtype, "method 'onClick'");
    viewBuildtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orientation, "method 'onClick'");
    viewOrientation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fitment, "method 'onClick'");
    viewFitment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buildarea, "method 'onClick'");
    viewBuildarea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usearea, "method 'onClick'");
    viewUsearea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_propertyyear, "method 'onClick'");
    viewPropertyyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_propertytype, "method 'onClick'");
    viewPropertytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supportheating, "method 'onClick'");
    viewSupportheating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supportOther, "method 'onClick'");
    viewSupportOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dealyear, "method 'onClick'");
    viewDealyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housetype, "method 'onClick'");
    viewHousetype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housestructure, "method 'onClick'");
    viewHousestructure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visittype, "method 'onClick'");
    viewVisittype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dealonly, "method 'onClick'");
    viewDealonly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supportlift, "method 'onClick'");
    viewSupportlift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the twenty-two containers. A new clickable row needs a view field, a block like this
    // one and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClick'");
    viewFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper makes any subclass override call this method too. A second call throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the lines below after this.target is
    // cleared.
    com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the check above.
    this.target = null;

    // Nulls the same twenty-eight fields the constructor set, so the fragment keeps no view
    // references; fragment code reading them after unbind sees null.
    target.sv_root = null;
    target.rv_timeline = null;
    target.tv_loupan = null;
    target.tv_room = null;
    target.tv_floor = null;
    target.tv_totalfloor = null;
    target.tv_orientation = null;
    target.tv_fitment = null;
    target.tv_year = null;
    target.tv_buildtype = null;
    target.tv_buildarea = null;
    target.tv_userarea = null;
    target.tv_propertyyear = null;
    target.tv_propertytype = null;
    target.tv_dealyear = null;
    target.tv_supportheating = null;
    target.tv_supportOther = null;
    target.tv_housetype = null;
    target.tv_housestructure = null;
    target.tv_visittype = null;
    target.tv_dealonly = null;
    target.tv_supportlift = null;
    target.rv_select_tag = null;
    target.rv_tag = null;
    target.tv_price = null;
    target.tv_fee = null;
    target.tablayout = null;
    target.vp_viewpager = null;

    // Removing each listener drops its reference to the fragment, and then the container reference
    // is released. This list mirrors the twenty-two containers bound in the constructor, two lines
    // per container.
    viewLoupan.setOnClickListener(null);
    viewLoupan = null;
    viewRoom.setOnClickListener(null);
    viewRoom = null;
    viewFloor.setOnClickListener(null);
    viewFloor = null;
    viewTotalfloor.setOnClickListener(null);
    viewTotalfloor = null;
    viewBuildtype.setOnClickListener(null);
    viewBuildtype = null;
    viewOrientation.setOnClickListener(null);
    viewOrientation = null;
    viewFitment.setOnClickListener(null);
    viewFitment = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewBuildarea.setOnClickListener(null);
    viewBuildarea = null;
    viewUsearea.setOnClickListener(null);
    viewUsearea = null;
    viewPropertyyear.setOnClickListener(null);
    viewPropertyyear = null;
    viewPropertytype.setOnClickListener(null);
    viewPropertytype = null;
    viewSupportheating.setOnClickListener(null);
    viewSupportheating = null;
    viewSupportOther.setOnClickListener(null);
    viewSupportOther = null;
    viewDealyear.setOnClickListener(null);
    viewDealyear = null;
    viewHousetype.setOnClickListener(null);
    viewHousetype = null;
    viewHousestructure.setOnClickListener(null);
    viewHousestructure = null;
    viewVisittype.setOnClickListener(null);
    viewVisittype = null;
    viewDealonly.setOnClickListener(null);
    viewDealonly = null;
    viewSupportlift.setOnClickListener(null);
    viewSupportlift = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewFee.setOnClickListener(null);
    viewFee = null;
  }
}
