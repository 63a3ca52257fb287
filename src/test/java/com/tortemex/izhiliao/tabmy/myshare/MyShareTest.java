/*
 * Robolectric test that visits made through a listing's share link reach the agent's share
 * screens. The test fetches the link over HTTP twice as one visitor. It then checks
 * MyShareActivity's list, VisitDetailActivity's visits, VisitorDataActivity's counts and visitor
 * rows, and TrackActivity for that visitor. setUp starts the stub server and logs in the agent
 * before each test, and text reads one field from a list row after waiting for that row to be
 * bound.
 */
package com.tortemex.izhiliao.tabmy.myshare;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmy.track.TrackActivity;
import com.tortemex.izhiliao.tabmy.visitdetail.VisitDetailActivity;
import com.tortemex.izhiliao.tabmy.visitordata.VisitorDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Job: a shared listing's visits in my shares, the visitors, and one visitor's track. */
@RunWith(RobolectricTestRunner.class)
public class MyShareTest {
    /**
     * Kept for its store, which the test seeds and reads, and for its base url.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
    }

    /** Opens the listing's share link (its appShareUrl) as WeChat would for the visitor; the page's text. */
    private String open(String link, String visitor) throws Exception {
        // Appends visitorId with &, so link must already carry a query string, as the share link
        // here does. The body is read whole as UTF-8.
        try (InputStream in = new URL(link + "&visitorId=" + visitor).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        // Position 0 here maps to adapter position 1, and the clicks below use row 1 for the first
        // item as well. The wait covers lists that are filled after the screen starts.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position + 1) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aSharedListingsVisitShowsInMySharesAndTheVisitorsTrack() throws Exception {
        JsonObject house = server.store.find("saleHouses", "id", "900");
        // Gives the house distinctive values so that every later screen can be matched to it: the
        // price shows as 85.05万 and the area as 89.05.
        house.addProperty("totalPrice", "85.05");
        house.addProperty("buildArea", "89.05");
        String link = server.url() + "share/house?type=1&id=900";
        assertTrue(open(link, "wx-o-1001").contains("翠湖山庄精装两房南向采光好"));
        // The second visit by the same visitor raises the visit count to 2 while keeping the
        // visitor count at 1.
        open(link, "wx-o-1001");
        // The share record for house 900 is looked up after the visits, because its id is what the
        // visit detail screen must receive.
        JsonObject share = server.store.find("shares", "houseId", "900");

        MyShareActivity shares = start(MyShareActivity.class);
        RecyclerView list = shares.findViewById(R.id.rv_recycler);
        assertEquals("翠湖山庄", text(list, 0, R.id.tv_name));
        assertEquals("等1人", text(list, 0, R.id.tv_count));
        assertEquals("新客1人", text(list, 0, R.id.tv_raise));
        assertEquals("85.05万", text(list, 0, R.id.tv_price));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent toVisits = awaitStarted(VisitDetailActivity.class);
        assertEquals(share.get("id").getAsString(), toVisits.getStringExtra("id"));
        RecyclerView visits = launch(toVisits).findViewById(R.id.rv_recycler);
        assertEquals("王先生", text(visits, 0, R.id.tv_nickname));
        assertEquals("共访问2次", text(visits, 0, R.id.tv_count));
        assertTrue(text(visits, 0, R.id.tv_time).startsWith("正在访问"));

        click(shares.findViewById(R.id.tv_common_right));
        VisitorDataActivity visitors = (VisitorDataActivity) launch(awaitStarted(VisitorDataActivity.class));
        // tv_esfcount is waited for until it reads 2 after the two visits to the sale listing.
        // tv_rentcount stays 0, since no rental link was opened.
        waitUntil(() -> "2".equals(((TextView) visitors.findViewById(R.id.tv_esfcount)).getText().toString()));
        assertEquals("0", ((TextView) visitors.findViewById(R.id.tv_rentcount)).getText().toString());
        RecyclerView people = visitors.findViewById(R.id.rv_recycler);
        assertEquals("由 张三分享", text(people, 0, R.id.tv_route));
        assertEquals("89.05", text(people, 0, R.id.tv_buildarea));
        assertEquals("85.05万", text(people, 0, R.id.tv_price));
        click(people.findViewHolderForAdapterPosition(1).itemView);
        // The track screen is opened with the visitor id given in the link as its id and the
        // visitor's nickname as its title.
        Intent toTrack = awaitStarted(TrackActivity.class);
        assertEquals("王先生", toTrack.getStringExtra("title"));
        assertEquals("wx-o-1001", toTrack.getStringExtra("id"));
        RecyclerView track = launch(toTrack).findViewById(R.id.rv_recycler);
        assertEquals("翠湖山庄", text(track, 0, R.id.tv_name));
        assertEquals("总访问2次", text(track, 0, R.id.tv_count));
        assertEquals("89.05", text(track, 0, R.id.tv_buildarea));
        assertEquals("85.05万", text(track, 0, R.id.tv_price));
    }
}
