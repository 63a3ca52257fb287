/*
 * Connects a KeeperDialog to its views. The constructor looks up the four text views by id into
 * the dialog's public fields and attaches a debounced click listener on tv_confirm that calls the
 * dialog's OnClick. unbind reverses this by clearing those fields and the listener.
 */
package com.tortemex.izhiliao.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class KeeperDialog_ViewBinding implements Unbinder {
  private KeeperDialog target;

  private View confirmView;

  @UiThread
  public KeeperDialog_ViewBinding(KeeperDialog target) {
    // Searches the window's decor view, so the content view must already be set, as it is when
    // KeeperDialog.onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeeperDialog_ViewBinding(final KeeperDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, instead of leaving a null.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    confirmView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
