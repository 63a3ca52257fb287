/*
 * Looks up the fragment's combo label, buy label and recycler by id in the given root view, with a
 * typed lookup that fails when a view is missing or has the wrong class. unbind sets those fields
 * to null again.
 */
package com.tortemex.izhiliao.tabmy.meallist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MealListFg_ViewBinding implements Unbinder {
  private MealListFg target;

  @UiThread
  public MealListFg_ViewBinding(MealListFg target, View source) {
    this.target = target;

    target.tv_my_combo = Utils.findRequiredViewAsType(source, R.id.tv_my_combo, "field 'tv_my_combo'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealListFg target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.tv_my_combo = null;
    target.tv_buy = null;
    target.rv_recycler = null;
  }
}
