/*
 * Looks up and later releases the point icon, the two connector views and the label of
 * TimeLineRecyclerAdapter.TimeLineHolder.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TimeLineRecyclerAdapter$TimeLineHolder_ViewBinding implements Unbinder {
  private TimeLineRecyclerAdapter.TimeLineHolder target;

  @UiThread
  public TimeLineRecyclerAdapter$TimeLineHolder_ViewBinding(TimeLineRecyclerAdapter.TimeLineHolder target,
      View source) {
    this.target = target;

    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    // The connectors are looked up as plain Views, so any view type under these ids is accepted.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineRecyclerAdapter.TimeLineHolder target = this.target;
    // Calling unbind again throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.tv_show = null;
  }
}
