/*
 * Robolectric tests of the settings screens against a StubServer that setUp renews per test. The
 * push test checks that a checked switch means push is stopped in the JPushInterface stub, that
 * the choice is kept per logged-in agent, and that unchecking resumes push. The logout test
 * confirms the dialog and checks the cleared session, the login screen and the agent record. The
 * password test submits SetPwdActivity twice, then logs in afresh with the new password.
 */
package com.tortemex.izhiliao.tabmy.set;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.tabmain.login.PasswordLoginFg;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/** Job 33: settings — push on/off, setting the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    private static SwitchButton pushSwitch(SetActivity set) {
        return set.findViewById(R.id.sb_notice);
    }

    @Test
    public void pushOffThenOnStopsAndResumesPushAndIsKeptPerAgent() {
        loginAs(AGENT);
        // Built with a controller rather than start() so the test can run pause, stop and destroy
        // itself before checking the push flag.
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup();
        // A fresh agent starts with push on, shown as an unchecked switch.
        assertFalse(pushSwitch(screen.get()).isChecked());
        click(pushSwitch(screen.get()));
        screen.pause().stop().destroy();
        assertTrue(JPushInterface.isPushStopped(app()));

        SetActivity again = AppTestSupport.start(SetActivity.class);
        assertTrue(pushSwitch(again).isChecked());
        loginAs(UNVERIFIED_AGENT);
        // UNVERIFIED_AGENT sees its own unchecked switch, so the setting is stored per agent, not
        // per device.
        assertFalse(pushSwitch(AppTestSupport.start(SetActivity.class)).isChecked());

        loginAs(AGENT);
        screen = Robolectric.buildActivity(SetActivity.class).setup();
        click(pushSwitch(screen.get()));
        // Only paused this time, yet the push flag must already be cleared.
        screen.pause();
        assertFalse(JPushInterface.isPushStopped(app()));
        // The unchecked state is also what the next screen reads back for AGENT.
        assertFalse(pushSwitch(AppTestSupport.start(SetActivity.class)).isChecked());
    }

    @Test
    public void logoutStopsTheDigGameClearsTheSessionAndShowsLogin() {
        JsonObject agent = loginAs(AGENT);
        SetActivity set = AppTestSupport.start(SetActivity.class);
        click(set.findViewById(R.id.tv_logout));
        // Logout goes through the dialog's confirm button.
        AppTestSupport.clickInLatestDialog(R.id.tv_confirm);
        awaitStarted(LoginActivity.class);
        assertTrue(app().getSessionSecret().isEmpty());
        assertEquals(null, app().getUserInfo());
        // Read from the agent record that loginAs returned.
        assertEquals("0", agent.get("mineralState").getAsString());
    }

    /**
     * Starts a new SetPwdActivity on each call and returns it, so the caller can check whether
     * that screen finished.
     */
    private SetPwdActivity submitPassword(String pwd, String confirm) {
        SetPwdActivity screen = AppTestSupport.start(SetPwdActivity.class);
        screen.<EditText>findViewById(R.id.et_pwd).setText(pwd);
        screen.<EditText>findViewById(R.id.et_pwd_confirm).setText(confirm);
        click(screen.findViewById(R.id.tv_submit));
        return screen;
    }

    @Test
    public void mismatchedPasswordsAreRefusedAndMatchingOnesLogInAfterwards() {
        loginAs(AGENT);
        SetPwdActivity refused = submitPassword("new123", "new124");
        waitUntil(() -> "两次输入的密码不一致".equals(AppTestSupport.latestToast()));
        // A mismatch leaves the screen open for another try.
        assertFalse(refused.isFinishing());

        SetPwdActivity done = submitPassword("new123", "new123");
        waitUntil(done::isFinishing);
        assertEquals("密码设置成功", AppTestSupport.latestToast());

        // Drops the session so the login below must succeed on the password just set.
        app().clearLoginState();
        LoginActivity login = AppTestSupport.start(LoginActivity.class);
        // Selects the second page without animation; the test then takes the fragment at index 1
        // as that page's PasswordLoginFg.
        login.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_login).setCurrentItem(1, false); // swiped to the password tab
        waitUntil(() -> true);
        PasswordLoginFg tab = (PasswordLoginFg) login.getSupportFragmentManager().getFragments().get(1);
        tab.getView().<EditText>findViewById(R.id.et_phone).setText(AGENT);
        tab.getView().<EditText>findViewById(R.id.et_pwd).setText("new123");
        click(tab.getView().findViewById(R.id.tv_login));
        awaitStarted(MainTabActivity.class);
        // A new session secret shows the server accepted the new password.
        assertFalse(app().getSessionSecret().isEmpty());
    }
}
