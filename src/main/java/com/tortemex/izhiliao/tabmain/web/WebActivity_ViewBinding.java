/*
 * Butter Knife binding for WebActivity. The constructor finds ll_root and web_content in the
 * source view and assigns them to the activity's fields, failing if either view is missing or has
 * the wrong type. unbind clears both fields and the target.
 */
package com.tortemex.izhiliao.tabmain.web;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.view.MyWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // With no source view given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'myWebView'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // Only the first unbind succeeds; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.myWebView = null;
    }
}
