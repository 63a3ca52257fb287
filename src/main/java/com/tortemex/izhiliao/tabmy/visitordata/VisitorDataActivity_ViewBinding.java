/*
 * Links the two count labels and the list view to the activity's fields and routes clicks on the
 * back view to onClick. unbind clears the fields and detaches that click listener, and a second
 * unbind throws.
 */
package com.tortemex.izhiliao.tabmy.visitordata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class VisitorDataActivity_ViewBinding implements Unbinder {
  private VisitorDataActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public VisitorDataActivity_ViewBinding(VisitorDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDataActivity_ViewBinding(final VisitorDataActivity target, View source) {
    this.target = target;

    View view;
    target.tv_esfcount = Utils.findRequiredViewAsType(source, R.id.tv_esfcount, "field 'tv_esfcount'", TextView.class);
    target.tv_rentcount = Utils.findRequiredViewAsType(source, R.id.tv_rentcount, "field 'tv_rentcount'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    // Required: binding fails if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls onClick once.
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
    VisitorDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_esfcount = null;
    target.tv_rentcount = null;
    target.rv_recycler = null;

    // The anonymous listener holds the final target, so detaching it stops the view from keeping a
    // reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
