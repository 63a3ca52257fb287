/*
 * Connects EsfPublishTwoFgNew to its inflated layout. The constructor looks up each view by id,
 * writes it into the matching fragment field, and wires the five clickable rows to the fragment's
 * OnClick through debouncing listeners. unbind reverses both steps: it nulls the fragment's view
 * fields and removes the row listeners, so the fragment no longer holds on to the old view tree. A
 * binding can be released only once.
 */
package com.tortemex.izhiliao.tabhouse.esfpublishtwo;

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

public class EsfPublishTwoFgNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks this binding as already released.
     */
    private EsfPublishTwoFgNew target;
    /**
     * The five row views are kept only so that unbind can remove the click listeners attached to
     * them; the fragment's own fields are cleared separately.
     */
    private View titleClickView;
    private View descClickView;
    private View assortClickView;
    private View serviceClickView;
    private View ownerThinkClickView;

    /**
     * The lookups are the required kind and castView checks each row's type, so binding fails if
     * the passed view lacks any of these ids or holds a different view type.
     */
    @UiThread
    public EsfPublishTwoFgNew_ViewBinding(EsfPublishTwoFgNew target, View view) {
        this.target = target;
        target.ll_root = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        View rl_title = Utils.findRequiredView(view, R.id.rl_title, "field 'rl_title' and method 'OnClick'");
        target.rl_title = Utils.castView(rl_title, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        titleClickView = rl_title;
        // Butterknife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
        // does not reach OnClick twice; all five rows forward to the same OnClick, which switches
        // on the view id.
        rl_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_title_state = Utils.findRequiredViewAsType(view, R.id.tv_title_state, "field 'tv_title_state'", TextView.class);
        View rl_desc = Utils.findRequiredView(view, R.id.rl_desc, "field 'rl_desc' and method 'OnClick'");
        target.rl_desc = Utils.castView(rl_desc, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
        descClickView = rl_desc;
        rl_desc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_desc_state = Utils.findRequiredViewAsType(view, R.id.tv_desc_state, "field 'tv_desc_state'", TextView.class);
        View rl_assort = Utils.findRequiredView(view, R.id.rl_assort, "field 'rl_assort' and method 'OnClick'");
        target.rl_assort = Utils.castView(rl_assort, R.id.rl_assort, "field 'rl_assort'", RelativeLayout.class);
        assortClickView = rl_assort;
        rl_assort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_assort_state = Utils.findRequiredViewAsType(view, R.id.tv_assort_state, "field 'tv_assort_state'", TextView.class);
        View rl_servicedesc = Utils.findRequiredView(view, R.id.rl_servicedesc, "field 'rl_servicedesc' and method 'OnClick'");
        target.rl_servicedesc = Utils.castView(rl_servicedesc, R.id.rl_servicedesc, "field 'rl_servicedesc'", RelativeLayout.class);
        serviceClickView = rl_servicedesc;
        rl_servicedesc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_servicedesc_state = Utils.findRequiredViewAsType(view, R.id.tv_servicedesc_state, "field 'tv_servicedesc_state'", TextView.class);
        View rl_ownerthink = Utils.findRequiredView(view, R.id.rl_ownerthink, "field 'rl_ownerthink' and method 'OnClick'");
        target.rl_ownerthink = Utils.castView(rl_ownerthink, R.id.rl_ownerthink, "field 'rl_ownerthink'", RelativeLayout.class);
        ownerThinkClickView = rl_ownerthink;
        rl_ownerthink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_ownerthink_state = Utils.findRequiredViewAsType(view, R.id.tv_ownerthink_state, "field 'tv_ownerthink_state'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        EsfPublishTwoFgNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ll_root = null;
            target.rl_title = null;
            target.tv_title_state = null;
            target.rl_desc = null;
            target.tv_desc_state = null;
            target.rl_assort = null;
            target.tv_assort_state = null;
            target.rl_servicedesc = null;
            target.tv_servicedesc_state = null;
            target.rl_ownerthink = null;
            target.tv_ownerthink_state = null;
            // Each anonymous listener captured the fragment through the constructor parameter, so
            // it is detached here to drop that reference along with the view.
            this.titleClickView.setOnClickListener(null);
            this.titleClickView = null;
            this.descClickView.setOnClickListener(null);
            this.descClickView = null;
            this.assortClickView.setOnClickListener(null);
            this.assortClickView = null;
            this.serviceClickView.setOnClickListener(null);
            this.serviceClickView = null;
            this.ownerThinkClickView.setOnClickListener(null);
            this.ownerThinkClickView = null;
        }
    }
}
