/*
 * Wires AdvantageActivity to its layout: it binds et_desc and tv_limit, routes clicks on
 * tv_confirm to OnClick, and undoes all three in unbind.
 */
package com.tortemex.izhiliao.tabmy.advantage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class AdvantageActivity_ViewBinding implements Unbinder {
  private AdvantageActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View confirmView;

  @UiThread
  public AdvantageActivity_ViewBinding(AdvantageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvantageActivity_ViewBinding(final AdvantageActivity target, View source) {
    this.target = target;

    View view;
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    // findRequiredView throws if tv_confirm is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    confirmView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvantageActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_desc = null;
    target.tv_limit = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
