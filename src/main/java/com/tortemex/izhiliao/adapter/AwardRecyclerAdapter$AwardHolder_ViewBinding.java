/*
 * Binds and later releases an AwardHolder's three text views; the constructor does the lookups and
 * unbind reverses them once.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AwardRecyclerAdapter$AwardHolder_ViewBinding implements Unbinder {
  private AwardRecyclerAdapter.AwardHolder holder;

  @UiThread
  public AwardRecyclerAdapter$AwardHolder_ViewBinding(AwardRecyclerAdapter.AwardHolder holder,
      View view) {
    this.holder = holder;

    // Fails fast with an exception that names the field if the id is absent or the view is not a
    // TextView.
    holder.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_mobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardRecyclerAdapter.AwardHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A second unbind finds holder null and throws, because the reference is cleared before the
    // view fields.
    this.holder = null;

    holder.tv_content = null;
    holder.tv_mobile = null;
    holder.tv_time = null;
  }
}
