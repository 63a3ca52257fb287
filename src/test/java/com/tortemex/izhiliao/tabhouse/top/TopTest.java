/*
 * Robolectric tests of buying top placement for listings by the day, paid in coins. open()
 * prepares the screen the way the listing screens do. It calls validateTopping through the real
 * Retrofit service against the stub server, parses the answer into Result<TopObj>, and passes that
 * with the house extras and type "1". It then waits for both sold-out queries and moves the
 * calendar to next month. choose() taps a start day and an end day in that month. Each test then
 * checks the screen's texts, the agent's coin balance in "wallets" and the bookings in "toppings".
 */
package com.tortemex.izhiliao.tabhouse.top;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.tapCalendarDay;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.TopObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.tabhouse.houselist.Listings;
import com.tortemex.izhiliao.tabhouse.topall.TopAllActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;
import com.tortemex.izhiliao.view.dialog.KeeperDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import stubserver.StubServer;

/** Job: putting a listing on top for chosen days, paid in coins. */
@RunWith(RobolectricTestRunner.class)
public class TopTest {
    /** The 1st of next month: all of that month can be chosen whatever today is. */
    private final LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
    }

    /** The screen as the listing screens start it for house h1 once topping/validateTopping agrees. */
    private TopActivity open() {
        HouseBean.HouseListBean house = house("h1");
        return open("h1", new Intent().putExtra("houseDetail", (Parcelable) house));
    }

    private TopActivity open(String ids, Intent houses) {
        // The converter hands on the raw JSON text (a String), whatever the declared type.
        Observable<?> validate = RetrofitFactory.createService(HouseService.class).validateTopping("1", ids);
        // The raw JSON string is parsed with the same TypeToken the app would use, so data is a
        // real TopObj.
        Result<TopObj> result = JsonUtils.fromJson(validate.toBlocking().first().toString(), new TypeToken<Result<TopObj>>() {
        }.getType());
        // putExtras copies whichever house extra the caller built, either "houseDetail" or
        // "houseList".
        Intent intent = new Intent(app(), TopActivity.class).putExtras(houses).putExtra("type", "1")
                .putExtra("topObj", (Parcelable) result.data);
        TopActivity top = start(TopActivity.class, intent);
        // The screen asks twice for this month's sold-out days (on opening and for its default
        // position); both answers come first, so they can't arrive after next month's.
        waitUntil(() -> server.answered("topping/blances") == 2);
        waitUntil(() -> true);
        // The calendar moves to the month of first, so every day choose() taps is on screen.
        click(top.findViewById(R.id.iv_right_arrow));
        return top;
    }

    private HouseBean.HouseListBean house(String id) {
        HouseBean.HouseListBean house = new HouseBean.HouseListBean();
        house.id = id;
        house.sourceTitle = "南山三房 " + id;
        return house;
    }

    /**
     * The first tap starts a range and the second ends it, with both days taken inside the month
     * of first.
     */
    private void choose(TopActivity top, int fromDay, int toDay) {
        tapCalendarDay(top.<CalendarView>findViewById(R.id.calendarView), first.withDayOfMonth(fromDay));
        tapCalendarDay(top.<CalendarView>findViewById(R.id.calendarView), first.withDayOfMonth(toDay));
    }

    private String text(TopActivity top, int id) {
        return top.<TextView>findViewById(id).getText().toString();
    }

    /**
     * The balance is read straight from the store for agent 10001, the logged-in agent.
     */
    private int coins() {
        return server.store.find("wallets", "agentId", "10001").get("coin").getAsInt();
    }

    private List<String> bookedDays() {
        return bookedDays("h1");
    }

    /**
     * Every booking of the house is collected in store order. Each one must have type "1" and
     * topping "3", the position whose limitDay the range test changes.
     */
    private List<String> bookedDays(String houseId) {
        List<String> days = new ArrayList<>();
        for (JsonElement e : server.store.list("toppings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("houseId").getAsString().equals(houseId)) {
                assertEquals("1", booking.get("type").getAsString());
                assertEquals("3", booking.get("topping").getAsString());
                days.add(booking.get("day").getAsString());
            }
        }
        return days;
    }

    private String day(int dayOfMonth) {
        // Days are in yyyyMMdd form, so the 3rd ends in "03", matching how the store records a
        // day.
        return first.withDayOfMonth(dayOfMonth).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Fills the places of the default position (置顶前十位, 10 a day) on a day. */
    private void sellOut(int dayOfMonth) {
        // Ten bookings by agent 10002, on houses other0 to other9, fill every place of the default
        // position on that day.
        for (int i = 0; i < 10; i++) {
            Listings.top(server, "10002", "1", "other" + i, first.withDayOfMonth(dayOfMonth));
        }
    }

    @Test
    public void bookingDaysTakesTheirCoinsAndStoresTheBooking() {
        TopActivity top = open();
        // The balance starts at 120 and the default position costs 10 a day.
        assertEquals("120", text(top, R.id.tv_account));
        assertEquals("10知了币/天", text(top, R.id.tv_price_day));
        choose(top, 1, 3);
        assertEquals("3天", text(top, R.id.tv_day));
        // Days 1 to 3 inclusive make 3 days, and 3 × 10 gives 30.0. The pay row stays hidden
        // because 30 does not exceed 120.
        assertEquals("30.0", text(top, R.id.tv_money));
        assertEquals(View.GONE, top.findViewById(R.id.ll_pay).getVisibility());

        click(top.findViewById(R.id.tv_top));
        awaitStarted(TopSuccessActivity.class);
        // 120 − 30 leaves 90, and one booking is stored for each of the three days.
        assertEquals(90, coins());
        assertEquals(List.of(day(1), day(2), day(3)), bookedDays());
    }

    @Test
    public void tooFewCoinsSendsNothingAndOffersThePayScreen() {
        // The balance is lowered before the screen opens, so the screen reads 20. A 30-coin range
        // then shows the pay row.
        server.store.find("wallets", "agentId", "10001").addProperty("coin", 20);
        TopActivity top = open();
        choose(top, 1, 3);
        assertEquals(View.VISIBLE, top.findViewById(R.id.ll_pay).getVisibility());

        click(top.findViewById(R.id.tv_top));
        // The shortfall is caught on the device with a toast, and the unchanged balance and empty
        // bookings show nothing was sent.
        assertEquals("余额不足", latestToast());
        click(top.findViewById(R.id.tv_pay));
        // The pay screen is opened with from = 2.
        assertEquals(2, awaitStarted(PayActivity.class).getIntExtra("from", 0));
        assertEquals(20, coins());
        assertEquals(List.of(), bookedDays());
    }

    @Test
    public void withTwoPositionsTheFirstIsChosen() {
        // Removing the third position leaves two. The screen then takes the first, priced at 30 a
        // day, instead of the 10-a-day one it otherwise shows.
        server.store.list("toppingPositions").remove(2);
        TopActivity top = open();
        assertEquals("30知了币/天", text(top, R.id.tv_price_day));
    }

    @Test
    public void aSoldOutDayCannotBeChosen() {
        sellOut(5);
        TopActivity top = open();
        // soldDates holds two-digit day strings. Waiting for "05" makes sure next month's sold-out
        // answer has arrived before tapping.
        waitUntil(() -> top.soldDates.contains("05"));

        tapCalendarDay(top.<CalendarView>findViewById(R.id.calendarView), first.withDayOfMonth(5));
        assertEquals("该日期已售罄", latestToast());
        // A sold-out day is refused with a toast and leaves no selection.
        assertEquals("", text(top, R.id.tv_day));
        choose(top, 4, 6);
        // The range 4 to 6 counts 2 days, so the sold-out 5th inside it is skipped.
        assertEquals("2天", text(top, R.id.tv_day));
    }

    @Test
    public void aRangeOverThePositionsDayLimitIsRefused() {
        // The default position is limited to 3 days, and day 2 is sold out.
        server.store.find("toppingPositions", "type", "3").addProperty("limitDay", 3);
        sellOut(2);
        TopActivity top = open();
        waitUntil(() -> top.soldDates.contains("02"));

        choose(top, 1, 4);
        // Days 1 to 4 less the 2nd gives 1, 3 and 4, which is 3 days and allowed.
        assertEquals("3天", text(top, R.id.tv_day));
        choose(top, 1, 5);
        // Days 1 to 5 would be 4 days, so the range is refused and the selection falls back to day
        // 1 alone.
        assertEquals("最多可购买3天", latestToast());
        assertEquals("1天", text(top, R.id.tv_day));
    }

    @Test
    public void aDaySoldOutMeanwhileIsReportedAndNotCharged() {
        TopActivity top = open();
        choose(top, 6, 7);
        // Day 7 fills up only after it was chosen, so the screen still treats it as free.
        sellOut(7);

        click(top.findViewById(R.id.tv_top));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof KeeperDialog);
        KeeperDialog dialog = (KeeperDialog) ShadowDialog.getLatestDialog();
        // The dialog names the day that failed and charges only for day 6. The balance goes from
        // 120 to 110, only day 6 is stored, and no success screen starts.
        assertEquals("购买失败：" + first.withDayOfMonth(7).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                dialog.tv_two.getText().toString());
        assertEquals("支付金额：10知了币", dialog.tv_four.getText().toString());
        assertNull(nextStarted());
        assertEquals(110, coins());
        assertEquals(List.of(day(6)), bookedDays());
    }

    @Test
    public void severalListingsAreListedAndToppedInOneBooking() {
        ArrayList<HouseBean.HouseListBean> houses = new ArrayList<>();
        for (String id : new String[]{"h1", "h2", "h3", "h4"}) {
            houses.add(house(id));
        }
        // All four ids go to validateTopping as one comma-joined string.
        TopActivity top = open("h1,h2,h3,h4", new Intent().putParcelableArrayListExtra("houseList", houses));
        assertEquals("共4套房源", text(top, R.id.tv_total));
        click(top.findViewById(R.id.tv_look));
        // The "look" link lists all four houses.
        RecyclerView all = launch(awaitStarted(TopAllActivity.class)).findViewById(R.id.rv_recycler);
        assertEquals(4, all.getAdapter().getItemCount());

        choose(top, 1, 2);
        click(top.findViewById(R.id.tv_top));
        awaitStarted(TopSuccessActivity.class);
        // The balance drops by 20 from 120, while each of the four houses is booked for both days.
        assertEquals(100, coins());
        for (HouseBean.HouseListBean house : houses) {
            assertEquals(List.of(day(1), day(2)), bookedDays(house.id));
        }
    }
}
