/*
 * Tests buying housekeeper showcase days. plan sets the static MyApplication.mealBean type, which
 * HouseKeeperActivity's pages check before they open RegionKeeperActivity. openAreasWithThreeDays
 * opens the region screen on sale areas and picks days 1 to 3 of next month; advantage rewrites
 * the agent's stored auth info and logs in again; coins reads the wallet balance from the stub
 * store. Every outcome is checked through the store's seneschals list and wallet coin as well as
 * through the screens. tearDown clears mealBean, because the static field would otherwise carry
 * over into the next test.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.tapCalendarDay;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.tabmy.advantage.AdvantageActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;
import com.tortemex.izhiliao.tabmy.regionkeeper.RegionKeeperActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Job: buying housekeeper showcase days in an area, business district or community. */
@RunWith(RobolectricTestRunner.class)
public class HouseKeeperTest {
    /**
     * The first day of next month; the right arrow moves the calendar forward one month, so the
     * chosen days fall in the month on screen.
     */
    private final LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
    }

    @After
    public void tearDown() {
        // The static plan would otherwise outlive this test.
        MyApplication.mealBean = null;
    }

    private void plan(String type) {
        // Only the type field is set; the tests show that "2" blocks the sale page and "1" lets it
        // through.
        MyApplication.mealBean = JsonUtils.fromJson("{\"type\": \"" + type + "\"}", MealBean.class);
    }

    /** The page of the type (sale "1", rental "2"), swiped to. */
    private View page(HouseKeeperActivity keeper, String type) {
        // The fragments are matched by their type argument instead of by position.
        List<Fragment> pages = keeper.getSupportFragmentManager().getFragments();
        for (int i = 0; i < pages.size(); i++) {
            if (type.equals(pages.get(i).getArguments().getString("type"))) {
                // Moves the pager without animation so the page is current before its views are
                // clicked.
                keeper.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(i, false);
                return pages.get(i).getView();
            }
        }
        // Fails the test if no page carries the asked type.
        throw new AssertionError("no page " + type);
    }

    /** The region screen as a housekeeper page starts it (sale listings, areas), days 1-3 of next month chosen. */
    private RegionKeeperActivity openAreasWithThreeDays() {
        // Uses the from and type extras "1" and "1", matching what a sale page's area entry sends.
        Intent intent = new Intent(app(), RegionKeeperActivity.class).putExtra("from", "1").putExtra("type", "1");
        RegionKeeperActivity region = start(RegionKeeperActivity.class, intent);
        // Waits for the per-day price to load before tapping the calendar.
        waitUntil(() -> region.<TextView>findViewById(R.id.tv_price_day).getText().length() > 0);
        click(region.findViewById(R.id.iv_right_arrow));
        // Tapping the first and the third day selects a range of three days; at 20 coins a day,
        // this costs 60.
        tapCalendarDay(region.<CalendarView>findViewById(R.id.calendarView), first);
        tapCalendarDay(region.<CalendarView>findViewById(R.id.calendarView), first.plusDays(2));
        return region;
    }

    private void advantage(String text, String state) {
        // Edits the stored profile in place, then logs in again so the app picks up the new auth
        // info.
        JsonObject auth = server.store.find("agents", "mobile", AGENT).getAsJsonObject("profile").getAsJsonObject("authInfo");
        auth.addProperty("personalAdvantage", text);
        auth.addProperty("personalAdvantageState", state);
        loginAs(AGENT);
    }

    private int coins() {
        // Reads the coin balance of the wallet whose agentId is 10001 straight from the store.
        return server.store.find("wallets", "agentId", "10001").get("coin").getAsInt();
    }

    @Test
    public void thePlanTypeDecidesWhichPagesSellShowcases() {
        // With type "2", the sale page refuses with a toast and starts nothing, while the rental
        // page's area entry opens the region screen with from "2" and type "2".
        plan("2");
        HouseKeeperActivity keeper = start(HouseKeeperActivity.class);
        click(page(keeper, "1").findViewById(R.id.rl_district));
        assertEquals("该用户套餐暂时不能购买二手房管家展位", latestToast());
        assertNull(nextStarted());
        click(page(keeper, "2").findViewById(R.id.rl_area));
        Intent rental = awaitStarted(RegionKeeperActivity.class);
        assertEquals("2", rental.getStringExtra("from"));
        assertEquals("2", rental.getStringExtra("type"));

        // Changing the static plan is enough: the same activity now lets the sale page's rl_lp
        // entry through, with from "1" and type "3".
        plan("1");
        click(page(keeper, "1").findViewById(R.id.rl_lp));
        Intent sale = awaitStarted(RegionKeeperActivity.class);
        assertEquals("1", sale.getStringExtra("from"));
        assertEquals("3", sale.getStringExtra("type"));
    }

    @Test
    public void aMissingOrUnapprovedAdvantageStopsThePurchase() {
        // Empty text with state "0" asks the agent to write an advantage, and confirming opens
        // AdvantageActivity; state "3" reports a review in progress and "2" a rejection.
        advantage("", "0");
        click(openAreasWithThreeDays().findViewById(R.id.tv_top));
        assertEquals("请先写“个人优势”", ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        clickInLatestDialog(R.id.tv_confirm);
        awaitStarted(AdvantageActivity.class);

        advantage("熟悉南山二手房", "3");
        click(openAreasWithThreeDays().findViewById(R.id.tv_top));
        assertEquals("个人优势正在审核中，审核通过后才能购买。",
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());

        advantage("熟悉南山二手房", "2");
        click(openAreasWithThreeDays().findViewById(R.id.tv_top));
        assertEquals("个人优势被驳回，请重新填写。", ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        // None of the three blocked attempts leaves a showcase record or takes any coins.
        assertEquals(0, server.store.list("seneschals").size());
        assertEquals(120, coins());
    }

    @Test
    public void tooFewCoinsOffersThePayScreenAndTheServerRefuses() {
        // A balance of 50 is below the 60 that three days cost, so the screen shows 60.0 and the
        // pay row.
        server.store.find("wallets", "agentId", "10001").addProperty("coin", 50);
        RegionKeeperActivity region = openAreasWithThreeDays();
        assertEquals("60.0", region.<TextView>findViewById(R.id.tv_money).getText().toString());
        assertEquals(View.VISIBLE, region.findViewById(R.id.ll_pay).getVisibility());

        // Tapping buy anyway ends in the low-balance toast, and the store shows no record and no
        // change in coins.
        click(region.findViewById(R.id.tv_top));
        waitUntil(() -> "知了币余额不足，请先充值".equals(latestToast()));
        click(region.findViewById(R.id.tv_pay));
        // The pay screen is started with a from extra of 2.
        assertEquals(2, awaitStarted(PayActivity.class).getIntExtra("from", 0));
        assertEquals(0, server.store.list("seneschals").size());
        assertEquals(50, coins());
    }

    @Test
    public void switchingRegionDropsTheChosenDays() {
        RegionKeeperActivity region = openAreasWithThreeDays();
        RecyclerView regions = region.findViewById(R.id.rv_recycler);
        // Picking another region resets the chosen days to 0 and the price to 0.0.
        click(regions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_top));
        assertEquals("0天", region.<TextView>findViewById(R.id.tv_day).getText().toString());
        assertEquals("0.0", region.<TextView>findViewById(R.id.tv_money).getText().toString());

        // With no days chosen, buying only shows a toast and nothing reaches the store.
        click(region.findViewById(R.id.tv_top));
        assertEquals("请选择管家天数", latestToast());
        assertEquals(0, server.store.list("seneschals").size());
    }

    @Test
    public void aShowcasePurchaseTakesTheCoinsAndShowsOnTheSalePage() {
        RegionKeeperActivity region = openAreasWithThreeDays();
        // 120 coins at 20 a day for three days leave 60, and the store gains three seneschal
        // records, one for each day.
        assertEquals("120", region.<TextView>findViewById(R.id.tv_account).getText().toString());
        assertEquals("20知了币/天", region.<TextView>findViewById(R.id.tv_price_day).getText().toString());
        click(region.findViewById(R.id.tv_top));
        waitUntil(region::isFinishing);
        // The region screen finishes with RESULT_OK after a successful purchase.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(region).getResultCode());
        assertEquals(60, coins());
        assertEquals(3, server.store.list("seneschals").size());

        HouseKeeperActivity keeper = start(HouseKeeperActivity.class);
        // The sale page now lists one district, while the rental page's list never gets an
        // adapter.
        RecyclerView areas = page(keeper, "1").findViewById(R.id.rv_district);
        waitUntil(() -> areas.getAdapter() != null);
        assertEquals(1, areas.getAdapter().getItemCount());
        assertTrue(page(keeper, "2").<RecyclerView>findViewById(R.id.rv_district).getAdapter() == null);
    }
}
