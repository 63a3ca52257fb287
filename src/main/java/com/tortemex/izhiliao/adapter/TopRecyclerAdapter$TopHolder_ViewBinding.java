/*
 * Looks up a top row's text view and radio button by id, casts each, and stores them in the
 * holder; unbind clears both fields. unbind can run once only: after it, the target is null and a
 * repeat call throws.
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

public class TopRecyclerAdapter$TopHolder_ViewBinding implements Unbinder {
  private TopRecyclerAdapter.TopHolder target;

  @UiThread
  public TopRecyclerAdapter$TopHolder_ViewBinding(TopRecyclerAdapter.TopHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rb_top = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'rb_top'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopRecyclerAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat unbind stops at the check above.
    this.target = null;

    target.tv_content = null;
    target.rb_top = null;
  }
}
