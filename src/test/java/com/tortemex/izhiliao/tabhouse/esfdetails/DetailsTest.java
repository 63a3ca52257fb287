/*
 * Robolectric tests that open the sale and rental details screens, check the text views against
 * the listing stored in the StubServer, and then act through the screen's action menu. For sale
 * listing 900, the third row takes it down, and the stored status becomes "6". For a rental copy
 * of it, the fourth row opens a share panel, and the WeChat share is read back from the log entry
 * tagged UMShare. The static helpers open, menu and installWeChat hold the waits and taps that
 * both tests need.
 */
package com.tortemex.izhiliao.tabhouse.esfdetails;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.inPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.config.SharePlatform;
import com.tortemex.izhiliao.tabhouse.houselist.Listings;
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.tabhouse.zfdetails.ZfDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

/** Job: a listing's details with its action menu, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Kept so that tests can read and change the server's store directly, for instance the status
     * of saleHouses row 900 after the take-down.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        // Logs in before any screen starts, so the details and menu requests are made as AGENT.
        loginAs(AGENT);
    }

    /** A listing's details screen (type 1 sale, 2 rental), once the listing has arrived. */
    public static <T extends Activity> T open(Class<T> screen, String id, int type) {
        T details = start(screen, new Intent(app(), screen).putExtra("id", id).putExtra("type", type));
        // The screen's private houseDetail field is read by reflection; callers' assertions run
        // only once it is non-null, that is, after the listing has arrived.
        waitUntil(() -> ReflectionHelpers.getField(details, "houseDetail") != null);
        return details;
    }

    private static String text(Activity screen, int id) {
        // Casts to TextView through the generic findViewById, so an id that names another kind of
        // view fails with ClassCastException, and a missing one fails with NullPointerException.
        return screen.<TextView>findViewById(id).getText().toString();
    }

    /** The action menu's row (R.id.ll_zero to ll_five), tapped. */
    public static void menu(Activity screen, int row) {
        // The three-dot button opens the menu popup; inPopup then waits until that popup's content
        // is attached before it looks up the row.
        click(screen.findViewById(R.id.rl_dot_three));
        click(inPopup(row));
    }

    /** WeChat on the phone, so that the share panel offers it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SharePlatform.WX.getPackageName();
        // A PackageInfo with only the package name set is enough for Robolectric's package manager
        // to report the app as installed for the rest of the test.
        Shadows.shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void saleDetailsShowTheStoredValuesAndTheMenuTakesItDown() {
        EsfDetailsActivity details = open(EsfDetailsActivity.class, "900", 1);
        assertEquals("翠湖山庄精装两房南向采光好", text(details, R.id.tv_title));
        assertEquals("560万元", text(details, R.id.tv_price));
        assertEquals("翠湖山庄", text(details, R.id.tv_lpname));
        assertEquals("2室1厅1卫1厨", text(details, R.id.tv_room));
        // Six text views are joined with spaces and one slash, so one assertion covers area, floor
        // over total floors, orientation, fitment and build year.
        assertEquals("89平方米 8层/20层 南 精装 2008年", text(details, R.id.tv_buildarea) + " " + text(details, R.id.tv_floor)
                + "/" + text(details, R.id.tv_totalfloor) + " " + text(details, R.id.tv_orientation) + " "
                + text(details, R.id.tv_fitment) + " " + text(details, R.id.tv_buildyear));
        assertEquals("--", text(details, R.id.tv_type));
        assertEquals("今日点击 3 | 总点击 12", text(details, R.id.tv_click_num));
        // The pager counter reads first of two, which matches the two pictures handed to
        // PhotoActivity below.
        assertEquals("1/2", text(details, R.id.tv_num));
        click(details.<ViewPager>findViewById(R.id.vp_img).getChildAt(0));
        // awaitStarted returns the Intent the tap started, whose "pictures" extra carries every
        // image of the listing.
        Intent photos = awaitStarted(PhotoActivity.class);
        assertEquals(2, photos.getParcelableArrayListExtra("pictures").size());

        // A free listing: row three takes it down.
        menu(details, R.id.ll_three);
        clickInLatestDialog(R.id.tv_confirm);
        // Waits for the screen to finish after the confirm, so the store is read only after the
        // take-down request has gone through.
        waitUntil(details::isFinishing);
        assertEquals("6", server.store.find("saleHouses", "id", "900").get("status").getAsString());
    }

    @Test
    public void rentalDetailsShowTheStoredValuesAndShareTheirLinkWithTheShareImage() {
        // The rental is a deep copy of seeded 900 put into rentHouses with rent 3200, so its area,
        // district and pictures are 900's.
        Listings.add(server, "2", "950", "0", "科技园整租一房");
        // Done before the screen opens.
        installWeChat();

        ZfDetailsActivity details = open(ZfDetailsActivity.class, "950", 2);
        assertEquals("科技园整租一房", text(details, R.id.tv_title));
        assertEquals("3200元/月", text(details, R.id.tv_price));
        assertEquals("季付 整租 随时看房", text(details, R.id.tv_rentpaytype) + " " + text(details, R.id.tv_type)
                + " " + text(details, R.id.tv_visittype));
        // open waits only for houseDetail, so the share link held in the private shareUrl field is
        // also awaited before row four is tapped.
        waitUntil(() -> ReflectionHelpers.getField(details, "shareUrl") != null);

        // A free listing: row four shares it.
        menu(details, R.id.ll_four);
        PopupWindow share = Shadows.shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.tv_wechat));
        // Exactly one UMShare log line shows that one tap on tv_wechat shares once.
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("UMShare");
        assertEquals(1, shared.size());
        String link = server.url() + "share/house?type=2&id=950";
        // The line holds the platform, the kind, the link, the quoted title, the quoted summary of
        // district, area and rent, then the image URL; the image is seed 900's first file because
        // 950 was copied from 900.
        assertEquals("WEIXIN web " + link + " \"科技园整租一房\" \"福田区,89㎡,3200元/月\" image " + server.url() + "files/seed-900-1.jpg",
                shared.get(0).msg);
    }
}
