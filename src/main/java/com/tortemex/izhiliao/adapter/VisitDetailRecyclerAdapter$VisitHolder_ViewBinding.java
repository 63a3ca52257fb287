/*
 * Connects the views of one visit-detail row to a VisitHolder. The constructor finds each view by
 * id in the source view and assigns it to the holder's field. unbind reverses this by setting
 * every field back to null, and a binding object can be unbound only once.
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

public class VisitDetailRecyclerAdapter$VisitHolder_ViewBinding implements Unbinder {
	private VisitDetailRecyclerAdapter.VisitHolder target;

	@UiThread
	public VisitDetailRecyclerAdapter$VisitHolder_ViewBinding(VisitDetailRecyclerAdapter.VisitHolder target, View source) {
		this.target = target;

		// Typed lookups fail at once if the id is absent or the view has a different class, so
		// changing a view's type in the layout needs the holder field changed too.
		target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
		target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
		// The two divider views are fetched untyped, as plain View, since the adapter only toggles
		// their visibility.
		target.view_district = Utils.findRequiredView(source, R.id.view_district, "field 'view_district'");
		target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
		target.view_city = Utils.findRequiredView(source, R.id.view_city, "field 'view_city'");
		target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
		target.tv_route = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tv_route'", TextView.class);
		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
		target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		VisitDetailRecyclerAdapter.VisitHolder target = this.target;
		// Target is cleared first, so a second unbind throws instead of acting on a holder whose
		// fields are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_head = null;
		target.tv_nickname = null;
		target.tv_sex = null;
		target.view_district = null;
		target.tv_city = null;
		target.view_city = null;
		target.tv_district = null;
		target.tv_route = null;
		target.tv_count = null;
		target.tv_time = null;
	}
}
