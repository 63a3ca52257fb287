/*
 * Connects HouseKeeperFg's four view fields by id and puts a click listener on three rows. Each
 * listener forwards the clicked view to the fragment's single OnClick, which picks a branch by
 * view id. The row views are kept only in this object so that unbind can remove their listeners.
 * unbind also clears the fragment's fields and can be called only once.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class HouseKeeperFg_ViewBinding implements Unbinder {
    private HouseKeeperFg target;

    /**
     * These three references exist only for unbind; the fragment has no fields for the rows.
     */
    private View districtView;
    private View areaView;
    private View lpView;

    @UiThread
    public HouseKeeperFg_ViewBinding(final HouseKeeperFg target, View source) {
        this.target = target;

        View view;
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.rv_district = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'rv_district'", RecyclerView.class);
        target.rv_area = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rv_area'", RecyclerView.class);
        target.rv_lp = Utils.findRequiredViewAsType(source, R.id.rv_lp, "field 'rv_lp'", RecyclerView.class);
        // Described as a method binding only, because the row is a click source and is not
        // assigned to any target field.
        view = Utils.findRequiredView(source, R.id.rl_district, "method 'OnClick'");
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view itself so OnClick can switch on its id; all three listeners
                // share this one entry point.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_area, "method 'OnClick'");
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lp, "method 'OnClick'");
        lpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseKeeperFg target = this.target;
        // Guards against a double unbind, which would otherwise hit null row references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ll_root = null;
        target.rv_district = null;
        target.rv_area = null;
        target.rv_lp = null;

        // Detaching each listener drops its captured reference to the fragment before the view
        // reference is cleared.
        districtView.setOnClickListener(null);
        districtView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        lpView.setOnClickListener(null);
        lpView = null;
    }
}
