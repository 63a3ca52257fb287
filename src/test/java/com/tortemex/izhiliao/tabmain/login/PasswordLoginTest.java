/*
 * Tests password login. Each test starts the login screen and switches its pager to the second
 * tab. submit fills the phone and password fields of fragment 1 and taps login. A correct password
 * stores a session secret and token, logs into the chat client and opens the main screen. A wrong
 * password is refused by the server, and a too-short one is refused by the screen itself, leaving
 * the secret empty.
 */
package com.tortemex.izhiliao.tabmain.login;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: log in with a password from the login screen's password tab. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        server();
        login = AppTestSupport.start(LoginActivity.class);
        login.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_login).setCurrentItem(1, false); // swiped to the password tab
        // A condition that is always true: only the processing done inside waitUntil is wanted
        // here, before submit looks up the fragments.
        AppTestSupport.waitUntil(() -> true);
    }

    private void submit(String mobile, String pwd) {
        // Index 1 of the fragment manager is taken to be the password tab. This holds only while
        // fragments are added in tab order.
        PasswordLoginFg tab = (PasswordLoginFg) login.getSupportFragmentManager().getFragments().get(1);
        tab.getView().<EditText>findViewById(R.id.et_phone).setText(mobile);
        tab.getView().<EditText>findViewById(R.id.et_pwd).setText(pwd);
        click(tab.getView().findViewById(R.id.tv_login));
    }

    @Test
    public void loginStoresTheSessionLogsIntoChatAndOpensTheMainScreen() {
        submit(AGENT, "abc123");
        awaitStarted(MainTabActivity.class);
        assertFalse(app().getSessionSecret().isEmpty());
        // The token agent10001 is the agent's chat user name; RegisterTest likewise checks that
        // the token equals the chat user name.
        assertEquals("agent10001", app().getToken());
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        submit(AGENT, "abc999");
        AppTestSupport.waitUntil(() -> "手机号或密码错误".equals(AppTestSupport.latestToast()));
        // The session secret stays empty after the refusal.
        assertTrue(app().getSessionSecret().isEmpty());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        // ab1 has 3 characters, below the 6-16 range, so the screen shows its own message and no
        // screen is started.
        submit(AGENT, "ab1");
        AppTestSupport.waitUntil(() -> "密码应为6-16位字母数字组合，区分大小写".equals(AppTestSupport.latestToast()));
        assertNull(AppTestSupport.nextStarted());
        assertTrue(app().getSessionSecret().isEmpty());
    }
}
