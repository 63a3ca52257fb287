/*
 * Connects ReportAddActivity's annotated fields to views in its layout and routes clicks on the
 * submit view to onClick. The constructor fills the fields and installs the listener, and unbind
 * undoes both. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.tortemex.izhiliao.tabhouse.reportadd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ReportAddActivity_ViewBinding implements Unbinder {
  private ReportAddActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View viewSubmit;

  @UiThread
  public ReportAddActivity_ViewBinding(ReportAddActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAddActivity_ViewBinding(final ReportAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is not in the layout.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAddActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_line = null;
    target.rv_recycler = null;
    target.et_search = null;
    target.ll_search = null;
    target.ll_bottom = null;
    target.tv_select = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
