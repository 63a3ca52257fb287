/*
 * Wires a TrackHolder to its row layout. The constructor looks up each view by id inside the
 * source view and stores it in the matching holder field. unbind later clears those fields so the
 * holder drops its view references, and the two calls pair up once per binding object.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TrackRecyclerAdapter$TrackHolder_ViewBinding implements Unbinder {
	private TrackRecyclerAdapter.TrackHolder target;

	@UiThread
	public TrackRecyclerAdapter$TrackHolder_ViewBinding(TrackRecyclerAdapter.TrackHolder target, View source) {
		this.target = target;

		// Each lookup fails at construction if the id is missing from the layout or the view is
		// not a TextView, so the layout and the holder fields must change together.
		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
		target.tv_buildarea = Utils.findRequiredViewAsType(source, R.id.tv_buildarea, "field 'tv_buildarea'", TextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
		target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		TrackRecyclerAdapter.TrackHolder target = this.target;
		// Clearing target before the fields makes a second unbind throw instead of silently
		// repeating.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_type = null;
		target.tv_name = null;
		target.tv_room = null;
		target.tv_buildarea = null;
		target.tv_price = null;
		target.tv_count = null;
		target.rv_recycler = null;
	}
}
