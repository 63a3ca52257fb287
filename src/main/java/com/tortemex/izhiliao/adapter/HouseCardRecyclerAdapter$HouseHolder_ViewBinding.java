/*
 * Binds the seven views of a HouseHolder, the cover image and six text fields, from an inflated
 * house card and releases them again. The constructor looks each one up by id and throws on the
 * first that is missing or of the wrong type, so the layout must contain all seven. unbind nulls
 * every field and throws if the binding was already cleared.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseCardRecyclerAdapter$HouseHolder_ViewBinding implements Unbinder {
  private HouseCardRecyclerAdapter.HouseHolder holder;

  @UiThread
  public HouseCardRecyclerAdapter$HouseHolder_ViewBinding(HouseCardRecyclerAdapter.HouseHolder target, View source) {
    this.holder = target;

    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_lpname = Utils.findRequiredViewAsType(source, R.id.tv_lpname, "field 'tv_lpname'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the null check and the clearing act on the same holder
    // reference.
    HouseCardRecyclerAdapter.HouseHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv_house = null;
    holder.tv_title = null;
    holder.tv_lpname = null;
    holder.tv_room = null;
    holder.tv_area = null;
    holder.tv_price = null;
    holder.tv_unit = null;
  }
}
