/*
 * Binds PhotoActivity's pager and counter views by id. It routes taps on iv_back through a
 * DebouncingOnClickListener to PhotoActivity.onClick. unbind nulls both fields and detaches that
 * listener. Like other ButterKnife unbinders, a second unbind throws IllegalStateException.
 */
package com.tortemex.izhiliao.tabhouse.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.customViewPager.SlideViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the view is not assigned to any field of
   * the activity.
   */
  private View ivBack;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.svp_photo = Utils.findRequiredViewAsType(source, R.id.svp_photo, "field 'svp_photo'", SlideViewPager.class);
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svp_photo = null;
    target.tv_ratio = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
