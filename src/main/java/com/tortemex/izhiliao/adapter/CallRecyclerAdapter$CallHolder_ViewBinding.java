/*
 * Wires the five TextView fields of a CallRecyclerAdapter.CallHolder to views found by id in a
 * call_item row, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * creates this object, so the lookups run once per holder rather than on every bind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class CallRecyclerAdapter$CallHolder_ViewBinding implements Unbinder {
  private CallRecyclerAdapter.CallHolder target;

  @UiThread
  public CallRecyclerAdapter$CallHolder_ViewBinding(CallRecyclerAdapter.CallHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView, so the layout and the holder's fields must stay in step.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_dial = Utils.findRequiredViewAsType(source, R.id.tv_dial, "field 'tv_dial'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_remark_val = Utils.findRequiredViewAsType(source, R.id.tv_remark_val, "field 'tv_remark_val'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecyclerAdapter.CallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call throws instead of
    // repeating.
    this.target = null;

    target.tv_phone = null;
    target.tv_time = null;
    target.tv_dial = null;
    target.tv_remark = null;
    target.tv_remark_val = null;
  }
}
