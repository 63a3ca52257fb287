/*
 * Covers the system notice screen, whose tabs are SysNoticeFg fragments told apart by a type
 * argument. Each tab is backed by a SysNoticePresenter that holds the loaded notices. Notices are
 * read through openFirst: it clicks the tab's first notice row and launches the detail screen by
 * hand. It then runs the test's actions there and returns the detail's result to the screen, which
 * updates its list and the unread badge tabDot0. Each step is checked on the screen and in the
 * server store, through state for a notice's read flag and through find for deleted notices.
 */
package com.tortemex.izhiliao.tabhome.sysnotice;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.returnResult;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.tortemex.izhiliao.tabhome.noticedetail.NoticeDetailActivity;
import com.tortemex.izhiliao.tabhome.sysnoticefg.SysNoticeFg;
import com.tortemex.izhiliao.tabhome.sysnoticefg.SysNoticePresenter;
import com.tortemex.izhiliao.tabhouse.esfdetails.EsfDetailsActivity;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Job 21: system notices per type; reading one, deleting one, marking a type read. */
@RunWith(RobolectricTestRunner.class)
public class SysNoticeTest {
    private StubServer server;
    private SysNoticeActivity screen;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
        screen = AppTestSupport.start(SysNoticeActivity.class);
    }

    private SysNoticeFg tab(String type) {
        // Finds a tab by its type argument rather than by position; if no tab has that type, the
        // test fails and names the type.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return (SysNoticeFg) f;
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static List<NoticeBean> shown(SysNoticeFg tab) {
        // Null until the presenter has loaded, which is why the tests wait for a non-null list
        // before counting.
        return ((SysNoticePresenter) tab.mPresenter).getNotices();
    }

    private String state(String id) {
        // Reads the stored read flag; the tests expect "1" once a notice has been opened.
        return server.store.find("notices", "id", id).get("state").getAsString();
    }

    /** Opens the tab's first notice, acts on it, and goes back with the result it set. */
    private void openFirst(SysNoticeFg tab, Consumer<NoticeDetailActivity> act) {
        // The first notice sits at recycler position 1, not 0.
        clickRow(tab.getView().findViewById(R.id.rv_recycler), 1);
        Intent started = awaitStarted(NoticeDetailActivity.class);
        NoticeDetailActivity detail = (NoticeDetailActivity) launch(started);
        act.accept(detail);
        // Gives the detail's result code back to the screen so it can refresh the list and the
        // badge.
        returnResult(screen, started, detail);
    }

    @Test
    public void noticesListPerTypeReadingClearsTheUnreadMarkDeletingRemovesIt() {
        // The three tabs load separately, so each one is awaited before any count is read.
        waitUntil(() -> shown(tab("3")) != null && shown(tab("2")) != null && shown(tab("1")) != null);
        // The seeded notices split into 3, 2 and 1 across types 3, 2 and 1.
        assertEquals(3, shown(tab("3")).size());
        assertEquals(2, shown(tab("2")).size());
        assertEquals(1, shown(tab("1")).size());
        // The badge shows 2 unread before anything is read.
        assertEquals("2", screen.tabDot0.getText().toString());

        SysNoticeFg visitors = tab("3");
        openFirst(visitors, detail -> {
            assertEquals("有客户浏览了您的房源", detail.<TextView>findViewById(R.id.tv_title).getText().toString());
            // Opening the detail marks notice 501 read on the server.
            waitUntil(() -> "1".equals(state("501")));
            // A second-hand listing's notice leads to the listing.
            waitUntil(() -> detail.findViewById(R.id.tv_expand).getVisibility() == View.VISIBLE);
            click(detail.findViewById(R.id.tv_expand));
            Activity listing = launch(awaitStarted(EsfDetailsActivity.class));
            waitUntil(() -> "翠湖山庄精装两房南向采光好".equals(listing.<TextView>findViewById(R.id.tv_title).getText().toString()));
        });
        // Once the result is back, the badge drops from 2 to 1 and the first row shows as read.
        waitUntil(() -> "1".equals(screen.tabDot0.getText().toString()));
        assertEquals("1", shown(visitors).get(0).state);

        // The first notice is 501 again, now read; deleting it asks for confirmation and finishes
        // with RESULT_OK.
        openFirst(visitors, detail -> {
            click(detail.findViewById(R.id.rl_right));
            clickInLatestDialog(R.id.tv_confirm);
            waitUntil(detail::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        });
        // The list shrinks from 3 to 2, and the server no longer holds 501.
        waitUntil(() -> shown(visitors).size() == 2);
        assertNull(server.store.find("notices", "id", "501"));

        // The screen's right button marks the whole type read; the badge hides once nothing is
        // unread, and 502 turns read on the server.
        click(screen.findViewById(R.id.rl_right));
        clickInLatestDialog(R.id.tv_confirm);
        waitUntil(() -> screen.tabDot0.getVisibility() == View.GONE);
        assertEquals("1", state("502"));
    }

    @Test
    public void markingATypeReadAlsoMarksUnreadNoticesBelowAReadOne() {
        SysNoticeFg visitors = tab("3");
        // Only the visitors tab is used here, so only its load is awaited.
        waitUntil(() -> shown(visitors) != null);
        // Reads 501 first, so that when the type is marked read, the unread 502 sits below a read
        // notice.
        openFirst(visitors, detail -> waitUntil(() -> "1".equals(state("501"))));
        waitUntil(() -> "1".equals(screen.tabDot0.getText().toString()));

        click(screen.findViewById(R.id.rl_right));
        clickInLatestDialog(R.id.tv_confirm);
        waitUntil(() -> screen.tabDot0.getVisibility() == View.GONE);
        // 502 is second in the list, right below the read 501.
        assertEquals("502", shown(visitors).get(1).id);
        assertEquals("1", shown(visitors).get(1).state); // shown read, below the one read first
    }
}
