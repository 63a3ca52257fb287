/*
 * Tests the house tab of the main screen, opened with index 1. The first test taps each entry and
 * checks which activity starts and with which extras. The second test checks that an unverified
 * agent is stopped from publishing once the profile has loaded. The third rebuilds the activity,
 * as after a rotation, and checks that exactly one HouseTabFg exists.
 */
package com.tortemex.izhiliao.tabmain.maintab;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.houselist.HouseListActivity;
import com.tortemex.izhiliao.tabhouse.search.SearchActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.tabmain.web.WebActivity;
import com.tortemex.izhiliao.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: the house tab's entries to the listings, publishing, search and 知了百科. */
@RunWith(RobolectricTestRunner.class)
public class HouseTabTest {

    @Before
    public void setUp() {
        server();
    }

    private MainTabActivity houseTab() {
        // Index 1 opens the main screen on the house tab.
        return start(MainTabActivity.class, new Intent(app(), MainTabActivity.class).putExtra("index", 1));
    }

    @Test
    public void entriesOpenTheListingsSearchAndPublishing() {
        loginAs(AGENT);
        MainTabActivity main = houseTab();
        click(main.findViewById(R.id.ll_esf_list));
        // The same list activity serves both entries and is told apart only by its type extra: 1
        // from ll_esf_list and 2 from ll_zf_list.
        assertEquals("1", awaitStarted(HouseListActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.ll_zf_list));
        assertEquals("2", awaitStarted(HouseListActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.ll_search));
        assertEquals("1", awaitStarted(SearchActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.ll_esf_publish));
        // No houseDetail extra means that the publish screen starts a new listing rather than
        // editing one.
        assertNull(awaitStarted(EsfPublishActivity.class).getParcelableExtra("houseDetail"));
        click(main.findViewById(R.id.ll_zf_publish));
        awaitStarted(ZfPublishActivity.class);
        click(main.findViewById(R.id.ll_baike));
        Intent baike = awaitStarted(WebActivity.class);
        // The encyclopedia entry opens the web screen on AppConfig.baikeUrl with the boolean type
        // extra set to true.
        assertEquals(AppConfig.baikeUrl, baike.getStringExtra("webUrl"));
        assertTrue(baike.getBooleanExtra("type", false));
    }

    @Test
    public void publishingNeedsAVerifiedIdentity() {
        // Right after logging in only the session is kept: the main screen loads the profile.
        loginAs(UNVERIFIED_AGENT);
        // Clearing the stored profile forces the main screen to load it. The wait below makes sure
        // the verification check runs against the loaded profile.
        app().setMyBean(null);
        MainTabActivity main = houseTab();
        waitUntil(() -> app().getMyBean() != null);
        click(main.findViewById(R.id.ll_esf_publish));
        assertNull(nextStarted());
        // Nothing starts, and the latest dialog is showing, so publishing is blocked by a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecreatedMainScreenShowsOneHouseTab() {
        loginAs(AGENT);
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app(), MainTabActivity.class).putExtra("index", 1)).setup();
        main.recreate(); // as after a rotation: the system restores the tab pages
        // An always-true condition, used only for the processing inside waitUntil after the
        // recreate.
        waitUntil(() -> true);
        // The restored fragments and any newly added ones would both count here, so the total must
        // be exactly 1.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HouseTabFg).count());
    }
}
