/*
 * Looks up the check box and date text of a date row by id, casts each, and stores them in the
 * holder; unbind clears both fields. The constructor must run first, and unbind works once only: a
 * second call finds the target already cleared and throws.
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

public class TopDateRecyclerAdapter$TopDateHolder_ViewBinding implements Unbinder {
  private TopDateRecyclerAdapter.TopDateHolder target;

  @UiThread
  public TopDateRecyclerAdapter$TopDateHolder_ViewBinding(TopDateRecyclerAdapter.TopDateHolder target, View source) {
    this.target = target;

    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopDateRecyclerAdapter.TopDateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a repeated unbind reach the exception.
    this.target = null;

    target.cb_box = null;
    target.tv_date = null;
  }
}
