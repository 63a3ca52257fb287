/*
 * Fills an AccountHolder's three text views from an item view and later clears them; the
 * constructor must run before unbind, and unbind may run only once per binding.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AccountDetailRecyclerAdapter$AccountHolder_ViewBinding implements Unbinder {
  private AccountDetailRecyclerAdapter.AccountHolder holder;

  @UiThread
  public AccountDetailRecyclerAdapter$AccountHolder_ViewBinding(
      AccountDetailRecyclerAdapter.AccountHolder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and names
    // the field in the message.
    holder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    holder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    holder.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailRecyclerAdapter.AccountHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first means a second unbind call hits the exception above.
    this.holder = null;

    holder.tv_date = null;
    holder.tv_type = null;
    holder.tv_money = null;
  }
}
