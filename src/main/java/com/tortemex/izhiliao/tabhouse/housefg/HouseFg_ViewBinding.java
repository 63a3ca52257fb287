/*
 * Wires the HouseFg fragment's view fields to views found under a layout root, and clears them
 * again. The constructor looks up each required view by id and casts it to the field's type. It
 * also gives ll_failure a debounced click listener that forwards to target.onClick. unbind nulls
 * every field and detaches that listener.
 */
package com.tortemex.izhiliao.tabhouse.housefg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class HouseFg_ViewBinding implements Unbinder {
  private HouseFg target;

  /**
   * Kept so unbind can still remove the click listener after the target's ll_failure field has
   * been nulled.
   */
  private View llFailureView;

  @UiThread
  public HouseFg_ViewBinding(final HouseFg target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing under source, so every id
    // bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_failure, "field 'll_failure' and method 'onClick'");
    target.ll_failure = Utils.castView(view, R.id.ll_failure, "field 'll_failure'", LinearLayout.class);
    llFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFg target = this.target;
    // A second unbind call throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_failure = null;
    target.ll_all = null;
    target.cb_all = null;
    target.rv_recycler = null;
    target.tv_nodata = null;
    target.rl_bottom = null;
    target.tv_del = null;
    target.tv_handle = null;
    target.tv_desc = null;
    target.tv_num = null;

    // Detaching the listener drops its reference to the old target.
    llFailureView.setOnClickListener(null);
    llFailureView = null;
  }
}
