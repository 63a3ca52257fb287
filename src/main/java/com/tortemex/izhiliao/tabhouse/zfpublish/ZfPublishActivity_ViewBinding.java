/*
 * Binds ZfPublishActivity's views and click handlers. The constructor looks up each view in
 * source, which by default is the window's decor view, and stores it in the activity's fields.
 * Clicks on tv_left, tv_right and ll_close reach the activity's OnClick through debouncing
 * listeners. unbind clears those fields and listeners, and only one call is allowed.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ZfPublishActivity_ViewBinding implements Unbinder {
  private ZfPublishActivity target;

  private View tvLeftClickView;

  private View tvRightClickView;

  /**
   * ll_close has no field in the activity, so this reference is the only way unbind can remove its
   * listener.
   */
  private View closeClickView;

  @UiThread
  public ZfPublishActivity_ViewBinding(ZfPublishActivity target) {
    // The decor view covers the whole window, so the lookups search the full content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfPublishActivity_ViewBinding(final ZfPublishActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, using the quoted description in its
    // message, so the publish layout must contain all of these views.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftClickView = view;
    // The debouncing listener ignores clicks until the main thread has handled the previous one,
    // so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'OnClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfPublishActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of working on fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_timeline = null;
    target.fl_main = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // referencing it after unbind.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
