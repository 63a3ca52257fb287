/*
 * Looks up and later releases the date, type and amount TextViews of TestAdapter.AccountHolder,
 * writing each into the holder.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TestAdapter$AccountHolder_ViewBinding implements Unbinder {
  private TestAdapter.AccountHolder target;

  @UiThread
  public TestAdapter$AccountHolder_ViewBinding(TestAdapter.AccountHolder target, View source) {
    this.target = target;

    // Each of the three lookups fails if its id is missing from the row or does not refer to a
    // TextView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.AccountHolder target = this.target;
    // A second unbind throws; the three fields are nulled only once, after target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_type = null;
    target.tv_money = null;
  }
}
