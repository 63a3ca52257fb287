/*
 * Looks up a track row's upper line, dot image, lower line and time text by id and stores them in
 * the holder. The dot and text are cast to their widget types; the two lines stay plain Views.
 * unbind clears all four fields once. A repeat call throws, because the target is already null.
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

public class TrackItemRecyclerAdapter$TrackHolder_ViewBinding implements Unbinder {
  private TrackItemRecyclerAdapter.TrackHolder target;

  @UiThread
  public TrackItemRecyclerAdapter$TrackHolder_ViewBinding(TrackItemRecyclerAdapter.TrackHolder target, View source) {
    this.target = target;

    target.view_up = Utils.findRequiredView(source, R.id.view_up, "field 'view_up'");
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
    target.view_down = Utils.findRequiredView(source, R.id.view_down, "field 'view_down'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackItemRecyclerAdapter.TrackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.view_up = null;
    target.iv_dot = null;
    target.view_down = null;
    target.tv_time = null;
  }
}
