/*
 * Binds IdentityActivity's view fields from a root view and sends clicks on the four clickable
 * views to its onClick through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. unbind clears every
 * field and listener and may run only once.
 */
package com.tortemex.izhiliao.tabmy.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null target marks the bindings as cleared.
   */
  private IdentityActivity target;

  /**
   * Kept only so that unbind can remove each click listener.
   */
  private View identityClickView;
  private View uploadClickView;
  private View delClickView;
  private View updateClickView;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the given field, when the id is missing from the layout,
    // so a renamed id shows up at bind time.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are looked up untyped first so that the same View can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_identity, "field 'iv_identity' and method 'onClick'");
    target.iv_identity = Utils.castView(view, R.id.iv_identity, "field 'iv_identity'", ImageView.class);
    identityClickView = view;
    // DebouncingOnClickListener drops clicks that follow a previous one too closely, so rapid taps
    // do not open two popups or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_title = null;
    target.iv_identity = null;
    target.iv_upload = null;
    target.iv_del = null;
    target.rl_pic = null;
    target.tv_update = null;

    // Listeners are removed so that the views no longer reference the activity.
    identityClickView.setOnClickListener(null);
    identityClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
