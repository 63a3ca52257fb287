/*
 * Robolectric tests of the top manager and ReplaceListActivity, run against a StubServer. setUp
 * gives each test a fresh server, logs in as AGENT and seeds listing 905, topped for today and
 * tomorrow, plus listing 901. The first test goes from the manager's slot row through the replace
 * screen and back. It checks the server's topping records after the swap, then the manager's rows
 * once the result returns. The second test starts the replace screen directly with intent extras
 * and checks that scrolling to the footer loads a second page.
 */
package com.tortemex.izhiliao.tabmy.replace;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.returnResult;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.houselist.Listings;
import com.tortemex.izhiliao.tabmy.topmanager.TopManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Job: the top manager's slots, and handing a slot's days to another listing. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceTest {
    /**
     * Read once per test, so the topping booked in setUp and the day strings the first test
     * expects come from the same date.
     */
    private final LocalDate today = LocalDate.now();
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
        Listings.add(server, "1", "905", "1", "置顶的两房");
        // Two booked days, which is why the slot first shows 剩余时间：2天 and why the replace screen
        // lists two dates.
        Listings.top(server, "1", "905", today, today.plusDays(1));
        Listings.add(server, "1", "901", "1", "推广中的两房");
    }

    /** The listing booked on top on each day, from today, in day order. */
    private List<String> bookings() {
        List<String> days = new ArrayList<>();
        for (JsonElement e : server.store.list("toppings")) {
            JsonObject booking = e.getAsJsonObject();
            // Each entry is the day string, a space, then the listing id; the first test expects
            // the day in yyyyMMdd form.
            days.add(booking.get("day").getAsString() + " " + booking.get("houseId").getAsString());
        }
        // Natural string order: with fixed-width yyyyMMdd days in front, this sorts by day, so
        // today's entry comes before tomorrow's.
        days.sort(null);
        return days;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void replacingHandsTheChosenDaysOfASlotToAnotherListing() {
        TopManagerActivity manager = start(TopManagerActivity.class);
        ViewGroup slots = manager.findViewById(R.id.rv_recycler);
        View slot = Listings.row(slots, "置顶的两房");
        assertEquals("置顶位置：置顶前十位", text(slot, R.id.tv_site));
        assertEquals("置顶状态：置顶中", text(slot, R.id.tv_type));
        assertEquals("剩余时间：2天", text(slot, R.id.tv_limitday));

        click(slot.findViewById(R.id.tv_action));
        Intent started = awaitStarted(ReplaceListActivity.class);
        ReplaceListActivity replace = (ReplaceListActivity) launch(started);
        ViewGroup rows = replace.findViewById(R.id.rv_recycler);
        View candidate = Listings.row(rows, "推广中的两房");
        // The slot's own listing is not offered as a replacement.
        assertNull(Listings.find(rows, "置顶的两房"));
        assertNull(Listings.find(rows, "翠湖山庄精装两房南向采光好"));
        ViewGroup dates = rows.getChildAt(0).findViewById(R.id.rv_date);
        // One date row per booked day of the slot.
        waitUntil(() -> dates.getChildCount() == 2);

        // Without a day chosen nothing is asked.
        click(candidate.findViewById(R.id.tv_right));
        assertEquals("请选择替换日期", com.tortemex.izhiliao.AppTestSupport.latestToast());

        // Ticks the second date, tomorrow, so only that day should pass to 901 while today stays
        // with 905.
        click(dates.getChildAt(1).findViewById(R.id.cb_box));
        click(candidate.findViewById(R.id.tv_right));
        // The screen finishes once the replace succeeds; waiting for that keeps bookings() from
        // reading the store before the change.
        waitUntil(replace::isFinishing);
        String day = DateTimeFormatter.BASIC_ISO_DATE.format(today);
        String next = DateTimeFormatter.BASIC_ISO_DATE.format(today.plusDays(1));
        assertEquals(List.of(day + " 905", next + " 901"), bookings());

        // Hands the replace screen's result to the manager; the test then expects a slot row for
        // 901 and one day left for 905.
        returnResult(manager, started, replace);
        Listings.row(slots, "推广中的两房");
        assertEquals("剩余时间：1天", text(Listings.row(slots, "置顶的两房"), R.id.tv_limitday));
    }

    @Test
    public void theNextPageOfListingsLoadsAtTheBottom() {
        for (int i = 0; i < 20; i++) {
            // Ids 910 to 929, so with 901 there are 21 candidates, one more than a page.
            Listings.add(server, "1", String.valueOf(910 + i), "1", "推广中的房源" + i);
        }
        Intent intent = new Intent(app(), ReplaceListActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", "905_3");
        intent.putExtra("houseId", "905");
        RecyclerView rows = start(ReplaceListActivity.class, intent).findViewById(R.id.rv_recycler);
        // The dates row, a page of 20 of the 21 listings, and the footer.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 22);
        rows.smoothScrollToPosition(21);
        // The dates row, all 21 listings and the footer, once the second page holding the last
        // listing is appended.
        waitUntil(() -> rows.getAdapter().getItemCount() == 23);
    }
}
