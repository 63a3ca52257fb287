/*
 * Looks up an AreaHolder's text and image views from a row view and releases them again through
 * unbind, which may be called only once.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AreaAdapter$AreaHolder_ViewBinding implements Unbinder {
  private AreaAdapter.AreaHolder holder;

  @UiThread
  public AreaAdapter$AreaHolder_ViewBinding(AreaAdapter.AreaHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another type, so the bound layout
    // must contain both ids.
    holder.tv_area = Utils.findRequiredViewAsType(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    holder.iv_checked = Utils.findRequiredViewAsType(view, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaAdapter.AreaHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference before nulling the fields is what makes a repeated unbind
    // fail.
    this.holder = null;

    holder.tv_area = null;
    holder.iv_checked = null;
  }
}
