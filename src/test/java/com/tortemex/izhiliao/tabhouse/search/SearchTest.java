/*
 * Robolectric tests of the listing search screen, opened with type "1" over the stub server's
 * listings. setUp adds two listings whose titles both contain "地铁口" next to the seeded one, with
 * 901 marked as 3 bedrooms. search() types a keyword and clicks the search button once it has been
 * laid out. history() reads the tag texts back in display order. The tests check keyword matching,
 * a 20-entry most-recent-first history with de-duplication, filling the box from a tag, and a
 * bedroom filter from the drop-down menu.
 */
package com.tortemex.izhiliao.tabhouse.search;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.houselist.Listings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Job: searching the agent's sale listings by keyword and filters, with a search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    private SearchActivity screen;

    @Before
    public void setUp() {
        server = server();
        loginAs(AGENT);
        // Seeded: 900 (翠湖山庄, 2 bedrooms, free).
        Listings.add(server, "1", "901", "1", "南山地铁口三房").addProperty("bedroom", "3");
        // This listing passes "6" where 901 passes "1", so the keyword search covers two listings
        // that differ in that argument.
        Listings.add(server, "1", "902", "6", "福田地铁口两房");
        screen = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", "1"));
    }

    private ViewGroup results() {
        return screen.findViewById(R.id.rv_recycler);
    }

    private void search(String keyword) {
        screen.<EditText>findViewById(R.id.et_search).setText(keyword);
        // The search button shows once there is a keyword, on the next frame.
        View button = screen.findViewById(R.id.tv_search);
        waitUntil(() -> button.getWidth() > 0);
        click(button);
    }

    /**
     * Each tag is a ViewGroup whose first child holds the text, so index 0 is the tag shown first.
     */
    private List<String> history() {
        ViewGroup tags = screen.findViewById(R.id.flow_layout);
        List<String> history = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            history.add(((TextView) ((ViewGroup) tags.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return history;
    }

    @Test
    public void keywordsFindListingsInAnyStatusAndTheHistoryKeepsTheNewest20() {
        search("地铁口");
        // Both listings containing the keyword must be present, while the seeded listing's title
        // lacks it and is absent.
        Listings.row(results(), "南山地铁口三房");
        Listings.row(results(), "福田地铁口两房");
        assertNull(Listings.find(results(), "翠湖山庄精装两房南向采光好"));
        // The history panel hides while results are showing.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search).getVisibility());

        // After these 20 searches the history reads 关键词20 down to 关键词1.
        for (int i = 1; i <= 20; i++) {
            search("关键词" + i);
        }
        // Repeating 关键词5 moves it from index 15 to the front rather than adding it again. The list
        // becomes 5, 20, 19 … 6, 4, 3, 2, 1, which is still 20 entries, and no keyword is dropped.
        search("关键词5");
        // Clearing the box is what brings the history panel back.
        screen.<EditText>findViewById(R.id.et_search).setText("");
        List<String> history = history();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_search).getVisibility());
        assertEquals(20, history.size());
        assertEquals("关键词5", history.get(0));
        assertEquals("关键词20", history.get(1));
        assertEquals("关键词1", history.get(19));
        assertEquals(1, history.stream().filter("关键词5"::equals).count());

        // A tag fills the box again, once the history shows.
        ViewGroup tags = screen.findViewById(R.id.flow_layout);
        // The tag must be laid out before the click lands.
        waitUntil(() -> tags.getChildAt(1).getWidth() > 0);
        click(tags.getChildAt(1));
        // Tapping the second tag fills the box with its text.
        assertEquals("关键词20", screen.<EditText>findViewById(R.id.et_search).getText().toString());
    }

    @Test
    public void aFilterFromHouseFilterNarrowsTheSearch() {
        ViewGroup menu = screen.findViewById(R.id.dropDownMenu);
        List<ListView> menus = new ArrayList<>();
        // The ListViews are gathered depth-first, in the menu's tab order.
        collect(menu, menus);
        // Community, area, bedrooms: open the bedrooms tab (the third, after two dividers) and pick
        // 三室 (value 3) among its options.
        ListView bedrooms = menus.get(2);
        // The click must wait until the bedrooms options have loaded, all six of them.
        waitUntil(() -> bedrooms.getAdapter() != null && bedrooms.getAdapter().getCount() == 6);
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(4));
        clickRow(bedrooms, 3);
        // Only listing 901 was given bedroom "3", so it alone remains.
        Listings.row(results(), "南山地铁口三房");
        assertNull(Listings.find(results(), "福田地铁口两房"));
        assertNull(Listings.find(results(), "翠湖山庄精装两房南向采光好"));
    }

    /**
     * The walk is recursive and depth-first. A ListView is taken whole, and its own children are
     * not searched.
     */
    private static void collect(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
