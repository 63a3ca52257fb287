/*
 * Tests for the three-step rental publishing screen, driven through the Pickers helpers; prepare()
 * runs before the screen is started in each test. The first test fills step 1 with a support tag,
 * a house tag, the community, choices, typed values and four picker wheels. It then adds a title
 * and description and photos with a cover, and reads the saved listing back through listed to
 * check each stored field. The second test leaves the rent empty and checks that the screen
 * refuses to leave step 1. enter and choose name no field, so only the order of these calls ties
 * each value to a field.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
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
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.publishsuccess.PublishSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: publish a rental listing in three steps. */
@RunWith(RobolectricTestRunner.class)
public class ZfPublishTest {
    private ZfPublishActivity screen;

    @Before
    public void setUp() {
        // prepare() comes before start, so the helpers' setup is in place when the activity is
        // created.
        prepare();
        screen = AppTestSupport.start(ZfPublishActivity.class);
    }

    @Test
    public void newRentalListingIsSavedFromTheThreeStepsAndListed() throws Exception {
        // Step 1: a supporting facility, a tag from the first tag page, then the pickers.
        waitUntil(() -> screen.basicInfoFg.tagFragments != null);
        // The wait above is needed because the tag fragments are created later; before that,
        // get(0) would fail. The first support tag is saved as 空调 and the first tag on the first
        // tag page as 拎包入住.
        click(row(screen.findViewById(R.id.rv_support_tag), 0, 0));
        click(row(screen.basicInfoFg.tagFragments.get(0).getView().findViewById(R.id.rv_recycler), 0, 0));
        // Searching "阳光" picks the community that is saved as lpName 阳光海岸.
        community(screen, "阳光");
        choose(1);
        choose(1);
        // The four wheels end up saved as bedroom/livingroom/kitchenroom/bathroom 1/0/1/1.
        pick(R.id.lv_01, 0);
        pick(R.id.lv_02, 0);
        pick(R.id.lv_03, 1);
        pick(R.id.lv_04, 1);
        next();
        // Traced through the asserts below, in order: 5 and 18 give floor/totalFloor, choose(1)
        // gives 南, choose(2) gives 精装 and 25 gives buildArea. Then choose(2) gives 公寓, choose(1)
        // gives 男, choose(1) gives 提前预约 and 3 gives rentFamilyNum. Finally choose(1) gives 季付,
        // 2500 gives rentPrice and choose(0) gives 有 for the lift.
        enter("5");
        enter("18");
        choose(1);
        choose(2);
        enter("25");
        choose(2);
        choose(1);
        choose(1);
        enter("3");
        choose(1);
        enter("2500");
        choose(0);
        // tapRight advances to the next step once the step's checks pass.
        tapRight(screen);
        // Step 2: title and description.
        title(screen, "阳光海岸合租朝南单间");
        describe(screen, "descDialog", "朝南单间，带独立阳台，家电齐全，拎包入住。");
        tapRight(screen);
        // Step 3: an indoor photo and a floor plan from the album; a new listing needs a cover,
        // the indoor photo.
        addPhoto(screen, R.id.rv_indoor, "room.jpg");
        // Without a chosen cover, the next tapRight only shows 请设置封面图 and the screen does not move
        // on.
        addPhoto(screen, R.id.rv_room, "plan.jpg");
        tapRight(screen);
        assertEquals("请设置封面图", latestToast());
        // Tapping the indoor photo's image opens a dialog, and its tv_set button makes that photo
        // the cover.
        click(row(screen.findViewById(R.id.rv_indoor), 0, R.id.iv_pic));
        clickInLatestDialog(R.id.tv_set);
        tapRight(screen);
        // The success screen opens only after the listing is saved, so the read-back below sees
        // it.
        awaitStarted(PublishSuccessActivity.class);

        // Reads the first entry of the data array that listed returns for these arguments.
        JsonObject house = listed("2", "0").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("阳光海岸 合租", house.get("lpName").getAsString() + " " + house.get("type").getAsString());
        assertEquals("1/0/1/1", house.get("bedroom").getAsString() + "/" + house.get("livingroom").getAsString()
                + "/" + house.get("kitchenroom").getAsString() + "/" + house.get("bathroom").getAsString());
        assertEquals("5/18 南 精装 25", house.get("floor").getAsString() + "/" + house.get("totalFloor").getAsString()
                + " " + house.get("orientation").getAsString() + " " + house.get("fitment").getAsString() + " " + house.get("buildArea").getAsString());
        assertEquals("公寓 男 提前预约 3", house.get("houseType").getAsString() + " " + house.get("rentPersonLimit").getAsString()
                + " " + house.get("visitType").getAsString() + " " + house.get("rentFamilyNum").getAsString());
        assertEquals("季付 2500 有", house.get("rentPayType").getAsString() + " " + house.get("rentPrice").getAsString() + " " + house.get("supportLift").getAsString());
        assertEquals("空调", house.get("houseSupportTags").getAsString());
        assertEquals("拎包入住", house.get("houseTags").getAsString());
        assertEquals("阳光海岸合租朝南单间", house.get("sourceTitle").getAsString());
        // Both photos are stored: pics splits on commas into 2 paths.
        assertEquals(2, house.get("pics").getAsString().split(",").length);
        // The cover path must equal the part of pics before the first '|'.
        assertEquals(house.get("pics").getAsString().split("\\|")[0], house.get("coverImgPath").getAsString());
        assertEquals("0", house.get("status").getAsString());
    }

    @Test
    public void rentalWithoutARentPriceIsRefusedAtTheFirstStep() {
        community(screen, "阳光");
        choose(0);
        choose(0);
        pick(R.id.lv_01, 1);
        pick(R.id.lv_02, 1);
        pick(R.id.lv_03, 1);
        pick(R.id.lv_04, 1);
        // This test enters valid values everywhere except the rent.
        next();
        enter("5");
        enter("18");
        choose(1);
        choose(2);
        enter("80");
        choose(0);
        choose(0);
        choose(0);
        choose(0);
        // The rent is left empty, and that alone triggers the refusal below.
        enter("");
        choose(1);
        tapRight(screen);
        // tv_left stays GONE, as it is on step 1, so the refusal kept the screen on its first
        // step.
        assertEquals("请输入租金", latestToast());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.tv_left).getVisibility());
    }
}
