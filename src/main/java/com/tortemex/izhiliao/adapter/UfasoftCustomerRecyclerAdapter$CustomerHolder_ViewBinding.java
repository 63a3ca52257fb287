/*
 * Attaches the views of one customer row to a CustomerHolder by id at construction, and unbind
 * detaches them again by nulling each field; unbinding twice throws.
 */
package com.tortemex.izhiliao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class UfasoftCustomerRecyclerAdapter$CustomerHolder_ViewBinding implements Unbinder {
	private UfasoftCustomerRecyclerAdapter.CustomerHolder target;

	@UiThread
	public UfasoftCustomerRecyclerAdapter$CustomerHolder_ViewBinding(UfasoftCustomerRecyclerAdapter.CustomerHolder target, View source) {
		this.target = target;

		// A missing id, or a view that is not a TextView, makes the lookup fail right away, so the
		// holder fields and the layout must match.
		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
		target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
		target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		UfasoftCustomerRecyclerAdapter.CustomerHolder target = this.target;
		// Nulling target first is what turns a repeated unbind into an IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_type = null;
		target.tv_name = null;
		target.tv_mobile = null;
		target.tv_detail = null;
		target.tv_time = null;
	}
}
