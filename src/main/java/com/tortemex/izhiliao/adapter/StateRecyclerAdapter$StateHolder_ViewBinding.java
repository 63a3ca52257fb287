/*
 * Binds and releases the tag text view of a state row holder. The constructor finds it by id in
 * the row view. unbind sets it to null and throws if the binding was already cleared.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class StateRecyclerAdapter$StateHolder_ViewBinding implements Unbinder {
  private StateRecyclerAdapter.StateHolder target;

  @UiThread
  public StateRecyclerAdapter$StateHolder_ViewBinding(StateRecyclerAdapter.StateHolder target,
      View source) {
    this.target = target;

    // The lookup fails right away if the layout has no view with this id.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateRecyclerAdapter.StateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
