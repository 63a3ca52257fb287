/*
 * Binds DmHomeActivity's grid and sends debounced taps on the submit button to its no-argument
 * onClick; unbind nulls the grid field and detaches that listener.
 */
package com.tortemex.izhiliao.tabhouse.dm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class DmHomeActivity_ViewBinding implements Unbinder {
  private DmHomeActivity target;

  private View viewSubmit;

  @UiThread
  public DmHomeActivity_ViewBinding(DmHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DmHomeActivity_ViewBinding(final DmHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DmHomeActivity target = this.target;
    // Unbinding twice throws rather than clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;

    // Only the submit button is kept, since it is the one view with a listener to remove.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
