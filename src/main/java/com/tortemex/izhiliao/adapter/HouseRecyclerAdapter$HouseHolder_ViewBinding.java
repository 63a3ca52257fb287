/*
 * Looks up each view of one house row inside the given item view and stores it in the matching
 * field of a HouseRecyclerAdapter.HouseHolder, then clears those same fields again on unbind.
 * HouseHolder's constructor hands its item view to ButterKnife.bind, which builds this binding.
 * The holder is kept so that unbind knows whose fields to clear. Lookup happens once per holder,
 * so onBindViewHolder can use the fields directly on every rebind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseRecyclerAdapter$HouseHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private HouseRecyclerAdapter.HouseHolder holder;

  @UiThread
  public HouseRecyclerAdapter$HouseHolder_ViewBinding(HouseRecyclerAdapter.HouseHolder holder,
      View source) {
    // Stored before the lookups so that unbind can reach the same holder later.
    this.holder = holder;

    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // from the layout or the view is not of the given class. So house_item must contain all of
    // these ids, each with a matching widget type.
    holder.cb_house = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'cb_house'", CheckBox.class);
    holder.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    holder.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
    holder.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    holder.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    holder.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    holder.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    holder.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    holder.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    holder.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    holder.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    holder.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    holder.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    holder.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    holder.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    holder.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    holder.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    holder.tl_operate = Utils.findRequiredViewAsType(source, R.id.tl_operate, "field 'tl_operate'", TableLayout.class);
    // view_divide is fetched as a plain View, so no class check is made for it.
    holder.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field cleared first, so a second call finds null and throws
    // instead of clearing twice.
    HouseRecyclerAdapter.HouseHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every view field drops the holder's references to the inflated views. This list must
    // mirror the assignments in the constructor field for field.
    holder.cb_house = null;
    holder.iv_house = null;
    holder.iv_share = null;
    holder.tv_title = null;
    holder.tv_lpname = null;
    holder.tv_room = null;
    holder.tv_area = null;
    holder.tv_price = null;
    holder.tv_unit = null;
    holder.tv_today = null;
    holder.tv_total = null;
    holder.tv_edit = null;
    holder.tv_left = null;
    holder.tv_middle = null;
    holder.tv_right = null;
    holder.ll_one = null;
    holder.ll_two = null;
    holder.ll_three = null;
    holder.ll_four = null;
    holder.tv_count = null;
    holder.tl_operate = null;
    holder.view_divide = null;
  }
}
