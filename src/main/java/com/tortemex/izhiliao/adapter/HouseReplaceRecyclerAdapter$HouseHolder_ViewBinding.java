/*
 * Looks up the seventeen views of one house row by id and assigns them to a HouseHolder's
 * package-private fields, and later sets those same fields back to null. The constructor does all
 * lookups at once, so by the time it returns every field is set or an exception has been thrown.
 * HouseHolder's constructor reaches this class through ButterKnife.bind. Calling unbind releases
 * the row's views, and after that the binding cannot be used again.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseReplaceRecyclerAdapter$HouseHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is non-null from construction until the first unbind.
   */
  private HouseReplaceRecyclerAdapter.HouseHolder target;

  @UiThread
  public HouseReplaceRecyclerAdapter$HouseHolder_ViewBinding(HouseReplaceRecyclerAdapter.HouseHolder target,
      View source) {
    this.target = target;

    // Every view here is required: a row layout that lacks one of these ids, or holds a view of
    // another type under it, makes construction throw and names the field in the message.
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
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Unlike its neighbours, this lookup expects a TableLayout, so the layout must use that exact
    // type or a subclass of it for this id.
    target.tl_operate = Utils.findRequiredViewAsType(source, R.id.tl_operate, "field 'tl_operate'", TableLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseReplaceRecyclerAdapter.HouseHolder target = this.target;
    // A second unbind throws rather than doing nothing; target is set to null first so that any
    // later call can detect the binding is spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seventeen fields set in the constructor is nulled here, so the holder no longer
    // points at the row's views.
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
    target.tv_edit = null;
    target.tv_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.tl_operate = null;
    target.tv_count = null;
  }
}
