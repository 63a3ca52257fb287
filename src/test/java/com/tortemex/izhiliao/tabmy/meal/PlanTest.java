/*
 * Covers the plan screens: MyMealActivity listing the agent's plans (one for AGENT, an empty view
 * for UNVERIFIED_AGENT), MealListActivity with two tabs of plans on sale, the identity gate shown
 * to unverified agents, and a purchase through MealPayActivity to PayResultActivity. The result
 * screen shows the order as unpaid until WalletRoutes.markPaid changes it in the store;
 * relaunching the same intent then shows it paid, and My plans lists two plans. loadedList and
 * saleTab wait for adapters and view holders, so the tests can read or click position 0 at once.
 */
package com.tortemex.izhiliao.tabmy.meal;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmy.mealdetail.MealDetailActivity;
import com.tortemex.izhiliao.tabmy.meallist.MealListActivity;
import com.tortemex.izhiliao.tabmy.mealpay.MealPayActivity;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.tabmy.pay.RechargeTest;
import com.tortemex.izhiliao.tabmy.payresult.PayResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import stubserver.WalletRoutes;

/** Job: the agent's plans, the plans on sale per port type, and buying one. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Waits for the adapter and for the view holder at position 0, because every caller reads or
     * clicks that row.
     */
    private static RecyclerView loadedList(View root) {
        RecyclerView list = root.findViewById(R.id.rv_recycler);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static String text(View root, int id) {
        return root.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void myPlansListTheAgentsPlansAndOpenTheirDetail() {
        loginAs(AGENT);
        MyMealActivity mine = start(MyMealActivity.class);
        RecyclerView list = loadedList(mine.getWindow().getDecorView());
        // AGENT has exactly one plan in the store.
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);

        MealDetailActivity detail = (MealDetailActivity) launch(awaitStarted(MealDetailActivity.class));
        // The detail screen shows that plan's name, end date and remark.
        assertEquals("二手房租房月度套餐", text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("2099-12-31", text(detail.getWindow().getDecorView(), R.id.tv_endtime));
        assertEquals("二手房 租房", text(detail.getWindow().getDecorView(), R.id.tv_remark));
    }

    @Test
    public void anAgentWithoutPlansSeesTheEmptyView() {
        loginAs(UNVERIFIED_AGENT);
        MyMealActivity mine = start(MyMealActivity.class);
        // An agent without plans gets the empty view, and tv_buy stays hidden.
        waitUntil(() -> mine.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_buy).getVisibility());
    }

    /** The tab of the plans on sale for a port type (0: second-hand and rental, 1: rental). */
    private static RecyclerView saleTab(MealListActivity sale, int tab) {
        // Waits until both tab fragments exist; the tab index is then used as the fragment index.
        waitUntil(() -> sale.getSupportFragmentManager().getFragments().size() == 2);
        sale.<ViewPager>findViewById(R.id.vp_viewpager).setCurrentItem(tab, false); // swiped to the tab
        List<Fragment> tabs = sale.getSupportFragmentManager().getFragments();
        return loadedList(tabs.get(tab).getView());
    }

    @Test
    public void buyingAPlanIsBehindTheIdentityGate() {
        loginAs(UNVERIFIED_AGENT);
        MealListActivity sale = start(MealListActivity.class);
        // For an unverified agent, buying opens a confirm dialog, and confirming sends the agent
        // to MyDetailActivity.
        click(saleTab(sale, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy));
        AppTestSupport.clickInLatestDialog(R.id.tv_confirm);
        awaitStarted(MyDetailActivity.class);
    }

    @Test
    public void aBoughtPlanIsUnpaidUntilPaidThenJoinsMyPlans() {
        loginAs(AGENT);
        // Makes Alipay available on the device so the Alipay option can be submitted.
        RechargeTest.installAlipay();
        MealListActivity sale = start(MealListActivity.class);
        // Tab 0 offers two plans and tab 1 offers one.
        assertEquals(2, saleTab(sale, 0).getAdapter().getItemCount());
        RecyclerView rental = saleTab(sale, 1);
        assertEquals(1, rental.getAdapter().getItemCount());
        click(rental.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy));

        MealPayActivity pay = (MealPayActivity) launch(awaitStarted(MealPayActivity.class));
        assertEquals("租房月度套餐", text(pay.getWindow().getDecorView(), R.id.tv_name));
        click(pay.findViewById(R.id.rb_alipay));
        waitUntil(() -> true);
        click(pay.findViewById(R.id.tv_submit));
        Intent result = awaitStarted(PayResultActivity.class);
        // The result screen is started with a from extra of 1.
        assertEquals(1, result.getIntExtra("from", 0));
        PayResultActivity unpaid = (PayResultActivity) launch(result);
        waitUntil(() -> "待支付!".equals(text(unpaid.getWindow().getDecorView(), R.id.tv_result)));

        // Marks the order from the result intent as paid in the store; launching the same intent
        // again makes a new result screen that reads the new state.
        WalletRoutes.markPaid(server.store, result.getStringExtra("orderNo"));
        PayResultActivity paid = (PayResultActivity) launch(result);
        waitUntil(() -> "返回我的套餐".equals(text(paid.getWindow().getDecorView(), R.id.tv_action)));
        MyMealActivity mine = start(MyMealActivity.class);
        // After payment, My plans lists two plans: the one seeded for AGENT and the one just
        // bought.
        waitUntil(() -> loadedList(mine.getWindow().getDecorView()).getAdapter().getItemCount() == 2);
    }
}
