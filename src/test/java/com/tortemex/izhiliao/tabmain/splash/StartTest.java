/*
 * Tests where the splash screen sends the user. With no stored app version it opens the guide, and
 * the update check sets AppGlobals.appUpdate. With the version recorded and a session secret it
 * opens the main screen, and without a secret it opens login. versionSeen must run before the
 * splash screen starts, because the routing is decided on start.
 */
package com.tortemex.izhiliao.tabmain.splash;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.guide.GuideActivity;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by first run of the version and by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        server();
    }

    private void versionSeen() {
        // Writes app_version into the Launch preferences, so the splash screen treats this version
        // as already seen and skips the guide. commit() writes synchronously, before the next
        // start.
        app().getSharedPreferences("Launch", Context.MODE_PRIVATE).edit().putString("app_version", "2.3.3").commit();
    }

    @Test
    public void firstRunOfTheVersionShowsTheGuide() {
        AppTestSupport.start(SplashActivity.class);
        awaitStarted(GuideActivity.class);
        // The update check answered: this version is the newest.
        AppTestSupport.waitUntil(() -> AppGlobals.appUpdate != null);
        // An updateFlag of 0 is the answer that the stub gives when no newer version exists.
        assertEquals("0", AppGlobals.appUpdate.updateFlag);
    }

    @Test
    public void storedSessionOpensTheMainScreen() {
        versionSeen();
        // Any non-empty secret counts as a stored session here.
        app().setSessionSecret("secret");
        AppTestSupport.start(SplashActivity.class);
        awaitStarted(MainTabActivity.class);
    }

    @Test
    public void noSessionOpensLogin() {
        versionSeen();
        // The version is seen but no secret is stored, so login opens.
        AppTestSupport.start(SplashActivity.class);
        awaitStarted(LoginActivity.class);
    }
}
