/*
 * Binds the content text view and the check icon of a LoupanAdapter.ViewHolder by id, failing if
 * either is missing or of another type. unbind releases both references and may be called only
 * once, because a cleared target makes a repeat call throw.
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

public class LoupanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoupanAdapter.ViewHolder target;

  @UiThread
  public LoupanAdapter$ViewHolder_ViewBinding(LoupanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoupanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_check = null;
  }
}
