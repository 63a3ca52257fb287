package com.tortemex.izhiliao.tabmy.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.SwitchButton;

/**
 * Binds SetActivity's three fields and routes clicks on four views to its single onClick(View),
 * which tells them apart by id. Each clickable view is kept in a field so unbind can detach its
 * listener.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;
    private View clearView;
    private View changePwdView;
    private View aboutView;
    private View logoutView;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing from the layout or the
        // view has another type, so a layout that drops one fails at bind time.
        target.iv_red_circle = Utils.findRequiredViewAsType(source, R.id.iv_red_circle, "field 'iv_red_circle'", ImageView.class);
        target.sb_notice = Utils.findRequiredViewAsType(source, R.id.sb_notice, "field 'sb_notice'", SwitchButton.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
        clearView = view;
        // Debounced listeners ignore a click that follows another too quickly, which keeps a
        // double tap from opening two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the switch in onClick can match v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClick'");
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        logoutView = view;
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
        SetActivity target = this.target;
        // Calling unbind twice throws, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_red_circle = null;
        target.sb_notice = null;
        target.tv_pwd = null;

        // Listeners are removed and the references dropped, so the detached views no longer call
        // into the activity.
        clearView.setOnClickListener(null);
        clearView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
