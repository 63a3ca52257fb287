/*
 * Connects each of EsfPublishTwoActivity's seven annotated view fields to its view in the layout,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * so it needs the content view to be set first.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class EsfPublishTwoActivity_ViewBinding implements Unbinder {
	private EsfPublishTwoActivity target;

	@UiThread
	public EsfPublishTwoActivity_ViewBinding(EsfPublishTwoActivity target) {
		// Uses the activity window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EsfPublishTwoActivity_ViewBinding(EsfPublishTwoActivity target,
			View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
		// quoted string names the field in that error.
		target.rv_timeline = Utils.findRequiredViewAsType(source,
				R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
		target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title,
				"field 'et_title'", EditText.class);
		target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num,
				"field 'tv_num'", TextView.class);
		target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc,
				"field 'et_desc'", EditText.class);
		target.et_ownerthink = Utils.findRequiredViewAsType(source,
				R.id.et_ownerthink, "field 'et_ownerthink'", EditText.class);
		target.et_assort = Utils.findRequiredViewAsType(source,
				R.id.et_assort, "field 'et_assort'", EditText.class);
		target.et_servicedesc = Utils.findRequiredViewAsType(source,
				R.id.et_servicedesc, "field 'et_servicedesc'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EsfPublishTwoActivity target = this.target;
		// A second unbind throws, because target was already cleared by the first.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clears target before the fields, so the binding cannot be reused even partway through.
		this.target = null;

		target.rv_timeline = null;
		target.et_title = null;
		target.tv_num = null;
		target.et_desc = null;
		target.et_ownerthink = null;
		target.et_assort =null;
		target.et_servicedesc = null;
	}
}
