/*
 * Robolectric tests for the new-home project list that is opened from the main screen, run against
 * the stub server that server() prepares before each test. openList reaches the list by tapping
 * the list entry, launches the activity that was started and waits until the first project row is
 * laid out. row then turns a project index into the row view by skipping the header. One test
 * pages through the list and follows the first project into its details, its photo viewer and its
 * map. The other test checks that an unverified agent gets a confirm dialog when reporting, and
 * that no screen opens.
 */
package com.tortemex.izhiliao.tabhouse.xflist;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.tabhouse.map.MapActivity;
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.tabhouse.xfdetails.XfDetailsActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 15: browse new-home projects from the house tab, page the list, open a project. */
@RunWith(RobolectricTestRunner.class)
public class XfListTest {
    /**
     * Runs before every test, so each test works against the stub server that server() sets up.
     */
    @Before
    public void setUp() {
        server();
    }

    /**
     * awaitStarted only hands back the Intent, so launch must build the activity from it. The wait
     * needs both a set adapter and a view holder at adapter position 1; checking the adapter alone
     * would let row(list, 0) find no holder and throw.
     */
    private static XfListActivity openList() {
        MainTabActivity main = AppTestSupport.start(MainTabActivity.class, new Intent(app(), MainTabActivity.class).putExtra("index", 1));
        click(main.findViewById(R.id.ll_xf_list));
        XfListActivity list = (XfListActivity) launch(awaitStarted(XfListActivity.class));
        waitUntil(() -> list.adapter != null && list.rv_recycler.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    /** The list's row for an adapter position (the refresh header is the first row). */
    private static View row(XfListActivity list, int position) {
        // For example, row(list, 0) reads adapter position 1. It throws a NullPointerException if
        // that position is not laid out, which is why callers wait or scroll first.
        return list.rv_recycler.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    @Test
    public void listPagesAndOpensAProjectWithItsPicturesAndMap() {
        loginAs(AGENT);
        XfListActivity list = openList();
        assertEquals("海悦府", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(21, list.adapter.getItemCount()); // the first 20 projects and the footer

        RecyclerView rv = list.rv_recycler;
        // Scrolling to the end loads the next page. The count rises by 2, from 21 to 23, because
        // only two projects remain.
        rv.smoothScrollToPosition(21);
        waitUntil(() -> list.adapter.getItemCount() == 23); // all 22 projects

        // The smooth scroll moved the first row off screen, so its holder must exist again before
        // row(list, 0) can click it.
        rv.scrollToPosition(0);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        click(row(list, 0));
        Intent toDetails = awaitStarted(XfDetailsActivity.class);
        // Project id 501 is the one whose pictures appear further down as files/xf/501-2.jpg.
        assertEquals("501", toDetails.getStringExtra("id"));
        XfDetailsActivity details = (XfDetailsActivity) launch(toDetails);
        // The details load asynchronously, so the price is awaited first. The address and the
        // picture counter are then read from the same loaded state.
        waitUntil(() -> "68000".equals(((TextView) details.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("南山区科技南路88号", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("1/3", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());

        // The Banner's first child is its ViewPager. Jumping without animation moves the counter
        // from 1/3 to 2/3, a 1-based position out of 3 pictures.
        ViewPager pager = (ViewPager) ((Banner) details.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(1, false); // swiped to the second picture
        waitUntil(() -> "2/3".equals(((TextView) details.findViewById(R.id.tv_num)).getText().toString()));
        click(pager.getChildAt(1));
        Intent toPhotos = awaitStarted(PhotoActivity.class);
        List<Picture> pictures = toPhotos.getParcelableArrayListExtra("pictures");
        // The intent carries the whole picture list plus an index. The indexed entry must be the
        // second picture, so the viewer opens on the page that was clicked.
        assertEquals("files/xf/501-2.jpg", pictures.get(toPhotos.getIntExtra("index", -1)).imgPath);
        PhotoActivity photos = (PhotoActivity) launch(toPhotos);
        assertEquals("2/3", ((TextView) photos.findViewById(R.id.tv_ratio)).getText().toString());

        AppTestSupport.click(details.findViewById(R.id.iv_address));
        MapActivity map = (MapActivity) launch(awaitStarted(MapActivity.class));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The first overlay on the map is the project's marker. The camera target must equal the
        // marker position, at zoom 16, so the map opens centred on the project.
        MarkerOptions marker = (MarkerOptions) baiduMap.overlays.get(0);
        assertEquals(22.5310, marker.getPosition().latitude, 1e-9);
        assertEquals(113.9470, marker.getPosition().longitude, 1e-9);
        assertEquals(marker.getPosition(), baiduMap.getMapStatus().target);
        assertEquals(16f, baiduMap.getMapStatus().zoom, 0f);
    }

    @Test
    public void reportFromTheListNeedsAVerifiedIdentity() {
        loginAs(UNVERIFIED_AGENT);
        // The same list as in the first test, but the agent is not verified.
        XfListActivity list = openList();
        click(row(list, 0).findViewById(R.id.tv_report));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A showing ConfirmDialog and no started activity mean that the report was stopped before
        // it left the list.
        assertNull(AppTestSupport.nextStarted());
    }
}
