package com.tortemex.izhiliao.tabhome.sysnoticefg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class SysNoticeFg_ViewBinding implements Unbinder {
    private SysNoticeFg target;

    private View reloadView;

    @UiThread
    public SysNoticeFg_ViewBinding(final SysNoticeFg target, View source) {
        this.target = target;

        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_reload, "field 'll_reload' and method 'onClick'");
        target.ll_reload = Utils.castView(view, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SysNoticeFg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recycler = null;
        target.ll_reload = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
