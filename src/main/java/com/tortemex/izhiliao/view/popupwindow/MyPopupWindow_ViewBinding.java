/*
 * tv_previous and tv_next are set from the same lookups that receive the click listeners, so each
 * button field and its listener target are one view object. Lookups run in order, and a missing or
 * mistyped id throws during construction, before any later field is set.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

/**
 * Binds MyPopupWindow's views and routes both buttons to its OnClick. Unbind may run only once.
 */
public class MyPopupWindow_ViewBinding implements Unbinder {
  private MyPopupWindow target;

  private View previousView;

  private View nextView;

  @UiThread
  public MyPopupWindow_ViewBinding(MyPopupWindow target, View source) {
    this.target = target;

    View view;
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    target.rl_operation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rl_operation'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'OnClick'");
    target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    previousView = view;
    // Ignores clicks that follow the first one too quickly, so a fast double tap on Next calls
    // onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.lv_filter = Utils.findRequiredViewAsType(source, R.id.lv_filter, "field 'lv_filter'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPopupWindow target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pw = null;
    target.rl_operation = null;
    // Once this is null, calling setTitle or setHtmlTitle on the window throws a
    // NullPointerException.
    target.tv_title = null;
    target.tv_previous = null;
    target.tv_next = null;
    target.ll_search = null;
    target.et_search = null;
    target.lv_filter = null;

    // The saved views are needed because target's button fields were nulled above.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
