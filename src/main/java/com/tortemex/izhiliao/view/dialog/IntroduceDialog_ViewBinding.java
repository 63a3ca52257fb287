/*
 * Fills IntroduceDialog's two text view fields and routes clicks on rl_know to its OnClick; unbind
 * undoes both.
 */
package com.tortemex.izhiliao.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class IntroduceDialog_ViewBinding implements Unbinder {
  private IntroduceDialog target;

  private View knowView;

  /**
   * Used by ButterKnife.bind on the dialog, and searches the whole window's decor view.
   */
  @UiThread
  public IntroduceDialog_ViewBinding(IntroduceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceDialog_ViewBinding(final IntroduceDialog target, View source) {
    this.target = target;

    View view;
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // rl_know has no field on the dialog, so the view is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_know, "method 'OnClick'");
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick();
      }
    });
  }

  /**
   * Throws if called a second time, since target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntroduceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_reason = null;

    knowView.setOnClickListener(null);
    knowView = null;
  }
}
