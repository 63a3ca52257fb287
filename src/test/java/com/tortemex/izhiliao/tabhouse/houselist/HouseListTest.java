/*
 * Robolectric tests of HouseListActivity for sale listings. setUp adds one listing for each
 * non-free status next to the free seeded 900: 901 and 905 with status 1, 905 also booked on top
 * for today, 902 with status 6, 903 with status 4 and 904 with status 3. It then opens the screen
 * with type "1". Tests read the tab titles, each a label joined to its count, and each tab's
 * RecyclerView through page, which switches the ViewPager and waits for the fragment's view. Row
 * actions (take down, delete, promote, republish, show a violation, edit) are checked against the
 * server store and the refreshed tab counts.
 */
package com.tortemex.izhiliao.tabhouse.houselist;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.top.TopSuccessActivity;
import com.tortemex.izhiliao.tabmy.meallist.MealListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Job: the agent's sale listings by status, with their counts and item actions. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {
    private StubServer server;
    /**
     * Started in setUp; the test for missing price and area starts a second screen after adding
     * more listings.
     */
    private HouseListActivity screen;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
        // Seeded: 900 free. Published earlier: one listing in each other status.
        Listings.add(server, "1", "901", "1", "推广中的两房");
        Listings.add(server, "1", "905", "1", "置顶的两房");
        // Booking 905 on top for today moves it to the second tab, so the first tab shows only
        // 901.
        Listings.top(server, "1", "905", LocalDate.now());
        Listings.add(server, "1", "902", "6", "下架的两房");
        Listings.add(server, "1", "903", "4", "违规的两房");
        Listings.add(server, "1", "904", "3", "过期的两房");
        screen = start(HouseListActivity.class, new Intent(app(), HouseListActivity.class).putExtra("type", "1"));
    }

    /**
     * Reads every tab's text at each call, so waits can poll it until the counts arrive.
     */
    private List<String> titles() {
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The list of the status page at the index, swiped to (at once: the test host draws no slide). */
    private ViewGroup page(int index) {
        screen.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(index, false);
        // A pager fragment has no view until its page is created; the wait keeps findViewById off
        // a null view.
        waitUntil(() -> screen.pagerAdapter.getItem(index).getView() != null);
        return screen.pagerAdapter.getItem(index).getView().findViewById(R.id.rv_recycler);
    }

    private String status(String id) {
        // Reads the status from the server store, not from the screen.
        return server.store.find("saleHouses", "id", id).get("status").getAsString();
    }

    @Test
    public void listingsShowUnderTheirStatusWithTheCounts() {
        // Waits for the first tab's count before comparing all six titles, since the titles change
        // once the counts load.
        waitUntil(() -> titles().get(0).equals("端口1"));
        assertEquals(Arrays.asList("端口1", "置顶1", "免费1", "下架1", "违规1", "过期1"), titles());
        String[] shown = {"推广中的两房", "置顶的两房", "翠湖山庄精装两房南向采光好", "下架的两房", "违规的两房", "过期的两房"};
        // Each page must show its own listing and none of the other five, so each status lands in
        // exactly one tab.
        for (int i = 0; i < shown.length; i++) {
            ViewGroup list = page(i);
            Listings.row(list, shown[i]);
            for (String other : shown) {
                if (!other.equals(shown[i])) {
                    assertNull(other, Listings.find(list, other));
                }
            }
        }
        // The top listing's left action offers to replace the top booking.
        assertEquals("替换置顶", ((TextView) Listings.row(page(1), "置顶的两房").findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void aListingWithoutPriceOrAreaShowsNoneInARecycledRow() {
        JsonObject bare = Listings.add(server, "1", "906", "1", "没填价格的两房");
        // Listings.add returns the very object it put in the store, so removing fields here
        // changes the stored listing.
        bare.remove("totalPrice");
        bare.remove("buildArea");
        // Eight more listings, 910 to 917, make the list long enough that the bare one is reached
        // only by scrolling, on a row that may have shown a priced listing before.
        for (int i = 0; i < 8; i++) {
            Listings.add(server, "1", "91" + i, "1", "推广中的两房" + i);
        }
        // Restarted so that the first load already includes the added listings.
        screen = start(HouseListActivity.class, new Intent(app(), HouseListActivity.class).putExtra("type", "1"));
        ViewGroup list = page(0);
        Listings.row(list, "推广中的两房7");
        // Scrolls at most 50 times by 100 pixels and stops as soon as the bare row is on screen.
        for (int i = 0; i < 50 && Listings.find(list, "没填价格的两房") == null; i++) {
            list.scrollBy(0, 100);
        }
        View row = Listings.row(list, "没填价格的两房");
        // Empty texts show that price and area are cleared for a listing without them, not left
        // over from an earlier listing.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void pullingDownFromARowReloadsTheList() {
        ViewGroup list = page(0);
        View row = Listings.row(list, "推广中的两房");
        // Listing 907 is added after the list has loaded, so it can appear only after a reload.
        Listings.add(server, "1", "907", "1", "新推广的两房");
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        // A drag from the row's centre down 400 pixels, in ten 40-pixel steps 10 ms apart, then a
        // release.
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 10, MotionEvent.ACTION_MOVE, x, y + step * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 110, MotionEvent.ACTION_UP, x, y + 400, 0));
        waitUntil(() -> Listings.find(page(0), "新推广的两房") != null);
    }

    @Test
    public void takingDownMovesAListingToOffShelf() {
        // On a promoted row, tv_left takes the listing down; after the confirm, the off-shelf tab
        // counts 2 and the first tab 0.
        click(Listings.row(page(0), "推广中的两房").findViewById(R.id.tv_left));
        clickInLatestDialog(R.id.tv_confirm);
        waitUntil(() -> titles().get(3).equals("下架2"));
        assertEquals("6", status("901"));
        assertEquals("端口0", titles().get(0));
        Listings.row(page(3), "推广中的两房");
    }

    @Test
    public void deletingRemovesAListing() {
        // On an off-shelf row, tv_left deletes it: the store entry is gone, and the tab count
        // drops to 0.
        click(Listings.row(page(3), "下架的两房").findViewById(R.id.tv_left));
        clickInLatestDialog(R.id.tv_confirm);
        waitUntil(() -> titles().get(3).equals("下架0"));
        assertNull(server.store.find("saleHouses", "id", "902"));
        waitUntil(() -> Listings.find(page(3), "下架的两房") == null);
    }

    @Test
    public void promotingBeyondThePlanQuotaOffersToBuyAPlan() {
        // The plan promotes 2 listings, and 901 and 905 are promoted.
        server.store.find("agentMeals", "agentId", "10001").addProperty("mealSpreadNum", "2");
        click(Listings.row(page(2), "翠湖山庄精装两房南向采光好").findViewById(R.id.tv_left));
        // Waits for the specific dialog whose confirm reads 购买套餐, not just any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null
                && "购买套餐".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText()));
        assertEquals("您的套餐推广房源数已用完，购买套餐后可继续推广",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The refusal leaves 900's status at "0".
        assertEquals("0", status("900"));
        clickInLatestDialog(R.id.tv_confirm);
        awaitStarted(MealListActivity.class);
    }

    @Test
    public void afterBuyingATopTheListShowsTheTopStatus() {
        Listings.row(page(0), "推广中的两房");
        // Tapping the action on the top-success screen brings the list back on its second page,
        // which shows the top listing.
        click(start(TopSuccessActivity.class).findViewById(R.id.tv_action));
        waitUntil(() -> screen.<ViewPager>findViewById(R.id.vp_viewpager).getCurrentItem() == 1);
        Listings.row(page(1), "置顶的两房");
    }

    @Test
    public void republishingShowingAViolationAndEditingReachTheirListings() {
        JsonObject violation = server.store.find("saleHouses", "id", "903");
        // The reason is set in the store before the violation dialog reads it.
        violation.addProperty("breakRuleReason", "房源图片与实际不符");
        violation.addProperty("breakRuleTime", "1700000000");

        // On an expired row, tv_left republishes it: 904 becomes status 0, the expired tab counts
        // 0 and the free tab 2.
        click(Listings.row(page(5), "过期的两房").findViewById(R.id.tv_left));
        waitUntil(() -> titles().get(5).equals("过期0"));
        assertEquals("0", status("904"));
        assertEquals("免费2", titles().get(2));

        // tv_middle on a violation row opens a dialog that shows the stored reason.
        click(Listings.row(page(4), "违规的两房").findViewById(R.id.tv_middle));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason) != null);
        assertEquals("房源图片与实际不符", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // tv_edit starts EsfPublishActivity with listing 903 as its "houseDetail" extra.
        click(Listings.row(page(4), "违规的两房").findViewById(R.id.tv_edit));
        HouseDetailBean.HouseDetail edited = awaitStarted(EsfPublishActivity.class).getParcelableExtra("houseDetail");
        assertEquals("903 违规的两房", edited.id + " " + edited.sourceTitle);
    }
}
