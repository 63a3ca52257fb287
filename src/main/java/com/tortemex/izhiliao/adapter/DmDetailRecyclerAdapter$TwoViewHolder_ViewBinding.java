/*
 * Attaches the nested RecyclerView of DmDetailRecyclerAdapter.TwoViewHolder to rv_recycler in a
 * recycler_white row, and releases it on unbind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DmDetailRecyclerAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private DmDetailRecyclerAdapter.TwoViewHolder target;

  @UiThread
  public DmDetailRecyclerAdapter$TwoViewHolder_ViewBinding(DmDetailRecyclerAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required: it throws, naming the field, if rv_recycler is absent or is not a
    // RecyclerView.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmDetailRecyclerAdapter.TwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, only the first unbind call succeeds.
    this.target = null;

    target.rv_recycler = null;
  }
}
