/*
 * Looks up the timeline marker and text view of a timeline row by id, casts each to its expected
 * type, and stores them in the holder's fields. unbind clears the same two fields. A second unbind
 * throws, because the first one has already dropped the target.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.tortemex.izhiliao.R;

public class TimelineRecycler$TimelineHolder_ViewBinding implements Unbinder {
  private TimelineRecycler.TimelineHolder target;

  @UiThread
  public TimelineRecycler$TimelineHolder_ViewBinding(TimelineRecycler.TimelineHolder target, View source) {
    this.target = target;

    target.time_marker = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'time_marker'", TimelineView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineRecycler.TimelineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call fails at the null
    // check above.
    this.target = null;

    target.time_marker = null;
    target.tv_value = null;
  }
}
