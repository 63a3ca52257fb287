/*
 * Binds NoticeDetailActivity's four text views to their layout ids, sends taps on the expand view
 * to the activity's click method, and undoes all of this in unbind.
 */
package com.tortemex.izhiliao.tabhome.noticedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  private View view;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The one-argument form searches for views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has a different type, so layout
    // ids and field types must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The expand view is also kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tv_expand' and method 'click'");
    target.tv_expand = Utils.castView(view, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the house page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener removes every reference back to the activity and its
    // views.
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_expand = null;

    view.setOnClickListener(null);
    view = null;
  }
}
