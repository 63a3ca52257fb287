package com.tortemex.izhiliao.tabhouse.ufasoft;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.UfasoftStatusBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.accountdetail.AccountDetailActivity;
import com.tortemex.izhiliao.tabmy.award.AwardActivity;
import com.tortemex.izhiliao.view.FloatAdWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs: the dig game's floating entry on the main screen, and a draw credited to the account. */
@RunWith(RobolectricTestRunner.class)
public class UfasoftTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        loginAs(AGENT);
        // The entry is process-wide: take it off the screen and forget a close of an earlier test.
        FloatAdWindow.getInstance().dismiss();
        floatField("lastShownDate").set(FloatAdWindow.getInstance(), null);
    }

    private static java.lang.reflect.Field floatField(String name) throws Exception {
        java.lang.reflect.Field field = FloatAdWindow.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The main screen, once mineral/status has answered. */
    private static MainTabActivity openMain() {
        AppGlobals.currentPage = 0;
        MainTabActivity main = start(MainTabActivity.class);
        waitUntil(() -> AppGlobals.currentPage != 0);
        return main;
    }

    private static View floatingEntry() throws Exception {
        return (View) floatField("adView").get(FloatAdWindow.getInstance());
    }

    @Test
    public void theFloatingEntryShowsOnTheMainScreenAndClosingHidesItForTheDay() throws Exception {
        openMain();
        assertEquals(2, AppGlobals.currentPage); // not dug today: the still picture
        assertTrue(!FloatAdWindow.getInstance().isDismissed());
        click(floatingEntry().findViewById(R.id.iv_close));
        assertTrue(FloatAdWindow.getInstance().isDismissed());

        floatField("lastShownDate").set(FloatAdWindow.getInstance(), null); // as after a restart
        openMain();
        assertTrue(FloatAdWindow.getInstance().isDismissed());
    }

    @Test
    public void aDrawCreditsItsPrizeToTheAccountDetail() throws Exception {
        JsonArray prizes = server.store.data.getAsJsonObject("mineral").getAsJsonArray("prizes");
        for (int i = prizes.size() - 1; i >= 0; i--) {
            if (prizes.get(i).getAsJsonObject().get("kind").getAsString().equals("coin")
                    && prizes.get(i).getAsJsonObject().get("coin").getAsInt() == 50) {
                continue;
            }
            prizes.remove(i);
        }
        openMain();
        floatingEntry().performClick();
        Intent toGame = awaitStarted(UfasoftActivity.class);
        UfasoftStatusBean status = toGame.getParcelableExtra("UFASOFTSTATUS");
        assertEquals("2", status.digStatus);
        UfasoftActivity game = (UfasoftActivity) launch(toGame);
        waitUntil(() -> game.danmakuTexts != null);
        assertTrue(game.danmakuTexts.contains("139****0091 挖到了50知了币"));

        click(game.findViewById(R.id.btn));
        waitUntil(() -> "恭喜您挖到50知了币".equals(latestToast()));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn).getVisibility());
        assertEquals(70, server.store.find("wallets", "agentId", "10001").get("coinGift").getAsInt());

        click(game.findViewById(R.id.iv_award));
        AwardActivity awards = (AwardActivity) launch(awaitStarted(AwardActivity.class));
        waitUntil(() -> "50".equals(((TextView) awards.findViewById(R.id.tv_coin_total)).getText().toString()));
        click(awards.findViewById(R.id.ll_coin));
        AccountDetailActivity detail = (AccountDetailActivity) launch(awaitStarted(AccountDetailActivity.class));
        RecyclerView records = detail.findViewById(R.id.rv_recycler);
        waitUntil(() -> records.findViewHolderForAdapterPosition(0) != null);
        View newest = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("知了挖掘机", ((TextView) newest.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("+50", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
    }
}
