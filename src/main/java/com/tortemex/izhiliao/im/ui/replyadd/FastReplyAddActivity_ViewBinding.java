/*
 * Connects FastReplyAddActivity's editor and counter fields to their views by id and clears them
 * again on unbind. It searches the activity's window decor view unless another root is given.
 */
package com.tortemex.izhiliao.im.ui.replyadd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class FastReplyAddActivity_ViewBinding implements Unbinder {
  private FastReplyAddActivity target;

  @UiThread
  public FastReplyAddActivity_ViewBinding(FastReplyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastReplyAddActivity_ViewBinding(FastReplyAddActivity target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastReplyAddActivity target = this.target;
    // A second unbind fails here, and the target is cleared before its fields so the binding keeps
    // no reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_num = null;
  }
}
