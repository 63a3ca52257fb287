/*
 * Checks the wallet screen against the agent's wallet in the stub server: the balance and gift
 * values, a visible pay button, and rl_right opening the account detail screen. It also checks
 * that the detail list pages in more records when scrolled to the bottom. setUp starts the server
 * and logs the agent in before each test.
 */
package com.tortemex.izhiliao.tabmy.account;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmy.accountdetail.AccountDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the wallet's balance and its account records, page by page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() {
        // Only the side effect matters here; the returned server is not kept.
        server();
        loginAs(AGENT);
    }

    @Test
    public void walletShowsTheBalanceAndOpensTheDetail() {
        AccountActivity wallet = start(AccountActivity.class);
        TextView coin = wallet.findViewById(R.id.tv_coin);
        // The balance loads asynchronously, so the test waits for it before it reads the other
        // fields.
        waitUntil(() -> "120".equals(coin.getText().toString()));
        assertEquals("20", wallet.<TextView>findViewById(R.id.tv_coingift).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_pay).getVisibility());
        click(wallet.findViewById(R.id.rl_right));
        awaitStarted(AccountDetailActivity.class);
    }

    @Test
    public void accountDetailLoadsTheNextPageAtTheBottom() {
        AccountDetailActivity detail = start(AccountDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_recycler);
        waitUntil(() -> list.getAdapter() != null);
        // The first page gives 21 adapter items; scrolling to the last one, position 20, loads
        // more and raises the count to 23.
        assertEquals(21, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 is the newest record, a spend of 10 shown with a minus sign.
        assertEquals("置顶推广", newest.<TextView>findViewById(R.id.tv_type).getText().toString());
        assertEquals("-10", newest.<TextView>findViewById(R.id.tv_money).getText().toString());
        list.smoothScrollToPosition(20);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);
    }
}
