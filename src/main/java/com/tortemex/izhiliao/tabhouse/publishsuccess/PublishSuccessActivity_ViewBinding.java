/*
 * Binds PublishSuccessActivity's tv_house field and routes clicks on that view to its onClick().
 * It keeps the clicked view separately so that unbind() can detach the listener after the target's
 * field has been cleared.
 */
package com.tortemex.izhiliao.tabhouse.publishsuccess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  private View houseView;

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Without an explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tv_house' and method 'onClick'");
    target.tv_house = Utils.castView(view, R.id.tv_house, "field 'tv_house'", TextView.class);
    houseView = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps are filtered
    // before onClick runs.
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
    PublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_house = null;

    // The listener is cleared through the saved houseView, because target.tv_house was nulled just
    // above.
    houseView.setOnClickListener(null);
    houseView = null;
  }
}
