/*
 * Binds SetPwdActivity's two password fields and their icons, and sends clicks on the two show
 * toggles and the submit button to its onClick(View); unbind reverses all of it.
 */
package com.tortemex.izhiliao.tabmy.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;
    private View showView;
    private View showConfirmView;
    private View submitView;

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Looks views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw IllegalStateException if an id is missing or the view's class differs, so
        // each of these ids must exist in the layout with these types.
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
        target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
        target.iv_show_confirm = Utils.findRequiredViewAsType(source, R.id.iv_show_confirm, "field 'iv_show_confirm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_show, "method 'onClick'");
        showView = view;
        // Debouncing drops a click that follows another too soon, so a quick double tap on submit
        // does not run the submit path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_show_confirm, "method 'onClick'");
        showConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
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
        SetPwdActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pwd = null;
        target.iv_show = null;
        target.et_pwd_confirm = null;
        target.iv_show_confirm = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity after unbind.
        showView.setOnClickListener(null);
        showView = null;
        showConfirmView.setOnClickListener(null);
        showConfirmView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
