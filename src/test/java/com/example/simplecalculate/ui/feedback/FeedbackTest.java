/*
 * Checks the feedback screen against a FeedbackServer that is started on port 8080 before each
 * test and stopped after it. page builds FeedbackActivity and returns the feedback form, or the
 * function-request form after turning SuggestionFragment's pager to page 1. waitForPost polls the
 * server's received requests for the feedback/add/feedback path and parses the JSON body. The
 * tests check the posted fields, the toast and the screen closing after a send, a refusal when
 * today's stored count is already set, and the function-request text.
 */
package com.example.simplecalculate.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import feedbackserver.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.AppFormats;

/** The feedback screen: both forms post feedback/add/feedback to the (local) feedback server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackServer server;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server on 8080, and tearDown stops it so the port is free for the
        // next test.
        server = new FeedbackServer(8080).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Idling attaches SuggestionFragment and its pager pages before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        SuggestionFragment host = (SuggestionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.feedback_container);
        if (type == FuncRequestFragment.class) {
            // Page 1, set without smooth scrolling, is the function-request form; the idle that
            // follows lets the pager create it.
            host.viewPager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private JsonObject waitForPost() throws InterruptedException {
        // The request reaches the server in real time, so the loop sleeps 100 ms between checks
        // for up to 50 rounds and idles the main looper each round to run the app's callbacks.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (FeedbackServer.Received received : server.received()) {
                if (received.path.equals("/feedback/add/feedback")) {
                    // Once the post has arrived, a further wait of up to about five seconds lets
                    // the toast appear before the body is returned.
                    for (int j = 0; j < 50 && ShadowToast.getTextOfLatestToast() == null; j++) {
                        Thread.sleep(100);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    return JsonParser.parseString(received.body).getAsJsonObject();
                }
            }
            Thread.sleep(100);
        }
        // null means no matching post arrived in time, which is why callers assert non-null.
        return null;
    }

    @Test
    public void feedbackIsPostedMaskedThenTheScreenCloses() throws Exception {
        FeedbackFragment page = page(FeedbackFragment.class);
        // This tab selects the category that reaches the server as type 1.
        page.requireView().findViewById(R.id.feedback_tab_2).performClick();
        ((EditText) page.requireView().findViewById(R.id.feedback_content)).setText("fuck this bug");
        ((EditText) page.requireView().findViewById(R.id.feedback_contact)).setText("me@example.com");
        page.requireView().findViewById(R.id.feedback_submit).performClick();
        JsonObject json = waitForPost();
        assertNotNull("the server got the feedback", json);
        assertEquals("1", json.get("type").getAsString());
        assertEquals("me@example.com", json.get("contact").getAsString());
        // The leading profane word reaches the server replaced by three asterisks, and the rest of
        // the text is kept.
        assertTrue(json.get("message").getAsString().startsWith("*** this bug"));
        assertEquals("simplecalculate", json.get("key").getAsString());
        assertFalse(json.get("dateTime").getAsString().isEmpty());
        assertEquals("\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreThanTheDailyLimitIsRefused() throws Exception {
        // commit writes synchronously, so the stored map holding today's count of 4 under
        // AppFormats.todayKey() is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("operator_log", 0).edit()
                .putString("map", "{\"" + AppFormats.todayKey() + "\":\"4\",\"contact\":\"me@example.com\"}").commit();
        FeedbackFragment page = page(FeedbackFragment.class);
        ((EditText) page.requireView().findViewById(R.id.feedback_content)).setText("hello");
        page.requireView().findViewById(R.id.feedback_submit).performClick();
        // The refusal toast is already set when the click returns.
        assertEquals(page.getString(R.string.feedback_too_many), ShadowToast.getTextOfLatestToast());
        // The short wait gives any post that was sent time to reach the server before its log is
        // checked.
        Thread.sleep(300);
        for (FeedbackServer.Received received : server.received()) {
            assertFalse(received.path.equals("/feedback/add/feedback"));
        }
    }

    @Test
    public void functionRequestIsPosted() throws Exception {
        FuncRequestFragment page = page(FuncRequestFragment.class);
        ((EditText) page.requireView().findViewById(R.id.func_request_email)).setText("me@example.com");
        ((EditText) page.requireView().findViewById(R.id.func_request_description)).setText("a unit converter");
        ((EditText) page.requireView().findViewById(R.id.func_request_scenario)).setText("travel");
        page.requireView().findViewById(R.id.func_request_submit).performClick();
        JsonObject json = waitForPost();
        assertNotNull("the server got the request", json);
        assertEquals("me@example.com", json.get("contact").getAsString());
        // The description and the scenario are both carried inside the single message field, while
        // the email goes in contact.
        assertTrue(json.get("message").getAsString().contains("a unit converter"));
        assertTrue(json.get("message").getAsString().contains("travel"));
    }
}
