/*
 * Connects SlidePopupWindow's ll_pw, tv_title and lv_filter fields and its confirm button to the
 * inflated view, and unbind disconnects them. Only tv_confirm gets a listener, and it forwards
 * debounced clicks to target.OnClick.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SlidePopupWindow_ViewBinding implements Unbinder {
  private SlidePopupWindow target;

  private View confirmView;

  @UiThread
  public SlidePopupWindow_ViewBinding(final SlidePopupWindow target, View source) {
    this.target = target;

    View view;
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_filter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'lv_filter'", ListView.class);
    // The constructor throws if source lacks any of the four ids.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidePopupWindow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pw = null;
    target.tv_title = null;
    target.lv_filter = null;

    // Detaching the listener drops its reference to the popup.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
