/*
 * Shows one of three bundled HTML asset pages in a zoomable WebView under a header bar, chosen by
 * the int extra "type" on the launching intent.
 */
package com.tortemex.izhiliao.tabmain.agreement;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;

public class AgreementActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    @Override
    protected void setLayout() {
        setView(R.layout.webview, TYPE_HEADER);
        setHeaderBar("使用协议");
    }

    @Override
    protected void processData() {
        // A missing extra defaults to 0, the agreement page; any value other than 0, 1 or 2
        // matches no case and leaves the WebView empty.
        int pageType = getIntent().getIntExtra("type", 0);

        WebSettings settings = wv_webview.getSettings();
        // Both zoom settings are set, which allows pinch zoom and gives the WebView its built-in
        // zoom controls.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        switch (pageType) {
            case 0:
                wv_webview.loadUrl("file:///android_asset/agreement.html");
                break;
            case 1:
                wv_webview.loadUrl("file:///android_asset/buy.html");
                break;
            case 2:
                wv_webview.loadUrl("file:///android_asset/coin.html");
                break;
        }
    }
}
