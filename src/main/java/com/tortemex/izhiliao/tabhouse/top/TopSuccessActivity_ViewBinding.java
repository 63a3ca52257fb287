/*
 * Connects the tv_action view of TopSuccessActivity to its onClick method and removes that link on
 * unbind.
 */
package com.tortemex.izhiliao.tabhouse.top;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TopSuccessActivity_ViewBinding implements Unbinder {
    private TopSuccessActivity target;
    private View actionView;

    @UiThread
    public TopSuccessActivity_ViewBinding(TopSuccessActivity target) {
        // The one-argument form searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopSuccessActivity_ViewBinding(final TopSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
        actionView = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so a fast
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first; the listener and view
        // reference are released afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        actionView.setOnClickListener(null);
        actionView = null;
    }
}
