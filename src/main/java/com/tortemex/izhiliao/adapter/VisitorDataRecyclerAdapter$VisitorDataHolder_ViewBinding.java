/*
 * Assigns the views of a visitor row to the fields of VisitorDataRecyclerAdapter.VisitorDataHolder
 * by resource id, and clears those fields on unbind. The holder reference is kept so that unbind
 * can find its target, and a second unbind throws.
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

public class VisitorDataRecyclerAdapter$VisitorDataHolder_ViewBinding implements Unbinder {
    private VisitorDataRecyclerAdapter.VisitorDataHolder holder;

    @UiThread
    public VisitorDataRecyclerAdapter$VisitorDataHolder_ViewBinding(VisitorDataRecyclerAdapter.VisitorDataHolder holder, View source) {
        this.holder = holder;
        // The four connector and divider fields are held as plain View, so they are fetched
        // without a type check.
        holder.view_up = Utils.findRequiredView(source, R.id.view_up, "field 'view_up'");
        holder.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
        holder.view_down = Utils.findRequiredView(source, R.id.view_down, "field 'view_down'");
        holder.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        holder.view_city = Utils.findRequiredView(source, R.id.view_city, "field 'view_city'");
        holder.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        holder.view_district = Utils.findRequiredView(source, R.id.view_district, "field 'view_district'");
        holder.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
        holder.tv_route = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tv_route'", TextView.class);
        holder.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        holder.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
        holder.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
        holder.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
        holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitorDataRecyclerAdapter.VisitorDataHolder target = holder;
        // holder is cleared just below, so calling unbind a second time ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        // Nulling each field drops the holder's references to the row's views.
        target.view_up = null;
        target.iv_dot = null;
        target.view_down = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.view_city = null;
        target.tv_city = null;
        target.view_district = null;
        target.tv_district = null;
        target.tv_route = null;
        target.tv_type = null;
        target.tv_house_name = null;
        target.tv_room = null;
        target.tv_buildarea = null;
        target.tv_price = null;
        target.tv_time = null;
    }
}
