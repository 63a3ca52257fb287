/*
 * Checks that the agent's coupon list from the stub server holds two coupons, the first valid with
 * its name and price shown and the tv_out mark hidden, the second with tv_out shown.
 */
package com.tortemex.izhiliao.tabmy.discount;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the agent's coupons, the expired one marked. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @Test
    public void couponsOfTheAgentAreListedAndExpiredOnesMarked() {
        server();
        loginAs(AGENT);
        DiscountActivity coupons = start(DiscountActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_recycler);
        // Waiting for the view holder at position 1 makes sure both rows are laid out before their
        // views are read.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View valid = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新人推广券", valid.<TextView>findViewById(R.id.tv_name).getText().toString());
        assertEquals("50", valid.<TextView>findViewById(R.id.tv_price).getText().toString());
        // tv_out is the expired mark, so it stays hidden on the valid coupon.
        assertEquals(View.GONE, valid.findViewById(R.id.tv_out).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_out).getVisibility());
    }
}
