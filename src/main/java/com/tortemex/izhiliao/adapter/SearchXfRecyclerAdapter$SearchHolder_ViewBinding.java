/*
 * Binds and releases the three views of a selectable search row: the selection checkbox, the name
 * text and the price-and-address text. The constructor finds each by id in the row view and stores
 * it in the holder, and unbind sets all three back to null after checking that it has not already
 * run.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SearchXfRecyclerAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchXfRecyclerAdapter.SearchHolder target;

  @UiThread
  public SearchXfRecyclerAdapter$SearchHolder_ViewBinding(SearchXfRecyclerAdapter.SearchHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id, so all three views must exist in
    // the layout.
    target.cb_house = Utils.findRequiredViewAsType(source, R.id.cb_house, "field 'cb_house'", CheckBox.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price_address = Utils.findRequiredViewAsType(source, R.id.tv_price_address, "field 'tv_price_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchXfRecyclerAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_house = null;
    target.tv_name = null;
    target.tv_price_address = null;
  }
}
