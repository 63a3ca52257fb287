/*
 * Assigns the six views of an xf_item row to XfRecyclerAdapter.XfHolder fields by id and type, and
 * nulls them again on unbind. A lookup throws with the field named if its view is missing or has
 * another type. unbind clears the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class XfRecyclerAdapter$XfHolder_ViewBinding implements Unbinder {
    private XfRecyclerAdapter.XfHolder holder;

    @UiThread
    public XfRecyclerAdapter$XfHolder_ViewBinding(XfRecyclerAdapter.XfHolder holder, View source) {
        this.holder = holder;
        // Each lookup here also checks the view's class, so a layout that uses another widget type
        // for any of these ids fails when the holder is created.
        holder.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
        holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        holder.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XfRecyclerAdapter.XfHolder target = holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.iv_house = null;
        target.tv_name = null;
        target.tv_location = null;
        target.tv_detail = null;
        target.tv_price = null;
        target.tv_report = null;
    }
}
