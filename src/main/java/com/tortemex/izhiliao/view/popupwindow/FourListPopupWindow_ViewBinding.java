/*
 * Looks up FourListPopupWindow's views in the inflated layout, stores them in its fields, and
 * routes the previous and next buttons to its OnClick. The two button views are kept so that
 * unbind can detach their listeners. Each lookup throws if the layout lacks the id or the view has
 * another type.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class FourListPopupWindow_ViewBinding implements Unbinder {
  private FourListPopupWindow target;

  /**
   * Held only so that unbind can clear this button's click listener.
   */
  private View previousView;

  private View nextView;

  @UiThread
  public FourListPopupWindow_ViewBinding(FourListPopupWindow target, View source) {
    this.target = target;

    View view;
    target.ll_pw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'll_pw'", LinearLayout.class);
    target.rl_operation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rl_operation'", RelativeLayout.class);
    target.lv_01 = Utils.findRequiredViewAsType(source, R.id.lv_01, "field 'lv_01'", ListView.class);
    target.lv_02 = Utils.findRequiredViewAsType(source, R.id.lv_02, "field 'lv_02'", ListView.class);
    target.lv_03 = Utils.findRequiredViewAsType(source, R.id.lv_03, "field 'lv_03'", ListView.class);
    target.lv_04 = Utils.findRequiredViewAsType(source, R.id.lv_04, "field 'lv_04'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'OnClick'");
    previousView = view;
    // The debouncing listener ignores clicks that follow the first one too quickly, so a fast
    // double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'OnClick'");
    nextView = view;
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
    FourListPopupWindow target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the window must not touch ll_pw, lv_01 or the other bound fields, since they are
    // null.
    target.ll_pw = null;
    target.rl_operation = null;
    target.lv_01 = null;
    target.lv_02 = null;
    target.lv_03 = null;
    target.lv_04 = null;

    // The saved button views are needed here because the window keeps no fields for these two
    // buttons.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
