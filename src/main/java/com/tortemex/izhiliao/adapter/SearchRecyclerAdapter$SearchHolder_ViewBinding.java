/*
 * Binds and releases the one text view in a search-result row holder. The constructor looks up the
 * view by id in the row's root view and stores it in the holder, and unbind sets it back to null.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SearchRecyclerAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchRecyclerAdapter.SearchHolder target;

  @UiThread
  public SearchRecyclerAdapter$SearchHolder_ViewBinding(SearchRecyclerAdapter.SearchHolder target,
      View source) {
    this.target = target;

    // ButterKnife's lookup fails right away if the layout has no view with this id, so a missing
    // id shows up when the holder is built, not later when a row is bound.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecyclerAdapter.SearchHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
  }
}
