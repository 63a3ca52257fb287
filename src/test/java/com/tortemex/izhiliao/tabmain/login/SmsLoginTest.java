/*
 * Tests SMS-code login. setUp keeps the stub server and the view of fragment 0, the first login
 * tab, and type writes into that tab's fields. A code read back with smsCode logs in and sets the
 * token. An empty mobile stores no code. A code that differs from the real one is refused, with no
 * session and no new screen.
 */
package com.tortemex.izhiliao.tabmain.login;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.smsCode;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 2: log in with an SMS code from the login screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private View tab;
    private StubServer stub;

    @Before
    public void setUp() {
        stub = server();
        LoginActivity login = AppTestSupport.start(LoginActivity.class);
        // Fragment 0 is the first tab, which holds the SMS fields.
        tab = login.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private void type(int id, String text) {
        tab.<EditText>findViewById(id).setText(text);
    }

    @Test
    public void codeFromTheSmsLogsInAndOpensTheMainScreen() {
        type(R.id.et_phone, AGENT);
        click(tab.findViewById(R.id.tv_getcode));
        waitUntil(() -> "验证码已发送".equals(latestToast()));
        // On this tab the code goes into the field with id et_pwd.
        type(R.id.et_pwd, smsCode(AGENT));
        click(tab.findViewById(R.id.tv_login));
        awaitStarted(MainTabActivity.class);
        assertEquals("agent10001", app().getToken());
    }

    @Test
    public void emptyMobileSendsNoCode() {
        click(tab.findViewById(R.id.tv_getcode));
        assertEquals("请输入手机号", latestToast());
        // An empty smsCodes collection proves that no send request reached the stub.
        assertEquals(0, stub.store.list("smsCodes").size());
    }

    @Test
    public void wrongCodeIsRefused() {
        type(R.id.et_phone, AGENT);
        click(tab.findViewById(R.id.tv_getcode));
        waitUntil(() -> "验证码已发送".equals(latestToast()));
        // Picks a code that cannot match: 111111 if the real code happens to be 000000, otherwise
        // 000000.
        String wrong = smsCode(AGENT).equals("000000") ? "111111" : "000000";
        type(R.id.et_pwd, wrong);
        click(tab.findViewById(R.id.tv_login));
        waitUntil(() -> "验证码错误".equals(latestToast()));
        assertTrue(app().getSessionSecret().isEmpty());
        assertNull(AppTestSupport.nextStarted());
    }
}
