/*
 * Binds AwardActivity's list and its two total text views, and sends clicks on the coin and
 * customer rows to its OnClick method. The two row views are kept in fields so that unbind can
 * detach their listeners. unbind nulls the activity's fields and can run only once.
 */
package com.tortemex.izhiliao.tabmy.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class AwardActivity_ViewBinding implements Unbinder {
  private AwardActivity target;

  private View coinView;

  private View customerView;

  @UiThread
  public AwardActivity_ViewBinding(AwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardActivity_ViewBinding(final AwardActivity target, View source) {
    this.target = target;

    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
    target.tv_coin_total = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tv_coin_total'", TextView.class);
    target.tv_customer_total = Utils.findRequiredViewAsType(source, R.id.tv_customer_total, "field 'tv_customer_total'", TextView.class);
    View view;
    // The description names the click handler, so a missing row id reports which method needed it.
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'OnClick'");
    coinView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'OnClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.tv_coin_total = null;
    target.tv_customer_total = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    coinView.setOnClickListener(null);
    coinView = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
