/*
 * Connects the activity's four view fields to the views with the matching ids and clears them
 * again in unbind. Each lookup throws an exception naming the field if its view is missing or has
 * another type.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ZfPublishTwoActivity_ViewBinding implements Unbinder {
  private ZfPublishTwoActivity target;

  @UiThread
  public ZfPublishTwoActivity_ViewBinding(ZfPublishTwoActivity target) {
    // Without an explicit root, the search runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfPublishTwoActivity_ViewBinding(ZfPublishTwoActivity target, View source) {
    this.target = target;

    target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfPublishTwoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_timeline = null;
    target.et_title = null;
    target.tv_num = null;
    target.et_desc = null;
  }
}
