/*
 * Connects TagFg's single RecyclerView field to R.id.rv_recycler under the given root and clears
 * it in unbind. Calling unbind a second time throws.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TagFg_ViewBinding implements Unbinder {
	private TagFg target;

	@UiThread
	public TagFg_ViewBinding(TagFg target, View source) {
		this.target = target;

		// The field name differs from the id, and the quoted string names the field in the error.
		target.rv_tag = Utils.findRequiredViewAsType(source,
				R.id.rv_recycler, "field 'rv_tag'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TagFg target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_tag = null;
	}
}
