/*
 * Binds the three views of the replace list screen to ReplaceListActivity with ButterKnife and
 * clears them again in unbind. The tv_nodetail id is bound to the tv_no_data field. Each lookup
 * fails at once if its view is missing or of another class, and a second unbind throws.
 */
package com.tortemex.izhiliao.tabmy.replace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ReplaceListActivity_ViewBinding implements Unbinder {
  private ReplaceListActivity target;

  @UiThread
  public ReplaceListActivity_ViewBinding(ReplaceListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceListActivity_ViewBinding(ReplaceListActivity target, View source) {
    this.target = target;

    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_nodetail, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.ll_reload = null;
    target.tv_no_data = null;
  }
}
