/*
 * Binds and releases the two views of a radio-style row: a content text and a radio button. The
 * constructor finds both by id in the row view and stores them in the holder. unbind clears them
 * and throws if it is called a second time.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SeneschalRecyclerAdapter$SeneschalHolder_ViewBinding implements Unbinder {
  private SeneschalRecyclerAdapter.SeneschalHolder target;

  @UiThread
  public SeneschalRecyclerAdapter$SeneschalHolder_ViewBinding(
      SeneschalRecyclerAdapter.SeneschalHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The lookup fails immediately if the layout lacks this id, so the row layout must contain
    // both views.
    target.rb_top = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rb_top'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeneschalRecyclerAdapter.SeneschalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rb_top = null;
  }
}
