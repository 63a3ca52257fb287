/*
 * Connects AreaActivity's two list fields to their views and clears them on unbind. The
 * one-argument constructor looks the views up in the activity window's decor view.
 */
package com.tortemex.izhiliao.tabmy.area;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.lv_left = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
    target.lv_right = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lv_right'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_left = null;
    target.lv_right = null;
  }
}
