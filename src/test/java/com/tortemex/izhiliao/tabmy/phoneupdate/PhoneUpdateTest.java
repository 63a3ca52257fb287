/*
 * Robolectric test of rebinding the logged-in agent's mobile. It enters a new number, requests a
 * code, waits for the countdown text, fills in the code the stub server holds for that number, and
 * submits. The app must then open LoginActivity with the 改绑成功 toast, and the agent record returned
 * by loginAs must hold the new mobile.
 */
package com.tortemex.izhiliao.tabmy.phoneupdate;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.smsCode;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: rebind the account to a new mobile, then log in again. */
@RunWith(RobolectricTestRunner.class)
public class PhoneUpdateTest {
    @Test
    public void newMobileProvenByItsCodeIsBoundAndLoginFollows() {
        server();
        // loginAs returns the agent's record in the store, so the last assertion can read the
        // mobile from it directly after the rebind.
        JsonObject agent = loginAs(AGENT);
        PhoneUpdateActivity screen = AppTestSupport.start(PhoneUpdateActivity.class);
        String mobile = "13900000008";
        screen.<EditText>findViewById(R.id.et_phone).setText(mobile);
        click(screen.findViewById(R.id.tv_getcode));
        // The button text starts with 剩余 once the countdown runs, which is taken as the code
        // having been sent before smsCode reads it.
        waitUntil(() -> screen.<TextView>findViewById(R.id.tv_getcode).getText().toString().startsWith("剩余"));
        screen.<EditText>findViewById(R.id.et_code).setText(smsCode(mobile));
        click(screen.findViewById(R.id.tv_submit));
        awaitStarted(LoginActivity.class);
        assertEquals("改绑成功，请重新登录", latestToast());
        // The record must now hold the new mobile rather than the one the agent logged in with.
        assertEquals(mobile, agent.get("mobile").getAsString());
    }
}
