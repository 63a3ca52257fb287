/*
 * Checks how ResultSubscriber routes a reply by its errno, both directly and through real screens
 * against the stub server. route builds a JSON reply with the given errno and a msg of m followed
 * by the code, and records which listener method answers. A failure therefore shows up as, for
 * example, fail:m1. Errno 1007 calls neither method; instead it starts the login screen with a
 * cleared task. The two session tests log in, spoil the session and open the detail screen, whose
 * first request brings on the reply being tested.
 */
package com.tortemex.izhiliao.net;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** ResultSubscriber routes every reply by its errno. */
@RunWith(RobolectricTestRunner.class)
public class ResultSubscriberTest {
    private StubServer stub;

    @Before
    public void setUp() {
        stub = server();
    }

    private static List<String> route(int errno) {
        // Collects the listener calls in order; an empty list means the reply reached neither
        // method.
        List<String> calls = new ArrayList<>();
        new ResultSubscriber<String>(new ResponseListener() {
            @Override
            public void onResponse(String tag, String response) {
                calls.add("ok");
            }

            @Override
            public void onFailure(String tag, String msg) {
                calls.add("fail:" + msg);
            }
        }, "TAG").onNext("{\"errno\":" + errno + ",\"msg\":\"m" + errno + "\",\"data\":null}");
        return calls;
    }

    @Test
    public void successCodesAnswerAndOtherCodesFailWithTheMessage() {
        // Codes 0, 4110 and 4220 all count as success and reach onResponse.
        for (int errno : new int[]{0, 4110, 4220}) {
            assertEquals(List.of("ok"), route(errno));
        }
        assertEquals(List.of("fail:m1"), route(1));
        assertEquals(List.of(), route(1007));
        Intent login = awaitStarted(LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops the existing task, so no earlier screen is left behind
        // the login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void staleSessionGoesBackToLogin() {
        loginAs(AGENT);
        // Replaces the real secret, so the detail screen's request is made with a secret the login
        // did not issue.
        app().setSessionSecret("stale");
        AppTestSupport.start(MyDetailActivity.class);
        awaitStarted(LoginActivity.class);
        // Returning to login clears the stored secret.
        assertEquals("", app().getSessionSecret());
    }

    @Test
    public void sessionReplacedByASecondLoginShowsTheKickedOutDialog() {
        JsonObject agent = loginAs(AGENT);
        // Opens a second session for the same agent alongside the one this client holds.
        stub.store.openSession(agent);
        AppTestSupport.start(MyDetailActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog is what leads back to login and clears the secret.
        click(dialog.findViewById(R.id.tv_confirm));
        awaitStarted(LoginActivity.class);
        assertEquals("", app().getSessionSecret());
    }
}
