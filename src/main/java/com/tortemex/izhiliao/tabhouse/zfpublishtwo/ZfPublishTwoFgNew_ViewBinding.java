/*
 * Fills the fragment's view fields from a root view and sends clicks on the title and description
 * rows to OnClick through debouncing listeners. The constructor looks up each id as required, so a
 * missing view or one of the wrong type fails at bind time. unbind nulls every field and detaches
 * both click listeners. It works only once, because target is cleared on the first call. titleView
 * and descView keep their own references to the rows, so the listeners can still be removed after
 * the target's fields are nulled.
 */
package com.tortemex.izhiliao.tabhouse.zfpublishtwo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ZfPublishTwoFgNew_ViewBinding implements Unbinder {
	private ZfPublishTwoFgNew target;

	private View titleView;
	private View descView;

	@UiThread
	public ZfPublishTwoFgNew_ViewBinding(ZfPublishTwoFgNew target, View source) {
		this.target = target;
		target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);

		// The description names both the field and the click method so that a lookup failure
		// reports both uses of this id.
		View rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'OnClick'");
		target.rl_title = Utils.castView(rl_title, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
		titleView = rl_title;
		// The ButterKnife debouncing listener drops rapid repeat clicks, which keeps a double tap
		// from opening two dialogs.
		rl_title.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		target.tv_title_state = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tv_title_state'", TextView.class);

		View rl_desc = Utils.findRequiredView(source, R.id.rl_desc, "field 'rl_desc' and method 'OnClick'");
		target.rl_desc = Utils.castView(rl_desc, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
		descView = rl_desc;
		rl_desc.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		target.tv_desc_state = Utils.findRequiredViewAsType(source, R.id.tv_desc_state, "field 'tv_desc_state'", TextView.class);

		target.rl_assort = Utils.findRequiredViewAsType(source, R.id.rl_assort, "field 'rl_assort'", RelativeLayout.class);
		target.rl_servicedesc = Utils.findRequiredViewAsType(source, R.id.rl_servicedesc, "field 'rl_servicedesc'", RelativeLayout.class);
		target.rl_ownerthink = Utils.findRequiredViewAsType(source, R.id.rl_ownerthink, "field 'rl_ownerthink'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ZfPublishTwoFgNew target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any second unbind call hit the IllegalStateException above.
		this.target = null;

		target.ll_root = null;
		target.rl_title = null;
		target.tv_title_state = null;
		target.rl_desc = null;
		target.tv_desc_state = null;

		target.rl_assort = null;
		target.rl_servicedesc = null;
		target.rl_ownerthink = null;

		// The listeners are removed through the saved views because the target's row fields were
		// already set to null above.
		titleView.setOnClickListener(null);
		titleView = null;
		descView.setOnClickListener(null);
		descView = null;
	}
}
