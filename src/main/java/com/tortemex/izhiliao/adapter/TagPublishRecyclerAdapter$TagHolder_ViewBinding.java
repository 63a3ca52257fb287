/*
 * Looks up and later releases the single tag TextView of TagPublishRecyclerAdapter.TagHolder,
 * writing it straight into the holder's field.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TagPublishRecyclerAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagPublishRecyclerAdapter.TagHolder target;

  @UiThread
  public TagPublishRecyclerAdapter$TagHolder_ViewBinding(TagPublishRecyclerAdapter.TagHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the source view has no R.id.tv_tag view or that view is
    // not a TextView.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagPublishRecyclerAdapter.TagHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
