/*
 * Looks up and later releases the tag text and close icon of TagSelectRecyclerAdapter.TagHolder,
 * writing both into the holder.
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

public class TagSelectRecyclerAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagSelectRecyclerAdapter.TagHolder target;

  @UiThread
  public TagSelectRecyclerAdapter$TagHolder_ViewBinding(TagSelectRecyclerAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // iv_close must be an ImageView under R.id.iv_close, or the lookup fails just as it does for
    // tv_tag.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectRecyclerAdapter.TagHolder target = this.target;
    // Throws on a second unbind; both fields are nulled only on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
    target.iv_close = null;
  }
}
