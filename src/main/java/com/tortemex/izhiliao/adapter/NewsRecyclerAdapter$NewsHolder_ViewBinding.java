/*
 * Binds the image, title and source-time views of a news row into a
 * NewsRecyclerAdapter.NewsHolder, and clears them again. The constructor looks up each view by id
 * inside the source view and stores it in the holder's field. unbind nulls those fields and the
 * stored target, so it can succeed only once for each binding.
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

public class NewsRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.NewsHolder target;

  @UiThread
  public NewsRecyclerAdapter$NewsHolder_ViewBinding(NewsRecyclerAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the layout has no view with that id
    // or the view has another type.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_source_time = Utils.findRequiredViewAsType(source, R.id.tv_source_time, "field 'tv_source_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.tv_source_time = null;
  }
}
