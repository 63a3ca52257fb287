/*
 * Drives WebActivity under Robolectric against a stub server. One test opens the page directly
 * with intent extras, then checks what the WebView loaded and how its client routes a tel: link
 * and an ordinary link. The other walks from the main screen's news entry through a paged news
 * list into a detail page, shares that page through a popup into a chat, and then checks the chat
 * bubble, the message's card attribute and the server's archive. Each test takes a fresh stub
 * server in setUp before any login or activity start, and expected URLs are built from that
 * server's base URL.
 */
package com.tortemex.izhiliao.tabmain.web;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.im.ui.ChatActivity;
import com.tortemex.izhiliao.im.ui.ConversationListActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.StubServer;

/** Job 32: web pages (the calculator from the my tab; the city's news from the house tab, one shared to a chat friend). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Kept so the tests can build expected URLs from server.url().
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * Builds the intent with the title, the boolean type flag and the webUrl extras, then starts
     * WebActivity through AppTestSupport.start and returns the running instance.
     */
    private static WebActivity open(String title, String url) {
        Intent intent = new Intent(app(), WebActivity.class).putExtra("title", title).putExtra("type", true)
                .putExtra("webUrl", url);
        return AppTestSupport.start(WebActivity.class, intent);
    }

    @Test
    public void calculatorLoadsThePageTheServerSettingNamesAndCallsFromTelLinks() throws Exception {
        WebView web = open("房贷计算器", AppConfig.calcUrl).findViewById(R.id.web_content);
        assertEquals(server.url() + "h5/calculator.html", shadowOf(web).getLastLoadedUrl());
        // Reads the loaded page back over HTTP, so the check covers the content the stub server
        // serves and not only the URL string.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("房贷计算器"));

        // Calling the client's override hook directly acts like the page following a link; a tel:
        // link must produce a dial intent instead of a load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        // A non-tel link is loaded into the same WebView, so the last loaded URL moves on to it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.baikeUrl);
        assertEquals(AppConfig.baikeUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cityNewsPageOnAndOneIsSharedToAChatFriend() {
        // The chat login needs an agent session first, and the archived chat gives the
        // conversation list a friend to pick later.
        AppTestSupport.loginToChat(AppTestSupport.loginAs(AppTestSupport.AGENT));
        AppTestSupport.deliverArchivedChat();
        // The index extra of 1 opens the main screen on the tab that holds ll_news.
        MainTabActivity main = AppTestSupport.start(MainTabActivity.class, new Intent(app(), MainTabActivity.class).putExtra("index", 1));
        click(main.findViewById(R.id.ll_news));
        Activity news = launch(awaitStarted(NewsActivity.class));
        RecyclerView rows = news.findViewById(R.id.rv_recycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 6); // the first five of the city's six and the footer
        // Scrolling to position 5, the footer, loads the next page: five rows plus the footer make
        // 6 items, and six rows plus the footer make 7.
        rows.smoothScrollToPosition(5);
        waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        // Scrolling back brings row 0 on screen again so clickRow can find its view holder.
        rows.scrollToPosition(0);
        clickRow(rows, 0);
        WebActivity page = (WebActivity) launch(awaitStarted(WebActivity.class));
        // Row 0 is the news item with id 701; its detail URL is the server base plus
        // news/detail?id=701.
        assertEquals(server.url() + "news/detail?id=701", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());

        // rl_right opens the share popup, and ll_second in that popup is the entry that leads to
        // the conversation list.
        click(page.findViewById(R.id.rl_right));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_second));
        ListView friends = launch(awaitStarted(ConversationListActivity.class)).findViewById(R.id.lv_conversation);
        // The first conversation is the friend from the archived chat, customer01 in the checks
        // below.
        clickRow(friends, 0);
        ListView chat = launch(awaitStarted(ChatActivity.class)).findViewById(com.hyphenate.easeui.R.id.ease_message_list);
        // The adapter's last position is the newest message, whose content text view shows the
        // shared news title.
        TextView last = chat.getAdapter().getView(chat.getCount() - 1, null, chat).findViewById(com.hyphenate.easeui.R.id.ease_tv_chatcontent);
        assertEquals("深圳二手房成交量环比上涨", last.getText().toString());
        // The empty-string default keeps contains() from running on null when the attribute is
        // absent.
        assertTrue(com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation("customer01").getLastMessage()
                .getStringAttribute("newsCard", "").contains("深圳房产网 2026-01-08"));
        // A one-element array lets the lambda store the archived message it finds.
        JsonObject[] archived = new JsonObject[1];
        // Polls the server's archive until a message with the shared title arrives.
        waitUntil(() -> (archived[0] = AppTestSupport.archived(null, "深圳二手房成交量环比上涨")) != null);
        assertEquals("customer01", archived[0].get("to").getAsString());

        // The header's back mark (the toolbar's navigation button) closes the list, which keeps the base's left hook.
        ArrayList<View> back = new ArrayList<>();
        // The navigation button is found by its content description, because it carries no id that
        // the test can look up.
        news.findViewById(R.id.toolbar).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(back.get(0));
        assertTrue(news.isFinishing());
    }
}
