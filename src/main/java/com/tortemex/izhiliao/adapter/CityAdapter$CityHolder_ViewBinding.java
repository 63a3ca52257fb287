/*
 * Connects CityAdapter.CityHolder's header and city-name TextViews to tv_title and tv_city in a
 * city_item row, and nulls them on unbind.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class CityAdapter$CityHolder_ViewBinding implements Unbinder {
  private CityAdapter.CityHolder target;

  @UiThread
  public CityAdapter$CityHolder_ViewBinding(CityAdapter.CityHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.CityHolder target = this.target;
    // unbind can run only once: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_city = null;
  }
}
