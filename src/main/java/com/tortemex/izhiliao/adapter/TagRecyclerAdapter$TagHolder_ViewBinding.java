/*
 * Looks up and later releases the tag TextView of TagRecyclerAdapter.TagHolder, storing it in the
 * holder's tv_tag field.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TagRecyclerAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagRecyclerAdapter.TagHolder target;

  @UiThread
  public TagRecyclerAdapter$TagHolder_ViewBinding(TagRecyclerAdapter.TagHolder target, View source) {
    this.target = target;

    // Fails when the row view has no R.id.tv_tag view or that view is not a TextView.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagRecyclerAdapter.TagHolder target = this.target;
    // Unbinding twice throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
