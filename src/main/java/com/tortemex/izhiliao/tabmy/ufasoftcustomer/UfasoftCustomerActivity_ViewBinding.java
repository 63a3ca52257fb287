/*
 * Assigns the eight view fields of an UfasoftCustomerActivity from the views with matching ids,
 * searching the activity's decor view by default or a given root view. unbind nulls every one of
 * those fields and the stored target. The target also acts as a guard, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package com.tortemex.izhiliao.tabmy.ufasoftcustomer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class UfasoftCustomerActivity_ViewBinding implements Unbinder {
  private UfasoftCustomerActivity target;

  @UiThread
  public UfasoftCustomerActivity_ViewBinding(UfasoftCustomerActivity target) {
    // The decor view is the search root, so this constructor only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UfasoftCustomerActivity_ViewBinding(UfasoftCustomerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view has a
    // different type, so the layout must contain all eight ids.
    target.rl_header_bg = Utils.findRequiredViewAsType(source, R.id.rl_header_bg, "field 'rl_header_bg'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UfasoftCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header_bg = null;
    target.tv_content = null;
    target.rv_recycler = null;
    target.ll_reload = null;
    target.tv_msg = null;
    target.tv_load = null;
    target.tv_no_data = null;
    target.tv_action = null;
  }
}
