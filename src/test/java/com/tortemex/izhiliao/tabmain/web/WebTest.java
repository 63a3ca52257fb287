package com.tortemex.izhiliao.tabmain.web;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.im.ui.ConversationListActivity;
import com.tortemex.izhiliao.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Job 32: web pages (the calculator from the my tab; a news article shared to a chat friend). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    private static WebActivity open(String title, String url, NewsBean news) {
        Intent intent = new Intent(app(), WebActivity.class).putExtra("title", title).putExtra("type", true)
                .putExtra("webUrl", url).putExtra("newsBean", (Parcelable) news);
        return AppTestSupport.start(WebActivity.class, intent);
    }

    @Test
    public void calculatorLoadsThePageTheServerSettingNamesAndCallsFromTelLinks() throws Exception {
        WebView web = open("房贷计算器", AppConfig.calcUrl, null).findViewById(R.id.web_content);
        assertEquals(server.url() + "h5/calculator.html", shadowOf(web).getLastLoadedUrl());
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("房贷计算器"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.baikeUrl);
        assertEquals(AppConfig.baikeUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewsArticleIsSharedToAChatFriend() {
        NewsBean news = new NewsBean();
        news.title = "本市二手房成交量环比上涨";
        news.newsUrl = AppConfig.newsUrl;
        WebActivity web = open(news.title, news.newsUrl, news);
        click(web.findViewById(R.id.rl_right));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_second));
        Intent pick = nextStarted();
        assertEquals(ConversationListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(news.title, pick.<NewsBean>getParcelableExtra("newsBean").title);
    }
}
