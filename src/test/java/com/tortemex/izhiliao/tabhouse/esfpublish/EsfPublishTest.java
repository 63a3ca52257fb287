/*
 * Robolectric tests that drive EsfPublishActivity's three steps (basic-info pickers, title and
 * texts, photos) through the Pickers helpers, then read the result back through house/list and
 * house/view with the app's own HouseService. They cover a new listing, an edit of seeded listing
 * 900, a cover photo that is deleted, steps refused for a missing value, and the server's
 * refusals, which post forms straight to AppConfig.baseUrl. Each test starts from prepare, which
 * logs in, grants storage permission and clears the static PicAddRecyclerAdapter.coverPicture, so
 * a cover chosen in one test does not carry into the next.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.addPhoto;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.choose;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.community;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.describe;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.enter;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.listed;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.next;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.pick;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.prepare;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.row;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.tapRight;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.title;
import static com.tortemex.izhiliao.tabhouse.publish.Pickers.viewed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.tabhouse.publishsuccess.PublishSuccessActivity;
import com.tortemex.izhiliao.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Job 6: publish and edit a sale listing in three steps. */
@RunWith(RobolectricTestRunner.class)
public class EsfPublishTest {
    /**
     * Reassigned by each test through start or edit; the refusal test replaces it three times.
     */
    private EsfPublishActivity screen;

    @Before
    public void setUp() {
        prepare();
    }

    /** The seeded listing 900 as house/view gives it, for the edit screen's extra. */
    private HouseDetailBean.HouseDetail stored() {
        // Gson builds a new bean on each call, so a test can clear fields of one copy and still
        // get an untouched copy on the next call.
        return JsonUtils.fromJson(viewed("900", "1").getAsJsonObject("data").toString(), HouseDetailBean.class).house;
    }

    private void edit(HouseDetailBean.HouseDetail house) {
        // Passing a listing as the "houseDetail" extra opens the screen on that listing; the cast
        // selects Intent's Parcelable overload of putExtra.
        screen = AppTestSupport.start(EsfPublishActivity.class, new Intent(app(), EsfPublishActivity.class).putExtra("houseDetail", (Parcelable) house));
    }

    @Test
    public void newSaleListingIsSavedFromTheThreeStepsAndListed() throws Exception {
        screen = AppTestSupport.start(EsfPublishActivity.class);
        // Step 1: a tag from the first tag page, then the pickers, each leading to the next.
        waitUntil(() -> screen.basicInfoFragment.tagFragments != null);
        // Taps row 1 of the first tag page (child id 0 means the row itself); that tag is saved as
        // 学区房, as asserted below.
        click(row(((TagFg) screen.basicInfoFragment.tagFragments.get(0)).rv_tag, 1, 0));
        // Searching 阳光 and choosing the first row selects 阳光花园, which is later stored as lpName.
        community(screen, "阳光");
        choose(0);
        // Together, the four room lists give the 3/2/1/1 room counts asserted below.
        pick(R.id.lv_01, 2);
        pick(R.id.lv_02, 2);
        pick(R.id.lv_03, 1);
        pick(R.id.lv_04, 1);
        next();
        // Every helper acts on the latest popup, and each next opens the following picker, so
        // these calls must keep the screen's picker order; one out of turn would answer the wrong
        // popup.
        enter("8");
        enter("20");
        choose(1);
        choose(8);
        choose(2);
        enter("2010");
        enter("89.5");
        enter("80");
        choose(2);
        choose(0);
        choose(1);
        choose(1);
        choose(0);
        choose(1);
        choose(0);
        choose(0);
        choose(1);
        // The last two inputs give the total price 320 and the fee 1.5.
        enter("320");
        enter("1.5");
        // Advances only when step 1's required values are set; the refusal test shows that without
        // them the screen stays put.
        tapRight(screen);
        // Step 2: the title, then the four texts.
        title(screen, "阳光花园南北通透三房");
        describe(screen, "descDialog", "三房两厅，南北通透，采光很好，小区安静，交通方便。");
        describe(screen, "assortDialog", "楼下有超市和地铁站。");
        // Empty service and owner texts still let the listing publish.
        describe(screen, "serviceDialog", "");
        describe(screen, "ownerthinkDialog", "");
        tapRight(screen);
        // Step 3: an indoor photo and a floor plan from the album; the indoor photo is the cover.
        addPhoto(screen, R.id.rv_indoor, "room.jpg");
        addPhoto(screen, R.id.rv_room, "plan.jpg");
        // The photos' faded 设为封面 bands leave the step's white background opaque.
        assertEquals(255, ((View) screen.findViewById(R.id.rv_indoor).getParent().getParent()).getBackground().getAlpha());
        // Taps the new indoor photo and idles the looper, so the dialog is showing before its
        // tv_set button is clicked.
        click(row(screen.findViewById(R.id.rv_indoor), 0, R.id.iv_pic));
        ShadowLooper.idleMainLooper();
        clickInLatestDialog(R.id.tv_set);
        tapRight(screen);
        // The third tap publishes; the success screen starting marks that the save finished.
        awaitStarted(PublishSuccessActivity.class);

        // Takes the first of the agent's status-0 sale listings returned by house/list.
        JsonObject house = listed("1", "0").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("阳光花园", house.get("lpName").getAsString());
        assertEquals("3/2/1/1", house.get("bedroom").getAsString() + "/" + house.get("livingroom").getAsString()
                + "/" + house.get("kitchenroom").getAsString() + "/" + house.get("bathroom").getAsString());
        assertEquals("8/20", house.get("floor").getAsString() + "/" + house.get("totalFloor").getAsString());
        assertEquals("板楼 南北 精装 2010", house.get("buildType").getAsString() + " " + house.get("orientation").getAsString()
                + " " + house.get("fitment").getAsString() + " " + house.get("buildYear").getAsString());
        assertEquals("89.5/80", house.get("buildArea").getAsString() + "/" + house.get("useArea").getAsString());
        assertEquals("70 满五 住宅 平层 是", house.get("propertyYear").getAsString() + " " + house.get("dealYear").getAsString()
                + " " + house.get("houseType").getAsString() + " " + house.get("houseStructure").getAsString() + " " + house.get("dealOnly").getAsString());
        assertEquals("320", house.get("totalPrice").getAsString());
        assertEquals("1.5", house.get("fee").getAsString());
        assertEquals("学区房", house.get("houseTags").getAsString());
        assertEquals("阳光花园南北通透三房", house.get("sourceTitle").getAsString());
        assertEquals("楼下有超市和地铁站。", house.get("communitySupport").getAsString());
        // Each comma-separated entry is "path|label", and the pipe is escaped because split takes
        // a regex; the cover must equal the indoor photo's path part.
        String[] pics = house.get("pics").getAsString().split(",");
        assertEquals(2, pics.length);
        assertTrue(pics[0].endsWith("|室内图") && pics[1].endsWith("|户型图"));
        assertEquals(pics[0].split("\\|")[0], house.get("coverImgPath").getAsString());
        assertEquals("0", house.get("totalVisit").getAsString());
        // The uploaded photo is served back.
        try (InputStream in = new URL(house.get("coverImgPath").getAsString()).openStream()) {
            assertEquals("photo room.jpg", new String(in.readAllBytes()));
        }
    }

    @Test
    public void editChangesTheStoredListingAndKeepsItsStatusAndCounts() {
        edit(stored());
        click(screen.findViewById(R.id.ll_price));
        // The price picker is followed by the fee input, and the empty entry clears the fee, which
        // is saved as "".
        enter("580");
        enter("");
        // Three taps pass the two filled steps and publish with the stored values.
        tapRight(screen);
        tapRight(screen);
        tapRight(screen);
        awaitStarted(PublishSuccessActivity.class);

        JsonObject house = viewed("900", "1").getAsJsonObject("data").getAsJsonObject("house");
        assertEquals("580", house.get("totalPrice").getAsString());
        assertEquals("", house.get("fee").getAsString());
        assertEquals("翠湖山庄", house.get("lpName").getAsString());
        assertEquals("files/seed-900-1.jpg", house.get("coverImgPath").getAsString());
        assertEquals(2, house.getAsJsonArray("pictures").size());
        // The edit leaves the seeded status and visit count as they were.
        assertEquals("online 12", house.get("status").getAsString() + " " + house.get("totalVisit").getAsString());
        // There is still a single status-0 listing, so the save updated 900 instead of adding a
        // new one.
        assertEquals(1, listed("1", "0").get("totalCount").getAsInt());
    }

    @Test
    public void aDeletedCoverPhotoIsNotSavedAsTheCover() throws Exception {
        edit(stored());
        tapRight(screen);
        tapRight(screen);
        addPhoto(screen, R.id.rv_indoor, "room.jpg");
        // Row 1 is made the cover, and then row 0's delete button is tapped; the saved listing
        // keeps the seeded cover and its two pictures.
        click(row(screen.findViewById(R.id.rv_indoor), 1, R.id.iv_pic));
        ShadowLooper.idleMainLooper();
        clickInLatestDialog(R.id.tv_set);
        click(row(screen.findViewById(R.id.rv_indoor), 0, R.id.iv_del));
        tapRight(screen);
        awaitStarted(PublishSuccessActivity.class);

        JsonObject house = viewed("900", "1").getAsJsonObject("data").getAsJsonObject("house");
        assertEquals("files/seed-900-1.jpg", house.get("coverImgPath").getAsString());
        assertEquals(2, house.getAsJsonArray("pictures").size());
    }

    @Test
    public void stepsMissingARequiredValueAreRefusedAndDoNotAdvance() {
        // No community on a new listing.
        screen = AppTestSupport.start(EsfPublishActivity.class);
        tapRight(screen);
        assertEquals("请选择小区", latestToast());
        // tv_left stays GONE, as it is on the first step here, so the step did not advance.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_left).getVisibility());
        // No price.
        HouseDetailBean.HouseDetail house = stored();
        house.totalPrice = null;
        edit(house);
        tapRight(screen);
        assertEquals("请输入售价", latestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_left).getVisibility());
        // No photo: the last step sends nothing.
        house = stored();
        house.pictures = new ArrayList<>();
        // A changed title that must not reach the server, because the photo step refuses to send.
        house.sourceTitle = "没有照片的房源标题不会保存";
        edit(house);
        tapRight(screen);
        tapRight(screen);
        tapRight(screen);
        assertEquals("所有图片上传完成后才可以发布房源哦", latestToast());
        // No activity was started, so no success screen appeared.
        assertNull(AppTestSupport.nextStarted());
        assertEquals("翠湖山庄精装两房南向采光好", viewed("900", "1").getAsJsonObject("data").getAsJsonObject("house").get("sourceTitle").getAsString());
    }

    @Test
    public void serverRefusesAListingWithoutPhotosAndEditsOfAnotherAgentsListing() throws Exception {
        String form = "lpId=501&lpName=x&bedroom=2&livingroom=1&floor=3&totalFloor=9&buildArea=50&totalPrice=100&houseType=x&sourceTitle=x&sourceDesc=x";
        // The form has no pics field, and errno 1 marks the refusal; the count below shows nothing
        // was stored.
        assertEquals(1, post("house/saveOrUpdate", form).get("errno").getAsInt());
        assertEquals(1, listed("1", "0").get("totalCount").getAsInt());
        loginAs(AppTestSupport.UNVERIFIED_AGENT);
        // Another agent posts an edit of 900 that includes pics, and it is refused as if the
        // listing did not exist.
        JsonObject refused = post("house/saveOrUpdate", form + "&pics=a|a|x&id=900");
        assertEquals("房源不存在", refused.get("msg").getAsString());
        // Logs back in as AGENT before reading, and the stored price is still the seeded 560.
        loginAs(AGENT);
        assertEquals("560", viewed("900", "1").getAsJsonObject("data").getAsJsonObject("house").get("totalPrice").getAsString());
    }

    /** A form POST to the stand-in server in the app's session. */
    private static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
        connection.setDoOutput(true);
        // The token header carries the app's session secret, so the server answers as the agent
        // who is logged in.
        connection.setRequestProperty("token", app().getSessionSecret());
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; HttpURLConnection throws IOException here on an
        // error status instead of returning a body.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
