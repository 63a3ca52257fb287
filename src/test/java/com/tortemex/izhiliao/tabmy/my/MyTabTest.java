/*
 * Robolectric tests of the my tab inside MainTabActivity, run against the stub server. One test
 * logs in the verified agent, checks the header figures and the unread badge, then clicks every
 * row and asserts which screen each one starts. A second logs in the unverified agent and checks
 * that three gated rows show a ConfirmDialog instead of navigating. A third checks that a stale
 * identity label is refreshed from the server. openMyTab opens the tab and waits for its data, and
 * opens pairs a click with the started intent it expects.
 */
package com.tortemex.izhiliao.tabmy.my;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.tabhome.sysnotice.SysNoticeActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmain.web.WebActivity;
import com.tortemex.izhiliao.tabmy.account.AccountActivity;
import com.tortemex.izhiliao.tabmy.award.AwardActivity;
import com.tortemex.izhiliao.tabmy.discount.DiscountActivity;
import com.tortemex.izhiliao.tabmy.housekeeper.HouseKeeperActivity;
import com.tortemex.izhiliao.tabmy.meal.MyMealActivity;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.tabmy.myshare.MyShareActivity;
import com.tortemex.izhiliao.tabmy.set.SetActivity;
import com.tortemex.izhiliao.tabmy.topmanager.TopManagerActivity;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Job: the my tab, its figures and the screens its rows open; the identity gate on three rows. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Before
    public void setUp() {
        // Runs before each test, so the server is in place before any login or screen start.
        server();
    }

    /**
     * Starts MainTabActivity with the index extra set to TAB_MY. It returns only once tv_leaveday
     * exists and holds non-empty text, which the tests take as the sign that the tab's figures
     * have loaded.
     */
    private static MainTabActivity openMyTab() {
        MainTabActivity main = start(MainTabActivity.class, new Intent(app(), MainTabActivity.class).putExtra("index", MainTabActivity.TAB_MY));
        waitUntil(() -> main.findViewById(R.id.tv_leaveday) != null
                && !((TextView) main.findViewById(R.id.tv_leaveday)).getText().toString().isEmpty());
        return main;
    }

    /**
     * Clicks the view with the given id on screen and returns the intent that awaitStarted reports
     * for the expected class. Returning it lets a caller check its extras or launch it.
     */
    private static Intent opens(Activity screen, int row, Class<? extends Activity> expected) {
        click(screen.findViewById(row));
        return awaitStarted(expected);
    }

    @Test
    public void theMyTabShowsTheAgentAndTheUnreadCountAndEachRowOpensItsScreen() {
        loginAs(AGENT);
        MainTabActivity main = openMyTab();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // The agent's one listing on sale (12 clicks) and the days left of the plan that ends 2099-12-31.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_publish_count)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.tv_click_rate)).getText().toString());
        // The expected value is whole days from today to the plan's end, computed at run time, so
        // it changes on each day the test runs.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31))),
                ((TextView) main.findViewById(R.id.tv_leaveday)).getText().toString());
        TextView dot = main.findViewById(R.id.tv_dot);
        waitUntil(() -> "4".equals(dot.getText().toString())); // unread notices of types 1, 2 and 3
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Waits for the discount row separately, so the click on rl_discount below lands on a row
        // that is shown.
        waitUntil(() -> main.findViewById(R.id.rl_discount).getVisibility() == View.VISIBLE);

        opens(main, R.id.ll_head_click, MyDetailActivity.class);
        opens(main, R.id.iv_notice, SysNoticeActivity.class);
        opens(main, R.id.tv_dot, SysNoticeActivity.class);
        // The tab's faded badges leave the wallet's red header bar opaque.
        assertEquals(255, launch(opens(main, R.id.rl_wallet, AccountActivity.class)).findViewById(R.id.toolbar).getBackground().getAlpha());
        opens(main, R.id.rl_combo, MyMealActivity.class);
        opens(main, R.id.rl_discount, DiscountActivity.class);
        opens(main, R.id.rl_top, TopManagerActivity.class);
        // Cleared first so that the assertion after rl_job proves the click itself put the plan
        // into MyApplication.mealBean, not a value left by an earlier step.
        MyApplication.mealBean = null;
        opens(main, R.id.rl_job, HouseKeeperActivity.class);
        assertEquals("1", MyApplication.mealBean.type); // the plan in force, read before the housekeeper
        opens(main, R.id.rl_share, MyShareActivity.class);
        opens(main, R.id.rl_award, AwardActivity.class);
        // The calculator row opens WebActivity with AppConfig.calcUrl in its webUrl extra.
        assertEquals(AppConfig.calcUrl, opens(main, R.id.rl_calculator, WebActivity.class).getStringExtra("webUrl"));
        opens(main, R.id.rl_set, SetActivity.class);
        // The phone row starts a dial intent rather than an app screen, so the next started intent
        // is read directly and its action and tel data are checked.
        click(main.findViewById(R.id.ll_phone));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000,00000", dial.getDataString());
    }

    @Test
    public void anUnverifiedAgentIsSentToTheProfileByTheGatedRows() {
        loginAs(UNVERIFIED_AGENT);
        MainTabActivity main = openMyTab();
        // Each gated row must show a ConfirmDialog and start nothing. Confirming the dialog must
        // then open MyDetailActivity. Because the loop stays on the same tab, each row's dialog is
        // the latest one when its turn comes.
        for (int row : new int[]{R.id.rl_award, R.id.rl_top, R.id.rl_job}) {
            click(main.findViewById(row));
            assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
            assertNull(nextStarted());
            clickInLatestDialog(R.id.tv_confirm);
            awaitStarted(MyDetailActivity.class);
        }
    }

    @Test
    public void aLabelCachedUnverifiedLosesTheGrayMarkWhenTheServerReportsItVerified() {
        loginAs(AGENT);
        app().getMyBean().authInfo.idcardState = "0"; // the profile kept from before the identity was verified
        TextView idcard = openMyTab().findViewById(R.id.tv_idcard);
        // The gray mark is the label's left compound drawable. The test passes once the tab's
        // refresh from the server has cleared it.
        waitUntil(() -> idcard.getCompoundDrawables()[0] == null);
    }
}
