/*
 * Connects SearchActivity's dropDownMenu field to the DropDownMenu view with id dropDownMenu. The
 * one-argument constructor searches the window's decor view and the two-argument one searches a
 * given root; a missing view fails at lookup. unbind nulls the field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.tortemex.izhiliao.tabhouse.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.DropDownMenu;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
