/*
 * Looks up and later releases the title text and mark icon of TemplateAdapter.TemplateHolder,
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

public class TemplateAdapter$TemplateHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.TemplateHolder target;

  @UiThread
  public TemplateAdapter$TemplateHolder_ViewBinding(TemplateAdapter.TemplateHolder target,
      View source) {
    this.target = target;

    // Both lookups fail if the row lacks R.id.tv_content as a TextView or R.id.iv_mark as an
    // ImageView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_mark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'iv_mark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAdapter.TemplateHolder target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_mark = null;
  }
}
