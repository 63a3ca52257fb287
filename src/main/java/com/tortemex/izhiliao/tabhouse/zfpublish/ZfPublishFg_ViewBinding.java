/*
 * Binds ZfPublishFg's form views and click targets. The constructor fills the fragment's fields
 * from the given source view. Display views such as the text views, tag lists, checkbox, tab
 * layout, pager and scroll root are only looked up. Sixteen row containers get a debouncing click
 * listener that calls the fragment's onClick. Of those rows, ll_rentpersonlimit and
 * ll_rentfamilynum are also stored as fragment fields, while the other fourteen are held only
 * here. unbind nulls every field and detaches every listener, and may run only once.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class ZfPublishFg_ViewBinding implements Unbinder {
  private ZfPublishFg target;

  /**
   * Each ClickView field keeps a clickable row so unbind can detach its listener; for fourteen of
   * the sixteen rows this is the only reference.
   */
  private View rentPersonLimitClickView;

  private View rentFamilyNumClickView;

  private View loupanClickView;

  private View roomClickView;

  private View typeClickView;

  private View rentPayTypeClickView;

  private View floorClickView;

  private View totalFloorClickView;

  private View orientationClickView;

  private View fitmentClickView;

  private View buildAreaClickView;

  private View houseTypeClickView;

  private View houseStructureClickView;

  private View visitTypeClickView;

  private View rentPriceClickView;

  private View supportLiftClickView;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's inflated
   * root as source.
   */
  @UiThread
  public ZfPublishFg_ViewBinding(final ZfPublishFg target, View source) {
    this.target = target;

    // Every lookup is required and throws with the quoted field name if the layout lacks that id,
    // so the fragment layout must contain all of these views.
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
    target.tv_loupan = Utils.findRequiredViewAsType(source, R.id.tv_loupan, "field 'tv_loupan'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_rentpaytype = Utils.findRequiredViewAsType(source, R.id.tv_rentpaytype, "field 'tv_rentpaytype'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_totalfloor = Utils.findRequiredViewAsType(source, R.id.tv_totalfloor, "field 'tv_totalfloor'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.tv_fitment = Utils.findRequiredViewAsType(source, R.id.tv_fitment, "field 'tv_fitment'", TextView.class);
    target.tv_buildtype = Utils.findRequiredViewAsType(source, R.id.tv_buildtype, "field 'tv_buildtype'", TextView.class);
    target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
    target.tv_housetype = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tv_housetype'", TextView.class);
    target.tv_housestructure = Utils.findRequiredViewAsType(source, R.id.tv_housestructure, "field 'tv_housestructure'", TextView.class);
    target.tv_visittype = Utils.findRequiredViewAsType(source, R.id.tv_visittype, "field 'tv_visittype'", TextView.class);
    target.tv_rentpersonlimit = Utils.findRequiredViewAsType(source, R.id.tv_rentpersonlimit, "field 'tv_rentpersonlimit'", TextView.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_rentfamilynum = Utils.findRequiredViewAsType(source, R.id.tv_rentfamilynum, "field 'tv_rentfamilynum'", TextView.class);
    target.tv_rentprice = Utils.findRequiredViewAsType(source, R.id.tv_rentprice, "field 'tv_rentprice'", TextView.class);
    target.rv_support_tag = Utils.findRequiredViewAsType(source, R.id.rv_support_tag, "field 'rv_support_tag'", RecyclerView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    // view is reused for each clickable row: it is found, cast into a field if there is one, saved
    // in its ClickView slot and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_rentpersonlimit, "field 'll_rentpersonlimit' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it, while the untyped
    // view is what unbind later uses.
    target.ll_rentpersonlimit = Utils.castView(view, R.id.ll_rentpersonlimit, "field 'll_rentpersonlimit'", LinearLayout.class);
    rentPersonLimitClickView = view;
    // A click on any bound view is ignored until the main thread has handled the previous one, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second row that is both a field and a click target; the fragment can reach it directly,
    // for example to change it, and not just receive its clicks.
    view = Utils.findRequiredView(source, R.id.ll_rentfamilynum, "field 'll_rentfamilynum' and method 'onClick'");
    target.ll_rentfamilynum = Utils.castView(view, R.id.ll_rentfamilynum, "field 'll_rentfamilynum'", LinearLayout.class);
    rentFamilyNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_supportlift = Utils.findRequiredViewAsType(source, R.id.tv_supportlift, "field 'tv_supportlift'", TextView.class);
    target.rv_select_tag = Utils.findRequiredViewAsType(source, R.id.rv_select_tag, "field 'rv_select_tag'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", MeasureViewPager.class);
    // From ll_loupan on, rows are bound by method only. The fragment has no field for them, and
    // every one calls the same onClick with the clicked row as its argument.
    view = Utils.findRequiredView(source, R.id.ll_loupan, "method 'onClick'");
    loupanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room, "method 'onClick'");
    roomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rentpaytype, "method 'onClick'");
    rentPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floor, "method 'onClick'");
    floorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_totalfloor, "method 'onClick'");
    totalFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same four steps repeat for each remaining row; a row left out here never reaches onClick
    // even if it is in the layout.
    view = Utils.findRequiredView(source, R.id.ll_orientation, "method 'onClick'");
    orientationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fitment, "method 'onClick'");
    fitmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buildarea, "method 'onClick'");
    buildAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housetype, "method 'onClick'");
    houseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housestructure, "method 'onClick'");
    houseStructureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visittype, "method 'onClick'");
    visitTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rentprice, "method 'onClick'");
    rentPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the sixteen rows. Adding a clickable row means adding a ClickView field, a binding
    // block here and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_supportlift, "method 'onClick'");
    supportLiftClickView = view;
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
    ZfPublishFg target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of running
    // against a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling covers every view assigned in the constructor, including the two rows that
    // were also saved as click views.
    target.sv_root = null;
    target.rv_timeline = null;
    target.tv_loupan = null;
    target.tv_type = null;
    target.tv_rentpaytype = null;
    target.tv_room = null;
    target.tv_floor = null;
    target.tv_totalfloor = null;
    target.tv_orientation = null;
    target.tv_fitment = null;
    target.tv_buildtype = null;
    target.tv_buildarea = null;
    target.tv_housetype = null;
    target.tv_housestructure = null;
    target.tv_visittype = null;
    target.tv_rentpersonlimit = null;
    target.cb_all = null;
    target.tv_rentfamilynum = null;
    target.tv_rentprice = null;
    target.rv_support_tag = null;
    target.rv_tag = null;
    target.ll_rentpersonlimit = null;
    target.ll_rentfamilynum = null;
    target.tv_supportlift = null;
    target.rv_select_tag = null;
    target.tablayout = null;
    target.vp_viewpager = null;

    // Each anonymous listener captured the fragment passed to the constructor, so all sixteen are
    // removed to drop that reference.
    rentPersonLimitClickView.setOnClickListener(null);
    rentPersonLimitClickView = null;
    rentFamilyNumClickView.setOnClickListener(null);
    rentFamilyNumClickView = null;
    loupanClickView.setOnClickListener(null);
    loupanClickView = null;
    roomClickView.setOnClickListener(null);
    roomClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    rentPayTypeClickView.setOnClickListener(null);
    rentPayTypeClickView = null;
    floorClickView.setOnClickListener(null);
    floorClickView = null;
    totalFloorClickView.setOnClickListener(null);
    totalFloorClickView = null;
    orientationClickView.setOnClickListener(null);
    orientationClickView = null;
    fitmentClickView.setOnClickListener(null);
    fitmentClickView = null;
    buildAreaClickView.setOnClickListener(null);
    buildAreaClickView = null;
    houseTypeClickView.setOnClickListener(null);
    houseTypeClickView = null;
    houseStructureClickView.setOnClickListener(null);
    houseStructureClickView = null;
    visitTypeClickView.setOnClickListener(null);
    visitTypeClickView = null;
    rentPriceClickView.setOnClickListener(null);
    rentPriceClickView = null;
    // The order of removal has no effect; each pair only needs to clear the listener before
    // dropping the saved view.
    supportLiftClickView.setOnClickListener(null);
    supportLiftClickView = null;
  }
}
