/*
 * Connects ReportCustomerActivity's annotated fields to its layout and sends clicks on both tv_add
 * and tv_submit to the same onClick, which branches on the view id. The constructor fills the
 * fields and installs both listeners. unbind clears them and throws if called a second time.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ReportCustomerActivity_ViewBinding implements Unbinder {
  private ReportCustomerActivity target;

  /**
   * viewAdd and viewSubmit are kept only so unbind can remove their listeners.
   */
  private View viewAdd;

  private View viewSubmit;

  @UiThread
  public ReportCustomerActivity_ViewBinding(ReportCustomerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCustomerActivity_ViewBinding(final ReportCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.rv_house = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rv_house'", RecyclerView.class);
    // tv_add is looked up once and used both as a field and as a click source; castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onClick tell the two buttons apart by id.
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_lady = Utils.findRequiredViewAsType(source, R.id.rb_lady, "field 'rb_lady'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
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
    ReportCustomerActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_house = null;
    target.tv_add = null;
    target.et_name = null;
    target.et_mobile = null;
    target.rg_gender = null;
    target.rb_man = null;
    target.rb_lady = null;

    // Removing the listeners stops these views from calling back into the activity after its
    // fields have been cleared.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
