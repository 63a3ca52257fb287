/*
 * Binds the time and title views of a notice row into a NoticeRecyclerAdapter.NoticeHolder by id,
 * and clears them on unbind. unbind nulls the stored target first, so a second call finds it null
 * and throws IllegalStateException instead of clearing twice.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class NoticeRecyclerAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeRecyclerAdapter.NoticeHolder target;

  @UiThread
  public NoticeRecyclerAdapter$NoticeHolder_ViewBinding(NoticeRecyclerAdapter.NoticeHolder target,
      View source) {
    this.target = target;

    // The binding fails, naming the quoted field, if the layout lacks this id.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeRecyclerAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
  }
}
