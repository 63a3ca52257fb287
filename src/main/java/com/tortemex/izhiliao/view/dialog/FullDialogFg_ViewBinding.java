/*
 * Binds FullDialogFg's view fields to their views in the inflated layout and wires the clickable
 * ones to its OnClick method; ButterKnife.bind(this, view) in onCreateView creates it by class
 * name. Five click targets are also kept in fields of their own, so that unbind can detach their
 * listeners after it clears every view field of the fragment.
 */
package com.tortemex.izhiliao.view.dialog;

import android.view.View;
import android.widget.EditText;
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

public class FullDialogFg_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private FullDialogFg target;

  /**
   * The clicked views are held here so that unbind can remove their listeners even after the
   * fragment's fields are cleared.
   */
  private View llTemplateView;

  private View llCloseView;

  private View tvLeftView;

  private View tvRightView;

  private View tvConfirmView;

  @UiThread
  public FullDialogFg_ViewBinding(final FullDialogFg target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from the source view. Every id looked up here must therefore exist in the layout
    // passed in.
    view = Utils.findRequiredView(source, R.id.ll_template, "field 'll_template' and method 'OnClick'");
    target.ll_template = Utils.castView(view, R.id.ll_template, "field 'll_template'", LinearLayout.class);
    llTemplateView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread re-enables
    // it, so a fast double tap runs OnClick once. The clicked view is passed on so that OnClick
    // can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step, and they fail in the same
    // way when missing.
    target.rl_pw = Utils.findRequiredViewAsType(source, R.id.rl_pw, "field 'rl_pw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'OnClick'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Can be used only once: it clears the target reference first, then every view field, then the
   * listeners. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FullDialogFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_template = null;
    target.rl_pw = null;
    target.ll_close = null;
    target.iv_close = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_hint = null;
    target.et_desc = null;
    target.tv_limit = null;
    target.tv_confirm = null;

    llTemplateView.setOnClickListener(null);
    llTemplateView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
