/*
 * Robolectric tests of the dig game's floating entry on the main screen and of a draw that credits
 * coins. FloatAdWindow is a single process-wide instance, so setUp dismisses it and clears its
 * private lastShownDate by reflection, and floatingEntry() reads its private adView. openMain()
 * resets AppGlobals.currentPage to 0 and waits for it to change: after the status answer the tests
 * see 2 when not dug today and 1 when dug. keepPrizes() trims the server's prize table so a draw
 * can only yield one prize.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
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
import com.google.gson.JsonObject;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.UfasoftStatusBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.accountdetail.AccountDetailActivity;
import com.tortemex.izhiliao.tabmy.award.AwardActivity;
import com.tortemex.izhiliao.tabmy.ufasoftcustomer.UfasoftCustomerActivity;
import com.tortemex.izhiliao.view.FloatAdWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Jobs: the dig game's floating entry on the main screen, and a draw credited to the account. */
@RunWith(RobolectricTestRunner.class)
public class UfasoftTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        // The entry is process-wide: take it off the screen and forget a close of an earlier test.
        FloatAdWindow.getInstance().dismiss();
        floatField("lastShownDate").set(FloatAdWindow.getInstance(), null);
    }

    /**
     * The field is looked up by name on FloatAdWindow and made accessible. A renamed field fails
     * with an exception here.
     */
    private static java.lang.reflect.Field floatField(String name) throws Exception {
        java.lang.reflect.Field field = FloatAdWindow.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The main screen, once mineral/status has answered. */
    private static MainTabActivity openMain() {
        AppGlobals.currentPage = 0;
        MainTabActivity main = start(MainTabActivity.class);
        // A change from 0 shows that the status answer has been applied.
        waitUntil(() -> AppGlobals.currentPage != 0);
        return main;
    }

    private static View floatingEntry() throws Exception {
        return (View) floatField("adView").get(FloatAdWindow.getInstance());
    }

    /** Leaves the dig game only the prize with the description (or the kind). */
    private void keepPrizes(String prize) {
        JsonArray prizes = server.store.data.getAsJsonObject("mineral").getAsJsonArray("prizes");
        // The loop walks backwards so that removing an entry never shifts one not yet checked. A
        // rule stays if its kind or its desc equals the given prize, for example "50知了币".
        for (int i = prizes.size() - 1; i >= 0; i--) {
            JsonObject rule = prizes.get(i).getAsJsonObject();
            if (!prize.equals(rule.get("kind").getAsString()) && !(rule.has("desc") && prize.equals(rule.get("desc").getAsString()))) {
                prizes.remove(i);
            }
        }
    }

    /** The game, opened from the main screen's floating entry. */
    private static UfasoftActivity openGame() throws Exception {
        openMain();
        click(floatingEntry());
        return (UfasoftActivity) launch(awaitStarted(UfasoftActivity.class));
    }

    private static void assertDials(String number) {
        // The next started intent must be a dial intent whose data is "tel:" followed by the
        // number.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void theFloatingEntryShowsOnTheMainScreenAndClosingHidesItForTheDay() throws Exception {
        loginAs(AGENT);
        openMain();
        assertEquals(2, AppGlobals.currentPage); // not dug today: the still picture
        assertTrue(!FloatAdWindow.getInstance().isDismissed());
        // The close button is inside the entry view, and tapping it dismisses the window.
        click(floatingEntry().findViewById(R.id.iv_close));
        assertTrue(FloatAdWindow.getInstance().isDismissed());

        // Even with lastShownDate cleared, reopening the main screen keeps the entry dismissed, so
        // the close is remembered beyond that field.
        floatField("lastShownDate").set(FloatAdWindow.getInstance(), null); // as after a restart
        openMain();
        assertTrue(FloatAdWindow.getInstance().isDismissed());
    }

    @Test
    public void aDrawCreditsItsPrizeToTheAccountDetail() throws Exception {
        // The table is trimmed before the game opens, so the draw can only be the 50-coin prize.
        keepPrizes("50知了币");
        loginAs(AGENT);
        openMain();
        click(floatingEntry());
        Intent toGame = awaitStarted(UfasoftActivity.class);
        UfasoftStatusBean status = toGame.getParcelableExtra("UFASOFTSTATUS");
        // The status reaches the game as an extra, and "2" marks not dug today.
        assertEquals("2", status.digStatus);
        UfasoftActivity game = (UfasoftActivity) launch(toGame);
        // The scrolling texts load after the game starts. Each one shows a masked mobile and its
        // prize.
        waitUntil(() -> game.danmakuTexts != null);
        assertTrue(game.danmakuTexts.contains("139****0091 挖到了50知了币"));

        click(game.findViewById(R.id.btn));
        waitUntil(() -> "恭喜您挖到50知了币".equals(latestToast()));
        // After a dig the start button is hidden.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.btn).getVisibility());
        // coinGift ends at 70 after the 50-coin prize, so it stood at 20 before.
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
        // The newest account record is the dig, credited with +50.
        assertEquals("+50", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void anAgentWithoutAPlanIsOfferedTheSalesContactAndDigsOnceADay() throws Exception {
        loginAs(UNVERIFIED_AGENT);
        keepPrizes("10知了币"); // a win, so the rewards screen lists it and leads on to the customers
        AppGlobals.updateChecked = false; // the offer shows once a process
        UfasoftActivity game = openGame();
        // The test calls the focus callback directly. The sales offer popup shown from it is then
        // found as the app's latest popup.
        game.onWindowFocusChanged(true); // the window gains focus
        View offer = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        waitUntil(offer::isLaidOut); // drawn
        click(offer.findViewById(R.id.tv_confirm));
        // Confirming the offer dials the sales contact.
        assertDials("4000000000");

        click(game.findViewById(R.id.btn));
        waitUntil(() -> "恭喜您挖到10知了币".equals(latestToast()));
        // Reopening from the main screen now reports dug today, page 1, and keeps the button
        // hidden, so only one dig a day is offered.
        UfasoftActivity again = openGame();
        assertEquals(1, AppGlobals.currentPage); // dug today: the digging picture and no start
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn).getVisibility());

        // The first game instance is still used to open the rewards screen.
        click(game.findViewById(R.id.iv_award));
        AwardActivity awards = (AwardActivity) launch(awaitStarted(AwardActivity.class));
        waitUntil(() -> "10".equals(((TextView) awards.findViewById(R.id.tv_coin_total)).getText().toString()));
        click(awards.findViewById(R.id.ll_customer));
        UfasoftCustomerActivity customers = (UfasoftCustomerActivity) launch(awaitStarted(UfasoftCustomerActivity.class));
        TextView action = customers.findViewById(R.id.tv_action);
        // The action shows once the customers load. For this agent it offers 联系销售, which dials the
        // same number.
        waitUntil(() -> action.getVisibility() == View.VISIBLE);
        assertEquals("联系销售", action.getText().toString());
        click(action);
        assertDials("4000000000");
    }
}
