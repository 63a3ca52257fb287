/*
 * Exercises the update check from the about screen and from app start. publish appends a version
 * record to the stub server's versions list; AboutActivity's update button or the splash screen
 * then finds it, and UpdateDialog is shown, cancelable or not depending on forceUpdate. The
 * download tests control the install permission through the package manager's shadow, then read
 * the install intent that was started and the file in the cache folder. setUp resets that
 * permission to false, so any test that expects a direct install sets it to true before tapping
 * update.
 */
package com.tortemex.izhiliao.tabmy.about;

import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.nextStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmain.splash.SplashActivity;
import com.tortemex.izhiliao.view.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;

import stubserver.StubServer;

/** Job 34: about and app update — the check, the dialog (forced or not), the download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Lets the tests build and publish version records in the server's store.
     */
    private StubServer server;
    /**
     * Set by check() each time, so a test can read the permission requests of the most recent
     * about screen.
     */
    private AboutActivity about;

    @Before
    public void setUp() {
        server = server();
        loginAs(AppTestSupport.AGENT);
        // Robolectric keeps the install permission from an earlier test.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    /**
     * Appends one version record per call, so two calls leave two records; force "1" makes the
     * dialog forced and "0" makes it optional, as the tests below show.
     */
    private void publish(String version, String force) {
        JsonObject v = new JsonObject();
        v.addProperty("type", "3");
        v.addProperty("version", version);
        v.addProperty("url", "files/izhiliao.apk");
        v.addProperty("detail", "修复若干问题");
        v.addProperty("forceUpdate", force);
        server.store.list("versions").add(v);
    }

    private UpdateDialog check() {
        // Keeps the previous dialog so that the wait skips a dialog left from an earlier check in
        // the same test; without this, a second check would return the first dialog at once.
        Dialog before = ShadowDialog.getLatestDialog();
        // Starts a fresh AboutActivity on every call and keeps it in the about field.
        about = AppTestSupport.start(AboutActivity.class);
        click(about.findViewById(R.id.tv_update));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != before);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionShowsTheDialogAndAForcedOneCantBeDismissed() {
        // Nothing has been published yet, so the check ends with the up-to-date toast instead of a
        // dialog.
        click(AppTestSupport.start(AboutActivity.class).findViewById(R.id.tv_update));
        waitUntil(() -> "当前已是最新版本".equals(AppTestSupport.latestToast()));

        publish("2.4.0", "0");
        UpdateDialog optional = check();
        assertTrue(optional.isShowing());
        assertTrue(shadowOf(optional).isCancelable());
        // tv_cancel dismisses an optional dialog.
        click(optional.findViewById(R.id.tv_cancel));
        assertFalse(optional.isShowing());

        // A forced version gives a dialog that cannot be cancelled, hides tv_cancel and ignores
        // the back key.
        publish("2.5.0", "1");
        UpdateDialog forced = check();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void theStartShowsTheUpdateTheSplashFound() {
        publish("2.4.0", "1");
        // Seeds app_version in the Launch preferences before the splash runs its check.
        app().getSharedPreferences("Launch", Context.MODE_PRIVATE).edit().putString("app_version", "2.3.3").commit();
        AppTestSupport.start(SplashActivity.class);
        // The splash stores the update it found in AppGlobals.appUpdate; waiting for this makes
        // sure the main screen starts after it and shows the dialog.
        waitUntil(() -> AppGlobals.appUpdate != null);
        Activity main = launch(awaitStarted(MainTabActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Without the install permission, the downloaded package asks for it by name.
        click(dialog.findViewById(R.id.tv_update));
        // The permission request comes from the main screen, because that screen hosts the dialog.
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void updateDownloadsThePackageFromTheServerAndAsksToInstallIt() throws Exception {
        // With the install permission already granted, the download goes straight to the install
        // intent.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        publish("2.4.0", "0");
        click(check().findViewById(R.id.tv_update));
        Intent[] install = new Intent[1];
        // The download finishes asynchronously, so started intents are polled until one appears.
        waitUntil(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        byte[] served;
        // Fetches the same URL that the update record points to, so the saved file can be compared
        // byte for byte with what the server serves.
        try (InputStream in = new URL(AppGlobals.appUpdate.url).openStream()) {
            served = in.readAllBytes();
        }
        // The device has no external storage here: the package goes to the app's cache folder.
        assertEquals("content://com.tortemex.izhiliao.fileProvider/cache/izhiliao.apk", install[0].getDataString());
        // The file is saved as izhiliao.apk in the cache folder, matching the content URI above.
        assertArrayEquals(served, Files.readAllBytes(new File(app().getCacheDir(), "izhiliao.apk").toPath()));
    }

    @Test
    public void aSecondUpdateInTheSameRunDownloadsThePackageAgain() {
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        publish("2.4.0", "0");
        // Both rounds write to this same file.
        File apk = new File(app().getCacheDir(), "izhiliao.apk");
        for (int i = 0; i < 2; i++) {
            // Deleting the file before each round makes the length check prove that this round
            // downloaded the package again.
            apk.delete();
            // check() reopens the about screen and waits for a dialog other than the previous
            // round's.
            click(check().findViewById(R.id.tv_update));
            Intent[] install = new Intent[1];
            waitUntil(() -> (install[0] = nextStarted()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertTrue(apk.length() > 0);
        }
    }

    @Test
    public void withoutInstallPermissionTheAgentIsSentToAllowItThenTheDownloadInstalls() {
        publish("2.4.0", "0");
        click(check().findViewById(R.id.tv_update));
        // The permission is still false from setUp, so tapping update requests it from the about
        // screen.
        waitUntil(() -> shadowOf(about).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Before the download, the agent was sent to the settings screen that allows installing.
        List<String> started = new ArrayList<>();
        // Drains every started intent so the settings intent is found wherever it sits among them.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            started.add(i.getAction());
        }
        assertTrue(started.contains(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));

        // Delivers a denial under request code 1001, which sends the agent to the unknown-sources
        // settings screen again.
        about.onRequestPermissionsResult(1001, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        // Granting the permission and then returning RESULT_OK from the settings screen lets the
        // flow go on to the install intent.
        shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }
}
