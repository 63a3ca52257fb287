/*
 * Connects EsfPublishActivity's bound fields and its OnClick handler to the views under a root
 * view. The constructor looks up each id, casts it into the matching field, and installs
 * debouncing click listeners on tv_left, tv_right and ll_close, which all call target.OnClick.
 * unbind reverses this by nulling the fields and removing the listeners, and it may run only once
 * after binding.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class EsfPublishActivity_ViewBinding implements Unbinder {
    private EsfPublishActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners; ll_close has no
     * field on the activity, so this is its only reference.
     */
    private View tvLeftView;
    private View tvRightView;
    private View llCloseView;

    @UiThread
    public EsfPublishActivity_ViewBinding(EsfPublishActivity target) {
        // Without an explicit root, the window's decor view is searched, which holds the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EsfPublishActivity_ViewBinding(final EsfPublishActivity target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        // A required lookup fails with this description when the id is missing from the layout, so
        // no field is left silently null.
        View viewTvLeft = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
        target.tv_left = Utils.castView(viewTvLeft, R.id.tv_left, "field 'tv_left'", TextView.class);
        tvLeftView = viewTvLeft;
        viewTvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClick'");
        target.tv_right = Utils.castView(viewTvRight, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = viewTvRight;
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
        target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);

        View vLlClose = Utils.findRequiredView(source, R.id.ll_close, "method 'OnClick'");
        llCloseView = vLlClose;
        vLlClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EsfPublishActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.tv_left = null;
        target.tv_title = null;
        target.tv_right = null;
        target.rv_timeline = null;
        target.fl_main = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
