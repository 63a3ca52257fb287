/*
 * Binds the fragment's recycler, empty text, action button and reload layout by id. It routes
 * clicks on the action button and the reload layout to the fragment's single onClick, which tells
 * them apart by view id. The clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class TopManagerFg_ViewBinding implements Unbinder {
  private TopManagerFg target;

  private View tvActionView;

  private View llReloadView;

  @UiThread
  public TopManagerFg_ViewBinding(final TopManagerFg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // without these ids fails at bind time.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // The raw view is fetched once and then both cast into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after an accepted one,
    // so a quick double tap starts only one load or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'll_reload' and method 'onClick'");
    target.ll_reload = Utils.castView(view, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    llReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopManagerFg target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.tv_no_data = null;
    target.tv_action = null;
    target.ll_reload = null;

    // Removing the listeners releases the views' references back to the fragment.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    llReloadView.setOnClickListener(null);
    llReloadView = null;
  }
}
