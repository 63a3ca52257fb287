/*
 * Connects AboutActivity to its layout by filling tv_version and sending taps on the update view
 * to onClick. unbind undoes both.
 */
package com.tortemex.izhiliao.tabmy.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewTvUpdate;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With the window's decor view as the root, both lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // As a required binding, this fails at once if no view with this id exists or if the view is
    // not a TextView.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    viewTvUpdate = view;
    // The debouncing listener drops a tap that comes in right behind one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Removing the listener means the view no longer holds the anonymous class that refers to the
    // activity.
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
  }
}
