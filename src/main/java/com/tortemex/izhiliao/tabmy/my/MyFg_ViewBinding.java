/*
 * Wires MyFg to its inflated layout. The constructor assigns fourteen view fields, attaches a
 * debouncing click listener to thirteen views, each forwarding to MyFg.onClick, and keeps those
 * thirteen views so unbind can detach them. unbind clears the target's fields and every listener.
 * It may run only once, because a second call throws IllegalStateException.
 */
package com.tortemex.izhiliao.tabmy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class MyFg_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, and that null is what makes a second unbind fail.
   */
  private MyFg target;

  /**
   * Each of these thirteen fields keeps a clickable view so unbind can remove its listener.
   * iv_notice, ll_head_click and the other listener-only ids have no field on MyFg.
   */
  private View discountView;

  private View calculatorView;

  private View dotView;

  private View noticeView;

  private View headClickView;

  private View topView;

  private View comboView;

  private View jobView;

  private View walletView;

  private View shareView;

  private View awardView;

  private View setView;

  private View phoneView;

  @UiThread
  public MyFg_ViewBinding(final MyFg target, View source) {
    this.target = target;

    // This temporary is reused for each click target in turn. Only the matching xxxView field
    // keeps it.
    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.ll_visitingcard = Utils.findRequiredViewAsType(source, R.id.ll_visitingcard, "field 'll_visitingcard'", LinearLayout.class);
    target.tv_visitingcard = Utils.findRequiredViewAsType(source, R.id.tv_visitingcard, "field 'tv_visitingcard'", TextView.class);
    target.ll_job = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'll_job'", LinearLayout.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_click_rate = Utils.findRequiredViewAsType(source, R.id.tv_click_rate, "field 'tv_click_rate'", TextView.class);
    target.tv_publish_count = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tv_publish_count'", TextView.class);
    target.tv_leaveday = Utils.findRequiredViewAsType(source, R.id.tv_leaveday, "field 'tv_leaveday'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. castView
    // then checks its type before assigning the field.
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rl_discount' and method 'onClick'");
    target.rl_discount = Utils.castView(view, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
    discountView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start a screen
    // twice. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_calculator, "field 'rl_calculator' and method 'onClick'");
    target.rl_calculator = Utils.castView(view, R.id.rl_calculator, "field 'rl_calculator'", RelativeLayout.class);
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dot, "field 'tv_dot' and method 'onClick'");
    target.tv_dot = Utils.castView(view, R.id.tv_dot, "field 'tv_dot'", TextView.class);
    dotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_notice has no field on MyFg, so only its listener is bound. The description names only
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header click leads MyFg to startActivityForResult for the profile detail screen.
    view = Utils.findRequiredView(source, R.id.ll_head_click, "method 'onClick'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_combo, "method 'onClick'");
    comboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Through MyFg.onClick, this view triggers loadCurrentMeal once verifyId passes.
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_award, "method 'onClick'");
    awardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone row is bound last, but binding order does not affect the result, since each lookup
    // is independent.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFg target = this.target;
    // A second unbind finds a null target and throws instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above catches any later call.
    this.target = null;

    // After this, any MyFg method that touches these fields, such as a late showMyInfo callback,
    // gets a NullPointerException.
    target.iv_head = null;
    target.tv_name = null;
    target.ll_idcard = null;
    target.tv_idcard = null;
    target.ll_visitingcard = null;
    target.tv_visitingcard = null;
    target.ll_job = null;
    target.tv_job = null;
    target.tv_click_rate = null;
    target.tv_publish_count = null;
    target.tv_leaveday = null;
    target.rl_discount = null;
    target.rl_calculator = null;
    target.tv_dot = null;

    // Removing each listener drops the anonymous class and the target it captured, so the views no
    // longer reach the fragment.
    discountView.setOnClickListener(null);
    discountView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    dotView.setOnClickListener(null);
    dotView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    topView.setOnClickListener(null);
    topView = null;
    comboView.setOnClickListener(null);
    comboView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    awardView.setOnClickListener(null);
    awardView = null;
    setView.setOnClickListener(null);
    setView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
