/*
 * Shows the page named by the "webUrl" extra in MyWebView. The URL is classified into a from code:
 * 1 for baike, 2 for the calculator, 3 for news. That code later decides what the right header
 * button shares. The WebViewClient keeps navigation inside the view, sends tel: links to the
 * dialer, records failing URLs for reload, and on baike pages records the list URL and switches
 * the header between detail and list. Back walks the WebView history, except on the recorded baike
 * list page, which closes the screen. On destroy the WebView cache databases and cache directory
 * are deleted.
 */
package com.tortemex.izhiliao.tabmain.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.FileUtils;
import com.tortemex.izhiliao.utils.NetworkUtil;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.MyWebView;
import com.tortemex.izhiliao.view.popupwindow.ShareNewsPw;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {
    private String title;
    private String webUrl;


    /**
     * Stays 0 when webUrl matches none of the three config URLs. In that case onRightButtonClick
     * does nothing.
     */
    int from;

    private String picUrl;
    private String shareContent;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.web_content)
    protected MyWebView myWebView;

    /**
     * currentTitle and currentUrl are refreshed in onPageFinished and used when sharing a baike
     * page.
     */
    private String currentTitle;
    private String currentUrl;
    /**
     * Set once: the first finished baike page whose URL contains "baike/list_".
     */
    private String baikeRedirectUrl;
    private NewsBean newsBean;

    @Override
    protected void setLayout() {
        setView(R.layout.web, TYPE_HEADER_PROGRESS);
    }

    @Override
    protected void setToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                //重定向页面返回时,直接finish退出
                if (myWebView.getUrl().equals(baikeRedirectUrl)) {
                    finish();
                } else {
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 定义js调用接口
     */
    final class JsBridge {

        /**
         * Registered under the name "java_obj" in processData, so page script calls it as
         * java_obj.getSource(...). The received string is logged and shown in a long toast.
         */
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void getSource(String html) {
            // html为js执行后返回的内容
            AppConfig.logInfo("html=", html);
            Toast.makeText(mContext, html, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void processData() {

        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("webUrl");
        // When true, the header gets the share icon and the right button becomes active. It
        // defaults to false when the extra is absent.
        boolean type = getIntent().getBooleanExtra("type", false);
        picUrl = getIntent().getStringExtra("imgPath");
        shareContent = getIntent().getStringExtra("content");
        newsBean = getIntent().getParcelableExtra("newsBean");

        //跳转类型
        if (webUrl.equals(AppConfig.baikeUrl)) {
            from = 1;
        } else if (webUrl.equals(AppConfig.calcUrl)) {
            from = 2;
            // isImg is true only for the calculator and is passed to every ShareNewsPw built on
            // this screen.
            isImg = true;
        } else if (webUrl.contains(AppConfig.newsUrl)) {
            from = 3;
        }
        if (type) {
            setHeaderBarIcon(title, R.mipmap.share_gray);
        } else {
            setHeaderBar(title);
        }

        myWebView.addJavascriptInterface(new JsBridge(), "java_obj");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above this lets captureWebView draw the whole document, not just the
            // visible part.
            MyWebView.enableSlowWholeDocumentDraw();
        }
        myWebView.loadWebUrl(webUrl);

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting on each page start keeps an error from an earlier load from showing
                // the error page for a later one.
                receivedError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in, and any failure shows the
                // permission toast. Every other URL is reloaded in this
                // WebView. Returning true stops the default handling.
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse(url);
                        intent.setData(data);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e1) {
                        toast("请开启打电话权限");
                    }
                } else {
                    myWebView.loadWebUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // errorURL is recorded for every error, but receivedError is set only when there
                // is no network. An error while online therefore shows no error page, though
                // reload would still use this URL.
                errorURL = failingUrl;
                if (!NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                    receivedError = true;
                    return;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also runs after a failed load, which is why the error page is
                // shown here rather than in onReceivedError.
                dismissLoadingPage();
                dismissLoading();
                if (receivedError) {
                    showErrorPage();
                }

                // Recorded for every page, but only the baike branch below updates the header and
                // title.
                currentUrl = url;
                //百科页面：记录重定向前的地址，详情页显示分享按钮
                if (1 == from) {
                    if (StringUtils2.isEmpty(baikeRedirectUrl)) {
                        // 百科跳转之前的url
                        if (view.getUrl().contains("baike/list_")) {
                            baikeRedirectUrl = view.getUrl();
                        }
                    }

                    // A URL ending in .shtml counts as a baike detail page. Its title is kept for
                    // sharing and the share icon appears; any other page gets the plain list
                    // header.
                    if (url.endsWith(".shtml")) {
                        currentTitle = view.getTitle();
                        setHeaderBarIcon("百科详情", R.mipmap.share_gray);
                    } else {
                        setHeaderBar("知了百科");
                    }

                }
            }
        });

    }

    private boolean isImg = false;
    boolean receivedError = false;
    private String errorURL;

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        showLoadingDialog();
        // Reloads the last URL reported by onReceivedError, not the page originally requested.
        myWebView.loadWebUrl(errorURL);
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        switch (from) {
            case 1:
                //百科
                newsBean = new NewsBean();
                newsBean.title = currentTitle;
                newsBean.srcSite = "知了百科";
                newsBean.newsUrl = currentUrl;
                ShareNewsPw pw = new ShareNewsPw(mContext, isImg, newsBean);
                pw.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                pw.setShareInfo(currentTitle, picUrl, "", currentUrl);
                break;
            case 2:
                //计算器
                savePic(captureWebView(myWebView));
                ShareNewsPw pw2 = new ShareNewsPw(mContext, isImg, newsBean);
                pw2.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                pw2.setImagePath(FileUtils.TEMP_CALCULATOR_IMG_PATH);
                break;
            case 3:
                //资讯
                if (newsBean != null && !StringUtils2.isEmpty(newsBean.createTime)) {
                    // Reformats newsBean.createTime in place to yyyy-MM-dd before sharing.
                    newsBean.createTime = DateUtils.formatDate(newsBean.createTime,"yyyy-MM-dd");
                }
                ShareNewsPw pw3 = new ShareNewsPw(mContext, isImg, newsBean);
                pw3.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                // Without a newsBean, the share link falls back to the original webUrl.
                pw3.setShareInfo(title, picUrl, shareContent, newsBean != null ? newsBean.newsUrl : webUrl);
                break;
        }

    }

    private void savePic(Bitmap bitmap1) {

        //判断sd卡是否存在
        boolean sdCardExist = FileUtils.isSdCardMounted();
        // Nothing is written when external storage is not mounted. Otherwise tempCalculator.jpg in
        // the cache dir is overwritten at JPEG quality 100, and I/O exceptions are printed and
        // ignored.
        if (sdCardExist) {
            String savePath = FileUtils.getCacheDir();
            File filePath = new File(savePath, "tempCalculator.jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filePath);
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The bitmap covers the full captured picture at 4 bytes per pixel. For example, a 1080×5000
     * page takes 1080×5000×4 = 21,600,000 bytes, about 21.6 MB.
     */
    public static Bitmap captureWebView(WebView webView) {
        Picture snapShot = webView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the sharing SDK, so share flows it starts can receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure during cache cleanup is printed instead of being thrown out of onDestroy.
            clearWebViewCache();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {
        //清理Webview缓存数据库
        try {
            // These calls go to the overriding deleteDatabase below, not to Context's version.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");

        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        String appCacheDir = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        File appCacheFile = new File(appCacheDir);
        if (appCacheFile.exists()) {
            deleteFile(appCacheFile);
        }
    }

    /**
     * Replaces Context.deleteDatabase: it looks for dbName inside the app's "database" directory
     * returned by getDir, and returns true only when that file existed.
     */
    @Override
    public boolean deleteDatabase(String dbName) {
        String databasePath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath() + File.separator + dbName;
        File databaseFile = new File(databasePath);
        if (databaseFile.exists()) {
            databaseFile.delete();
            return true;
        }
        return false;
    }

    /**
     * Deletes depth-first: a directory's children are removed before the directory itself, because
     * File.delete only removes empty directories.
     */
    private void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }


}
