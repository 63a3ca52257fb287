/*
 * Connects HouseKeeperActivity's view fields to views found by id under a source view. It sends
 * clicks on tv_advantage to the activity's OnClick method, and unbind undoes all of this. The
 * one-argument constructor uses the activity window's decor view as the source. The required
 * lookups fail when an id is absent from the layout, so every field is non-null after
 * construction.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;

public class HouseKeeperActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the binding has already been cleared.
     */
    private HouseKeeperActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View advantageView;

    @UiThread
    public HouseKeeperActivity_ViewBinding(HouseKeeperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseKeeperActivity_ViewBinding(final HouseKeeperActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
        target.rl_advantage = Utils.findRequiredViewAsType(source, R.id.rl_advantage, "field 'rl_advantage'", RelativeLayout.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // One lookup serves both as the typed tv_advantage field and as the click source; the
        // description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.tv_advantage, "field 'tv_advantage' and method 'OnClick'");
        target.tv_advantage = Utils.castView(view, R.id.tv_advantage, "field 'tv_advantage'", TextView.class);
        advantageView = view;
        // A debouncing listener drops rapid repeated clicks, so a double tap does not start
        // AdvantageActivity twice.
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
        HouseKeeperActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tablayout = null;
        target.vp_viewpager = null;
        target.rl_advantage = null;
        target.tv_hint = null;
        target.tv_advantage = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        advantageView.setOnClickListener(null);
        advantageView = null;
    }
}
