/*
 * Builds a DM sheet for listing 900, reached from its details screen. The home screen lists the
 * listing's two photos with checkboxes, and submit only shows a toast until one is checked. The
 * checked pictures go to the preview in the picList extra. The preview's recycler shows one row
 * per chosen photo and then a footer with the listing's facts, the agent's name and phone, and a
 * code image. Save writes the sheet to the fixed path FileUtils.TEMP_DM_IMG_PATH. Sharing to the
 * circle target hands that same file to the share library, which the test checks through its log.
 */
package com.tortemex.izhiliao.tabhouse.dm;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.inPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.tabhouse.esfdetails.DetailsTest;
import com.tortemex.izhiliao.tabhouse.esfdetails.EsfDetailsActivity;
import com.tortemex.izhiliao.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

/** Job: a DM sheet of a listing from chosen photos: preview, save, share the image. */
@RunWith(RobolectricTestRunner.class)
public class DmTest {

    @Before
    public void setUp() {
        server();
        loginAs(AGENT);
    }

    @Test
    public void thePreviewHoldsTheChosenPhotosAndSavesAndSharesTheSheet() {
        // From the details' menu (row zero) of listing 900, which has two photos.
        EsfDetailsActivity details = DetailsTest.open(EsfDetailsActivity.class, "900", 1);
        DetailsTest.menu(details, R.id.ll_zero);
        DmHomeActivity home = (DmHomeActivity) launch(awaitStarted(DmHomeActivity.class));

        // Submitting with no box checked only shows the toast and starts nothing.
        click(home.findViewById(R.id.tv_submit));
        assertEquals("请先勾选图片", com.tortemex.izhiliao.AppTestSupport.latestToast());
        RecyclerView photos = home.findViewById(R.id.rv_recycler);
        // Waits for both photo rows to be laid out before clicking a checkbox inside one of them.
        waitUntil(() -> photos.getChildCount() == 2);
        // Checks only the second photo, so exactly one picture is passed on.
        click(photos.getChildAt(1).findViewById(R.id.cb_check));
        click(home.findViewById(R.id.tv_submit));
        Intent preview = awaitStarted(DmDetailActivity.class);
        List<Picture> chosen = preview.getParcelableArrayListExtra("picList");
        assertEquals(1, chosen.size());
        // The path of the listing's second seeded photo, which shows the checked row maps to its
        // own picture.
        assertEquals("files/seed-900-2.jpg", chosen.get(0).imgPath);

        DmDetailActivity sheet = (DmDetailActivity) launch(preview);
        RecyclerView rows = sheet.findViewById(R.id.rv_recycler);
        // Two children: the one chosen photo, then the footer at index 1.
        waitUntil(() -> rows.getChildCount() == 2);
        View footer = rows.getChildAt(1);
        // Joined into one string so a single assertion covers estate, price, rooms and area.
        assertEquals("翠湖山庄 560万 2室1厅 89㎡", text(footer, R.id.tv_name) + " " + text(footer, R.id.tv_price) + " "
                + text(footer, R.id.tv_room) + " " + text(footer, R.id.tv_area));
        assertEquals("张三  13800000001", text(footer, R.id.tv_name_mobile));
        ImageView code = footer.findViewById(R.id.iv_code);
        // The code image arrives later than the footer text, so the test waits for its drawable.
        waitUntil(() -> code.getDrawable() != null); // the listing's code image

        File image = new File(FileUtils.TEMP_DM_IMG_PATH);
        // Deleted first, so a non-empty file afterwards proves the save wrote it.
        image.delete();
        click(sheet.findViewById(R.id.tv_save));
        assertTrue(image.length() > 0);

        // Sets up the share app as installed before the share popup is opened.
        DetailsTest.installWeChat();
        click(sheet.findViewById(R.id.tv_share));
        click(inPopup(R.id.tv_wxcircle));
        // The first log line under the share tag names the target, the media type and the saved
        // file's path.
        assertEquals("WEIXIN_CIRCLE image " + FileUtils.TEMP_DM_IMG_PATH, ShadowLog.getLogsForTag("UMShare").get(0).msg);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
