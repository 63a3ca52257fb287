/*
 * Assigns the rv_recycler field of TopAllActivity from the layout and clears it on unbind.
 */
package com.tortemex.izhiliao.tabhouse.topall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class TopAllActivity_ViewBinding implements Unbinder {
    private TopAllActivity target;

    @UiThread
    public TopAllActivity_ViewBinding(TopAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopAllActivity_ViewBinding(TopAllActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is not a
        // RecyclerView, rather than leaving the field null.
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Target is read into a local first so the field can be nulled before the view reference
        // is cleared.
        TopAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recycler = null;
    }
}
