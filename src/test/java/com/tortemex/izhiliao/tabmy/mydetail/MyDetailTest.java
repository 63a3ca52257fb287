/*
 * Robolectric tests of the profile screens against the stub server, whose JSON store the tests
 * seed and inspect directly. They cover editing the name, city, area, company and branch through
 * their picker screens and saving; taking a camera photo as the avatar; saving the personal
 * advantage; and AgreementActivity.verifyId sending an unverified agent to MyDetailActivity. Each
 * picker screen is started from the profile and launched, a row is clicked, and its result is
 * handed back with returnResult.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmy.advantage.AdvantageActivity;
import com.tortemex.izhiliao.tabmy.area.AreaActivity;
import com.tortemex.izhiliao.tabmy.citylist.CityListActivity;
import com.tortemex.izhiliao.tabmy.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import stubserver.StubServer;

/** Job 6: edit the profile; the identity gate sends an unverified agent here. */
@RunWith(RobolectricTestRunner.class)
public class MyDetailTest {
    /**
     * The server from setUp, kept so each test can seed and read the agents in its store.
     */
    private StubServer stub;

    @Before
    public void setUp() {
        stub = server();
    }

    /**
     * Reads a TextView's text by id. The type witness on findViewById avoids a cast.
     */
    private static String text(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void editedProfileIsSavedThroughUpdateAndShown() {
        // Gives the unverified agent an uploaded id card before login, so the profile shows
        // tv_idcard as 已上传 once it has loaded.
        JsonObject agent = stub.store.find("agents", "mobile", UNVERIFIED_AGENT);
        agent.getAsJsonObject("profile").getAsJsonObject("authInfo").addProperty("idcard", "files/idcard-10002.jpg");
        loginAs(UNVERIFIED_AGENT);
        MyDetailActivity detail = AppTestSupport.start(MyDetailActivity.class);
        waitUntil(() -> "已上传".equals(text(detail, R.id.tv_idcard)));
        detail.<EditText>findViewById(R.id.et_name).setText("王五");

        click(detail.findViewById(R.id.rl_city));
        Intent started = awaitStarted(CityListActivity.class);
        Activity cities = AppTestSupport.launch(started);
        // Row 1 of the city list is the city whose id, 3, is then passed to the area picker, and
        // which shows as 北京 after saving.
        clickRow(cities.findViewById(R.id.lv_city), 1);
        AppTestSupport.returnResult(detail, started, cities);

        click(detail.findViewById(R.id.rl_area));
        started = awaitStarted(AreaActivity.class);
        // The area picker receives the id of the city chosen above, so the city has to be picked
        // before the area.
        assertEquals("3", started.getStringExtra("cityId"));
        Activity areas = AppTestSupport.launch(started);
        // Area picking has two levels: a district in lv_left, then a sub-area in lv_right. The
        // saved text joins both, as in 朝阳区 望京.
        clickRow(areas.findViewById(R.id.lv_left), 0);
        clickRow(areas.findViewById(R.id.lv_right), 0);
        AppTestSupport.returnResult(detail, started, areas);

        // Company and branch both use SearchActivity. Typing 京 into its search field is followed
        // by taking the first result row for each.
        for (int row : new int[]{R.id.rl_company, R.id.rl_branch}) {
            click(detail.findViewById(row));
            started = awaitStarted(SearchActivity.class);
            Activity search = AppTestSupport.launch(started);
            search.<EditText>findViewById(R.id.et_search).setText("京");
            clickRow(search.findViewById(R.id.rv_recycler), 0);
            AppTestSupport.returnResult(detail, started, search);
        }

        // tv_update saves the edited profile. After the 保存成功 toast, both the screen and the store
        // are checked.
        click(detail.findViewById(R.id.tv_update));
        waitUntil(() -> "保存成功".equals(latestToast()));
        assertEquals("北京", text(detail, R.id.tv_city));
        assertEquals("朝阳区 望京", text(detail, R.id.tv_area));
        assertEquals("京城地产", text(detail, R.id.tv_company));
        assertEquals("望京店", text(detail, R.id.tv_branch));
        assertEquals("王五", text(detail, R.id.tv_name));
        // The store keeps ids rather than names, and both locationId and branchId come out as 5
        // from the picked rows. The logged-in user info must carry the new name as well.
        JsonObject saved = agent.getAsJsonObject("profile").getAsJsonObject("agentExt");
        assertEquals("5", saved.get("locationId").getAsString());
        assertEquals("5", saved.get("branchId").getAsString());
        assertEquals("王五", app().getUserInfo().agent.realName);
    }

    @Test
    public void aCameraPhotoIsUploadedAndSavedAsTheAvatar() throws Exception {
        loginAs(AGENT);
        MyDetailActivity detail = AppTestSupport.start(MyDetailActivity.class);
        // The avatar row opens a popup window, and its camera item starts the camera intent.
        click(detail.findViewById(R.id.rl_head));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.camera));
        // The camera writes the photo to the file it was handed.
        Intent camera = AppTestSupport.nextStarted();
        // The app put an output URI in EXTRA_OUTPUT. The test writes known bytes to that URI and
        // then delivers RESULT_OK, as a camera would.
        try (OutputStream out = app().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("photo avatar".getBytes());
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits for the 上传成功 toast, then saves. The portrait stored for the agent must be a URL
        // that serves exactly the bytes written above.
        waitUntil(() -> "上传成功".equals(latestToast()));
        click(detail.findViewById(R.id.tv_update));
        waitUntil(() -> "保存成功".equals(latestToast()));
        String portrait = stub.store.find("agents", "mobile", AGENT).getAsJsonObject("profile").getAsJsonObject("authInfo").get("portrait").getAsString();
        try (InputStream in = new URL(portrait).openStream()) {
            assertEquals("photo avatar", new String(in.readAllBytes()));
        }
    }

    @Test
    public void verifiedAgentsAdvantageIsSavedThroughUpdateAuthAlter() {
        loginAs(AGENT);
        AdvantageActivity advantage = AppTestSupport.start(AdvantageActivity.class);
        advantage.<EditText>findViewById(R.id.et_desc).setText("专注福田学区房");
        click(advantage.findViewById(R.id.tv_confirm));
        // The advantage screen finishes after the save, so isFinishing marks that the request is
        // done.
        waitUntil(advantage::isFinishing);
        assertEquals("专注福田学区房", app().getUserInfo().authInfo.personalAdvantage);
        JsonObject auth = stub.store.find("agents", "mobile", AGENT).getAsJsonObject("profile").getAsJsonObject("authInfo");
        assertEquals("专注福田学区房", auth.get("personalAdvantage").getAsString());
        // Checks that saving the advantage leaves the agent's existing idcard value in the store
        // as it was.
        assertEquals("files/idcard-10001.jpg", auth.get("idcard").getAsString());
    }

    @Test
    public void identityGateSendsAnUnverifiedAgentToTheProfile() {
        loginAs(AGENT);
        AgreementActivity screen = AppTestSupport.start(AgreementActivity.class);
        // A verified agent passes verifyId, and no dialog is shown.
        assertTrue(screen.verifyId());
        assertNull(ShadowDialog.getLatestDialog());

        // Logging in as the other agent while on the same screen shows that verifyId checks
        // whoever is logged in at the time of the call.
        loginAs(UNVERIFIED_AGENT);
        assertFalse(screen.verifyId());
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        waitUntil(confirm::isLaidOut); // drawn
        click(confirm);
        awaitStarted(MyDetailActivity.class);
    }
}
