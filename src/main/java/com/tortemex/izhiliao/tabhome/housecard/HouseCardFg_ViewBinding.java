/*
 * Binds HouseCardFg's three views from the fragment's view into its fields, failing with the field
 * description if an id is missing. unbind clears the fields and can run once; a second call throws
 * because target is already null.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class HouseCardFg_ViewBinding implements Unbinder {
  private HouseCardFg target;

  @UiThread
  public HouseCardFg_ViewBinding(HouseCardFg target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a mismatched view type in the layout fails
    // here.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    target.tv_nodetail = Utils.findRequiredViewAsType(source, R.id.tv_nodetail, "field 'tv_nodetail'", TextView.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCardFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.tv_nodetail = null;
    target.ll_reload = null;
  }
}
