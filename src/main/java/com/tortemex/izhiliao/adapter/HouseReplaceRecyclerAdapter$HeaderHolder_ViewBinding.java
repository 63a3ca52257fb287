/*
 * Looks up the header row's select-all check box and date list by id, stores them in a
 * HeaderHolder's fields, and clears them again on unbind; HeaderHolder's constructor reaches this
 * class through ButterKnife.bind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseReplaceRecyclerAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HouseReplaceRecyclerAdapter.HeaderHolder target;

  @UiThread
  public HouseReplaceRecyclerAdapter$HeaderHolder_ViewBinding(HouseReplaceRecyclerAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view has another type, and
    // the quoted field name goes into the error message.
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.rv_date = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rv_date'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseReplaceRecyclerAdapter.HeaderHolder target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_all = null;
    target.rv_date = null;
  }
}
