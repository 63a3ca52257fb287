/*
 * Fills a KeeperDateRecyclerAdapter.KeeperHolder with its two text views and its divider by id
 * lookup. unbind clears all three fields once, and a second unbind throws IllegalStateException.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class KeeperDateRecyclerAdapter$KeeperHolder_ViewBinding implements Unbinder {
  private KeeperDateRecyclerAdapter.KeeperHolder target;

  @UiThread
  public KeeperDateRecyclerAdapter$KeeperHolder_ViewBinding(
      KeeperDateRecyclerAdapter.KeeperHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The divider is looked up as a plain View with no type check, matching the holder's
    // View-typed field.
    target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperDateRecyclerAdapter.KeeperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.view_divide = null;
  }
}
