/*
 * Checks that each start of MainActivity runs the unique work "report_menu", which posts per-entry
 * open counts to a local FeedbackServer. The test makes three starts in order: one before any
 * entry is opened, one after the Date entry was tapped and its counts saved, and one with the
 * server stopped. The polling loops idle the main looper and sleep between checks, because
 * WorkManager and the server run off the test thread.
 */
package com.example.simplecalculate.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import feedbackserver.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.menu.MenuFragment;
import util.AppFormats;

/** Each app start enqueues SendMenuWork, which posts the counts of the menus opened today. */
@RunWith(RobolectricTestRunner.class)
public class MenuReportTest {

    private static String menuReport(FeedbackServer server) {
        // Returns the body of the first request on the menu path, or null before any has arrived.
        for (FeedbackServer.Received received : server.received()) {
            if (received.path.equals("/feedback/send/menu")) return received.body;
        }
        return null;
    }

    /** Idles the main thread until the start's menu report work has finished; returns its final state. */
    /** The unique work of this name once it has run. */
    public static WorkInfo awaitWork(Application app, String name) throws Exception {
        WorkInfo info = null;
        // Runs up to 100 rounds of 100 ms, and returns null if the work was never enqueued, or the
        // last unfinished info on timeout.
        for (int i = 0; i < 100 && (info == null || !info.getState().isFinished()); i++) {
            // Idling lets the main-thread steps of the start and of WorkManager run before the
            // state is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
            // The first record under the unique name is taken as the work's state.
            info = infos.isEmpty() ? null : infos.get(0);
            if (info == null || !info.getState().isFinished()) Thread.sleep(100);
        }
        return info;
    }

    @Test
    public void startPostsTheCountsOfTheMenusOpenedToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static flag is set so that an earlier test cannot leave it declined.
        AppSettings.privacyDeclined = false;
        // ANDROID_ID is fixed so that deviceId in the report can be checked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        FeedbackServer server = new FeedbackServer(8080).start();
        try {
            // First start: the work runs, but no menu was opened yet, so nothing is posted.
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(app, "report_menu").getState());
            // This is read only after the work succeeded, so any post would already be recorded.
            assertEquals(null, menuReport(server));

            // Open the Date entry from the grid on page 0, then leave (the grid saves its counts).
            MenuFragment menu = null;
            for (Fragment f : first.get().getSupportFragmentManager().getFragments()) {
                // The last MenuFragment among the activity's fragments is used.
                if (f instanceof MenuFragment) menu = (MenuFragment) f;
            }
            assertNotNull("menu grid page", menu);
            RecyclerView grid = menu.getView().findViewById(R.id.menu_recycler);
            // Position 2 is the Date entry in the default order.
            grid.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertEquals(DateActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
            // The next start can report the tap only if its counts have been kept past this
            // destroy.
            first.pause().stop().destroy();

            // Next start: the menu report posts the Date entry's counts, and only that entry.
            Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            String body = null;
            // Waits up to 100 rounds of 100 ms for the post to arrive.
            for (int i = 0; i < 100 && body == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                body = menuReport(server);
                if (body == null) Thread.sleep(100);
            }
            assertNotNull("the server got the menu report", body);
            JsonArray menus = JsonParser.parseString(body).getAsJsonArray();
            assertEquals(1, menus.size());
            JsonObject date = menus.get(0).getAsJsonObject();
            assertEquals("DATE", date.get("funName").getAsString());
            assertEquals(1, date.get("dayCount").getAsLong());
            assertEquals(1, date.get("count").getAsLong());
            assertEquals(AppFormats.todayKey(), date.get("dayStr").getAsString());
            // deviceId joins ANDROID_ID and funName with a dash: "test-device" and "DATE" give
            // "test-device-DATE".
            assertEquals("test-device-DATE", date.get("deviceId").getAsString());
            assertEquals(app.getString(R.string.parameter5), date.get("key").getAsString());
            assertFalse(date.get("sign").getAsString().isEmpty());
            assertTrue(date.has("datetime"));
            // The work that posted must still end as SUCCEEDED.
            assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(app, "report_menu").getState());

            // With the server gone the report is not lost: the work waits to run again.
            server.stop();
            Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            WorkInfo info = null;
            // Loops until at least one run attempt has happened and the work is no longer RUNNING,
            // for at most 100 rounds.
            for (int i = 0; i < 100 && (info == null || info.getRunAttemptCount() == 0 || info.getState() == WorkInfo.State.RUNNING); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("report_menu").get().get(0);
                Thread.sleep(100);
            }
            // ENQUEUED with one attempt means the failed post left the work waiting for a retry
            // instead of ending as failed.
            assertEquals(WorkInfo.State.ENQUEUED, info.getState());
            assertEquals(1, info.getRunAttemptCount());
        } finally {
            // Stopping in finally frees port 8080 for the next test even when an assertion fails.
            server.stop();
        }
    }
}
