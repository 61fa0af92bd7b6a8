/*
 * Runs About's update check against a local server on port 8080 whose reported latest version each
 * test sets. The path goes from the ABOUT menu entry through ActionDispatcher to About and its
 * update button. With no newer version, About shows a toast. With a newer one, it starts
 * UpdateService, which asks again and broadcasts the answer, and About turns that answer into a
 * toast. Counting requests on the version path shows how many queries each step made.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;

import feedbackserver.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.menu2.MenuDataFactory;
import resultcontract.ActionDispatcher;

/** About's update button asks the update server (the local stand-in) for the latest version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUpdateTest {
    private FeedbackServer server;
    private Application app;
    private long installed;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The installed versionCode is the baseline; each test sets the server's latest version
        // equal to it or one above it.
        installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // Started for each test and stopped in tearDown, so port 8080 is free for the next test.
        server = new FeedbackServer(8080).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens About through its (hidden) menu entry, as the menu does, and taps "check for update". */
    private AboutActivity openAboutAndCheck() {
        MenuData about = null;
        // Scans every built entry. The last one with CalFun.ABOUT wins, and about stays null if
        // there is none.
        for (MenuData entry : MenuDataFactory.buildMenuItems(app)) {
            if (entry.getFunCode() == CalFun.ABOUT) about = entry;
        }
        AppCompatActivity menuHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ActionDispatcher(22, about).launchMenuItem(menuHost);
        // The dispatcher only starts an intent, so the test builds About from that intent itself.
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The version line shows "1.0" through the wb_about_version format.
        assertEquals(app.getString(R.string.wb_about_version, "1.0"),
                ((android.widget.TextView) activity.findViewById(R.id.about_version)).getText().toString());
        activity.findViewById(R.id.about_update).performClick();
        return activity;
    }

    private int versionQueries() {
        int n = 0;
        for (FeedbackServer.Received received : server.received()) {
            // Only requests to VERSION_PATH count, so other requests to the server leave the
            // totals unchanged.
            if (received.path.equals(FeedbackServer.VERSION_PATH)) n++;
        }
        return n;
    }

    /** Idles the main thread until the condition holds (background threads post there), at most ~10 s. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms and then idles the main looper, for at most 100 rounds, about
        // 10 s. On timeout it returns without failing, so the assertion after each call is what
        // reports the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void noNewerVersionShowsLatestVersion() throws Exception {
        server.setLatestVersion(installed);
        openAboutAndCheck();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.current_version_is_latest), ShadowToast.getTextOfLatestToast());
        // Exactly one query, made by About itself.
        assertEquals(1, versionQueries());
        assertNull("no update service for the latest version", shadowOf(app).getNextStartedService());
    }

    @Test
    public void newerVersionStartsTheUpdateServiceWhichReportsIt() throws Exception {
        server.setLatestVersion(installed + 1);
        openAboutAndCheck();
        // peek leaves the intent in the queue, so getNextStartedService below still returns it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("update service started", started);
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertTrue(AppSettings.updateServiceStarted);

        // The service asks again and broadcasts the answer to About's UpdateResultReceiver; the service tells of the newer version.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        waitFor(() -> !AppSettings.updateServiceStarted);
        shadowOf(Looper.getMainLooper()).idle();
        // The second query is the service's own.
        assertEquals(2, versionQueries());
        // The last broadcast is the service's answer, with updateBit set for the newer version.
        Intent result = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertTrue(result.getBooleanExtra("updateBit", false));
        assertEquals(app.getString(R.string.new_version_available), ShadowToast.getTextOfLatestToast());

        // Asked again when the server knows no newer one: the receiver shows "latest version".
        server.setLatestVersion(installed);
        // About set this flag when it started the service, as checked above, and the first run
        // cleared it. Setting it again gives the second run the same starting state.
        AppSettings.updateServiceStarted = true;
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 2);
        waitFor(() -> app.getString(R.string.current_version_is_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.current_version_is_latest), ShadowToast.getTextOfLatestToast());
        // Three queries in all: one from About and one from each service run.
        assertEquals(3, versionQueries());
    }
}
