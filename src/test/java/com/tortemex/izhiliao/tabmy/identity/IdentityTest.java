/*
 * Seeds the unverified agent's stored profile with a real name and the agentExt location and
 * company fields, then logs in and opens MyDetailActivity, where the agent is not yet verified.
 * From there it opens IdentityActivity with type 1, grants storage, picks the album entry in the
 * popup, answers the album request with a temporary file, and hands the finished identity result
 * back to the detail screen. Saving must then mark the ID card as uploaded in the app's user info,
 * make verifyId() true, and leave the same bytes downloadable from the URL the server stored.
 */
package com.tortemex.izhiliao.tabmy.identity;

import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.utils.ImageFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.StubServer;

/** Job 7: an ID card photo from the album, uploaded and saved with the profile, verifies the agent. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    @Test
    public void uploadedIdCardPhotoVerifiesACompleteProfile() throws Exception {
        StubServer stub = server();
        // The profile is edited in place before login, so the login response carries these values.
        JsonObject profile = stub.store.find("agents", "mobile", UNVERIFIED_AGENT).getAsJsonObject("profile");
        profile.getAsJsonObject("agent").addProperty("realName", "李四");
        JsonObject ext = profile.getAsJsonObject("agentExt");
        // Each pair is a key and a value written into agentExt, filling the profile so the ID card
        // is the one item the test adds.
        for (String[] f : new String[][]{{"cityId", "1"}, {"locationId", "2"}, {"areaId", "21"}, {"companyId", "2"}, {"branchId", "3"}}) {
            ext.addProperty(f[0], f[1]);
        }
        loginAs(UNVERIFIED_AGENT);
        MyDetailActivity detail = AppTestSupport.start(MyDetailActivity.class);
        waitUntil(() -> "李四".equals(detail.<TextView>findViewById(R.id.et_name).getText().toString()));
        // Before the upload, the agent does not pass verifyId().
        assertFalse(detail.verifyId());

        click(detail.findViewById(R.id.rl_idcard));
        Intent started = awaitStarted(IdentityActivity.class);
        assertEquals(1, started.getIntExtra("type", 0));
        Activity identity = AppTestSupport.launch(started);
        // The album is offered once storage is granted.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(identity.findViewById(R.id.tv_update));
        click(Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.photo));
        // The album picker is started for a result; its intent is kept so the test can answer it.
        Intent album = Shadows.shadowOf(identity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("idcard", ".jpg");
        // These bytes are written to the temporary file and later compared with what the server
        // returns.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, 13, 10, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        Shadows.shadowOf(identity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(identity::isFinishing);
        // Passes the identity screen's result back to the detail screen as the reply to the
        // started intent.
        AppTestSupport.returnResult(detail, started, identity);
        assertEquals("已上传", detail.<TextView>findViewById(R.id.tv_idcard).getText().toString());

        click(detail.findViewById(R.id.tv_update));
        waitUntil(() -> "保存成功".equals(latestToast()));
        // Saving sets idcardStatus to "1" in the app's user info.
        assertEquals("1", app().getUserInfo().idcardStatus);
        assertTrue(detail.verifyId());
        // The server stores the uploaded file's URL under authInfo.idcard; downloading it must
        // yield the exact bytes that were picked.
        String url = profile.getAsJsonObject("authInfo").get("idcard").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
