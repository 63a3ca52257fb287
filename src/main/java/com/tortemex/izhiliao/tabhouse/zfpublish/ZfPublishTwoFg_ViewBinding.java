/*
 * Binds the fragment's four view fields by id inside the given source view and nulls them in
 * unbind. Unlike the activity binding, it has no constructor with a default root.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class ZfPublishTwoFg_ViewBinding implements Unbinder {
    private ZfPublishTwoFg target;

    @UiThread
    public ZfPublishTwoFg_ViewBinding(ZfPublishTwoFg target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, with
        // the quoted field name in the message.
        target.rv_timeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rv_timeline'", RecyclerView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfPublishTwoFg target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_timeline = null;
        target.et_title = null;
        target.tv_num = null;
        target.et_desc = null;
    }
}
