/*
 * Tests the forgot-password flow against the stub server. setUp keeps the StubServer so that
 * pwdOnServer can read the stored password of the AGENT record in the agents collection. In the
 * first test, the forget screen requests a code, takes the code read back with smsCode, and starts
 * the reset screen with the mobile. The reset screen saves the new password, and then both screens
 * finish. In the second test, a mismatched confirmation is refused by toast, and the stored
 * password stays at abc123.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.smsCode;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 4: forgot password, the SMS code proves the mobile, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {
    private StubServer stub;

    @Before
    public void setUp() {
        stub = server();
    }

    private String pwdOnServer() {
        // find looks up the agents record whose mobile equals AGENT. If no record matched, get
        // would fail.
        return stub.store.find("agents", "mobile", AGENT).get("pwd").getAsString();
    }

    @Test
    public void verifiedCodeLetsTheAgentSetANewPassword() {
        ForgetPwdActivity forget = AppTestSupport.start(ForgetPwdActivity.class);
        forget.<EditText>findViewById(R.id.et_phone).setText(AGENT);
        click(forget.findViewById(R.id.tv_getcode));
        // The countdown text starting with 剩余 shows that the code request went through, so smsCode
        // has a code to read.
        waitUntil(() -> forget.<TextView>findViewById(R.id.tv_getcode).getText().toString().startsWith("剩余"));
        forget.<EditText>findViewById(R.id.et_code).setText(smsCode(AGENT));
        click(forget.findViewById(R.id.tv_submit));
        Intent started = awaitStarted(ResetPwdActivity.class);
        assertEquals(AGENT, started.getStringExtra("mobile"));
        ResetPwdActivity reset = (ResetPwdActivity) AppTestSupport.launch(started);
        reset.<EditText>findViewById(R.id.et_pwd).setText("fresh789");
        reset.<EditText>findViewById(R.id.et_pwd_confirm).setText("fresh789");
        click(reset.findViewById(R.id.tv_submit));
        // Waiting for the reset screen to finish orders the check after the save request has been
        // answered.
        waitUntil(reset::isFinishing);
        assertEquals("fresh789", pwdOnServer());
        // The forget screen closes too once the reset succeeds, so the user does not land back on
        // it.
        waitUntil(forget::isFinishing);
    }

    @Test
    public void mismatchedPasswordsAreRefusedBeforeAnyRequest() {
        ResetPwdActivity reset = AppTestSupport.start(ResetPwdActivity.class, new Intent(AppTestSupport.app(), ResetPwdActivity.class).putExtra("mobile", AGENT));
        reset.<EditText>findViewById(R.id.et_pwd).setText("fresh789");
        reset.<EditText>findViewById(R.id.et_pwd_confirm).setText("fresh788");
        click(reset.findViewById(R.id.tv_submit));
        assertEquals("确认新密码与新密码不一致", latestToast());
        // abc123 is AGENT's stored password in the stub data, the same one that PasswordLoginTest
        // logs in with.
        assertEquals("abc123", pwdOnServer());
    }
}
