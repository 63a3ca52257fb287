/*
 * Copies references to the views of one house row into a HouseTopRecyclerAdapter.HouseHolder, and
 * later clears them. The constructor looks up each of the holder's twenty-one view fields by
 * resource id in the source view, checks its type, and assigns it straight into the holder's
 * package-visible field. unbind must come after the constructor and may run only once: it drops
 * the link to the holder, then sets every field back to null so the holder no longer points at the
 * inflated views.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseTopRecyclerAdapter$HouseHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until unbind, which uses null here
   * to mark the binding as already cleared.
   */
  private HouseTopRecyclerAdapter.HouseHolder target;

  @UiThread
  public HouseTopRecyclerAdapter$HouseHolder_ViewBinding(HouseTopRecyclerAdapter.HouseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // under source or the view is not of the requested class. A layout change that removes or
    // retypes any one of these views therefore breaks binding of the whole row.
    target.cb_house = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'cb_house'", CheckBox.class);
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tl_operate = Utils.findRequiredViewAsType(source, R.id.tl_operate, "field 'tl_operate'", TableLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_limitday = Utils.findRequiredViewAsType(source, R.id.tv_limitday, "field 'tv_limitday'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTopRecyclerAdapter.HouseHolder target = this.target;
    // A second unbind call stops here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the state check above rejects any later call.
    this.target = null;

    target.cb_house = null;
    target.iv_house = null;
    target.iv_share = null;
    target.tv_title = null;
    target.tv_lpname = null;
    target.tv_room = null;
    target.tv_area = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.tv_today = null;
    target.tv_total = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.tl_operate = null;
    target.rl_top = null;
    target.tv_site = null;
    target.tv_time = null;
    target.tv_limitday = null;
    target.tv_type = null;
    target.tv_action = null;
    target.tv_count = null;
  }
}
