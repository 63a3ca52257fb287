/*
 * Tests registration. setUp keeps the stub server, starts the register screen and types MOBILE.
 * The success test requests a code and picks a city through the city list's result. It then enters
 * the code read back with smsCode and a password, and checks the new agent record and the token.
 * The other test gives a too-short password and checks that no agent record is created.
 */
package com.tortemex.izhiliao.tabmain.register;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.smsCode;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.citylist.CityListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 3: register with a mobile, its SMS code, a password and a city. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A mobile with no record in the stub before registration: the second test relies on find
     * still returning null for it.
     */
    private static final String MOBILE = "13900000009";
    private StubServer stub;
    private RegisterActivity register;

    @Before
    public void setUp() {
        stub = server();
        register = AppTestSupport.start(RegisterActivity.class);
        register.<EditText>findViewById(R.id.et_phone).setText(MOBILE);
    }

    @Test
    public void registeringCreatesTheAgentAndEntersTheApp() {
        click(register.findViewById(R.id.tv_getcode));
        waitUntil(() -> "验证码已发送".equals(latestToast()));
        click(register.findViewById(R.id.tv_city));
        Intent started = awaitStarted(CityListActivity.class);
        // The city list is launched from its intent, row 1 is clicked, and returnResult hands that
        // result back to the register screen.
        Activity cities = AppTestSupport.launch(started);
        clickRow(cities.findViewById(R.id.lv_city), 1);
        AppTestSupport.returnResult(register, started, cities);
        // Row 1 shows as 北京 and is saved as cityId 3 in the profile.
        assertEquals("北京", register.<TextView>findViewById(R.id.tv_city).getText().toString());
        register.<EditText>findViewById(R.id.et_code).setText(smsCode(MOBILE));
        register.<EditText>findViewById(R.id.et_pwd).setText("new123");
        click(register.findViewById(R.id.tv_register));
        awaitStarted(MainTabActivity.class);
        JsonObject agent = stub.store.find("agents", "mobile", MOBILE);
        assertEquals("new123", agent.get("pwd").getAsString());
        assertEquals("3", agent.getAsJsonObject("profile").getAsJsonObject("agentExt").get("cityId").getAsString());
        // The token stored on the app is the new agent's chat user name.
        assertEquals(agent.getAsJsonObject("im").get("username").getAsString(), app().getToken());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        // Any code works here, because the length check on "a1", with 2 characters, fails before
        // any request.
        register.<EditText>findViewById(R.id.et_code).setText("123456");
        register.<EditText>findViewById(R.id.et_pwd).setText("a1");
        click(register.findViewById(R.id.tv_register));
        assertEquals("密码应为6-16位字母数字组合，区分大小写", latestToast());
        // No agents record exists for MOBILE, so nothing reached the stub.
        assertNull(stub.store.find("agents", "mobile", MOBILE));
    }
}
