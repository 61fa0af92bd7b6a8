/*
 * Starts MainActivity against a local FeedbackServer on port 8080 and polls until a post arrives
 * on the device path, then checks the report's fields. The poll idles the main looper so the
 * start's queued work can run, with up to 50 waits of 100 ms.
 */
package com.example.simplecalculate.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import feedbackserver.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start enqueues RequestWork, which posts the device report to the (local) feedback server. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void appStartPostsTheDeviceReport() throws Exception {
        FeedbackServer server = new FeedbackServer(8080).start();
        try {
            // ANDROID_ID is set before the start so that deviceId reads "test-device".
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
            Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            String body = null;
            for (int i = 0; i < 50 && body == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (FeedbackServer.Received received : server.received()) {
                    // A later matching request overwrites an earlier one, so the last device post
                    // in the list is the one checked.
                    if (received.path.equals("/feedback/send/device")) body = received.body;
                }
                if (body == null) Thread.sleep(100);
            }
            assertNotNull("the server got the device report", body);
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            assertEquals("test-device", json.get("deviceId").getAsString());
            // appLaunchCount is sent as a string and must match the static counter after this
            // start.
            assertEquals(String.valueOf(AppSettings.appLaunchCount), json.get("appLaunchCount").getAsString());
            assertFalse(json.get("sign").getAsString().isEmpty());
            // The details carry the same day count as the report, this run's included.
            JsonObject details = JsonParser.parseString(json.get("detailsCount").getAsString()).getAsJsonObject();
            assertEquals(json.get("dayCount").getAsString(), details.get(util.AppFormats.todayKey()).getAsString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
