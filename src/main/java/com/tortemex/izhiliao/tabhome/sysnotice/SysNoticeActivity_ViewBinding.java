package com.tortemex.izhiliao.tabhome.sysnotice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

/**
 * 系统消息
 */
public class SysNoticeActivity_ViewBinding implements Unbinder {
    private SysNoticeActivity target;

    @UiThread
    public SysNoticeActivity_ViewBinding(SysNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SysNoticeActivity_ViewBinding(SysNoticeActivity target, View source) {
        this.target = target;

        target.ll_common_left = Utils.findRequiredViewAsType(source, R.id.ll_common_left, "field 'll_common_left'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SysNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_common_left = null;
        target.tablayout = null;
        target.vp_viewpager = null;
        target.bottom_line = null;
    }
}
