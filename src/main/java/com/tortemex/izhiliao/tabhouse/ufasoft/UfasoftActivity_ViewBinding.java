/*
 * Finds the root layout, the animation view, the danmaku view and the button for UfasoftActivity.
 * It routes clicks on btn, iv_rule and iv_award to the activity's OnClick method and releases all
 * of these on unbind. The three click views are kept in private fields so unbind can remove their
 * listeners.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tortemex.izhiliao.R;

import master.flame.danmaku.controller.IDanmakuView;

public class UfasoftActivity_ViewBinding implements Unbinder {
    private UfasoftActivity target;
    private View btnView;
    private View ruleView;
    private View awardView;

    @UiThread
    public UfasoftActivity_ViewBinding(UfasoftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UfasoftActivity_ViewBinding(final UfasoftActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has the wrong type, so a
        // layout change surfaces at bind time.
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
        target.lav_ufasoft = Utils.findRequiredViewAsType(source, R.id.lav_ufasoft, "field 'lav_ufasoft'", LottieAnimationView.class);
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'mDanmakuView'", IDanmakuView.class);
        // The view is kept as btnView as well, so its listener can still be cleared after
        // target.btn is nulled in unbind.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
        target.btn = view;
        btnView = view;
        // All three listeners pass the clicked view, and OnClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rule, "method 'OnClick'");
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_award, "method 'OnClick'");
        awardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UfasoftActivity target = this.target;
        // Binding is one-shot: a second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_root = null;
        target.lav_ufasoft = null;
        target.mDanmakuView = null;
        target.btn = null;

        btnView.setOnClickListener(null);
        btnView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        awardView.setOnClickListener(null);
        awardView = null;
    }
}
