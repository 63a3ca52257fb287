/*
 * Assigns the activity's recycler and empty-text views by id, using the decor view as root in the
 * one-argument form, and clears them in unbind. Each lookup throws if the id is absent or the view
 * has another type.
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

public class XfListActivity_ViewBinding implements Unbinder {
    private XfListActivity target;

    @UiThread
    public XfListActivity_ViewBinding(XfListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public XfListActivity_ViewBinding(XfListActivity target, View source) {
        this.target = target;

        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", XRecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XfListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a second unbind throws instead of running
        // again.
        this.target = null;

        target.rv_recycler = null;
        target.tv_no_data = null;
    }
}
