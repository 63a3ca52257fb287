/*
 * Looks up a house row's four text views and its divider by id and stores them in the holder. The
 * text views are cast to TextView; the divider is kept as a plain View. unbind clears all five
 * fields and must follow construction. A second unbind throws, because the stored target is
 * already null by then.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TopHouseRecyclerAdapter$HouseHolder_ViewBinding implements Unbinder {
  private TopHouseRecyclerAdapter.HouseHolder target;

  @UiThread
  public TopHouseRecyclerAdapter$HouseHolder_ViewBinding(TopHouseRecyclerAdapter.HouseHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopHouseRecyclerAdapter.HouseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes any repeated unbind fail at the check above.
    this.target = null;

    target.tv_name = null;
    target.tv_room = null;
    target.tv_area = null;
    target.tv_price = null;
    target.divide = null;
  }
}
