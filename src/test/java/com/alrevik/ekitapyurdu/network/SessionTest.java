/*
 * Drives the app's token handling against a ServerStandIn process: each test logs in, sends the
 * settings screen's feedback form through sendFeedback, and reads the outcome from the toast that
 * ends the send. In the first test the server gives tokens a short lifetime ("--token-ttl" "2")
 * and the test sleeps past it, so the send must refresh the token and retry. In the second test a
 * second login from outside the app makes the server answer the send with logout. The test then
 * checks that the token is cleared, MainActivity is started and its settings offer login again.
 * Each server is closed by try-with-resources when its test ends.
 */
package com.alrevik.ekitapyurdu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.store.AppStore;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.entry.EntryJobsTest;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Tokens against the server stand-in: an expired access token is refreshed and the request retried; a "logout" answer ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /** Settings' feedback (settings/contact sends the token when it has one), and the toast it ends with. */
    static String sendFeedback(Activity main, String text) throws Exception {
        EntryJobsTest.settings(main);
        main.findViewById(R.id.text_send_contact).performClick();
        ((TextInputLayout) main.findViewById(R.id.edit_text_contact)).getEditText().setText(text);
        // The count is taken before the click, so the wait below ends only on a toast this send
        // produced and not on one left from the login.
        int shown = ShadowToast.shownToastCount();
        main.findViewById(R.id.btn_send_contact).performClick();
        // The result of waitFor is not checked here; if no new toast comes, the caller's
        // comparison of the returned text is what fails.
        AppStart.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        try (ServerStandIn server = new ServerStandIn("--token-ttl", "2")) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            String token = AppStore.getAccessToken();
            // 2500 ms outlasts the token lifetime the server was started with, so the feedback
            // request goes out with an expired access token.
            Thread.sleep(2500);
            assertEquals(main.getString(R.string.feed_back_send_success), sendFeedback(main, "Merhaba"));
            // A different stored token shows that the refresh happened rather than the first token
            // still being accepted.
            assertNotEquals(token, AppStore.getAccessToken());
            // The message being in the server's contacts for userId 1 shows that the retried
            // request, not only the refresh, reached the server.
            assertTrue(EntryJobsTest.state(server).contains("\"contacts\": [{\"userId\": 1, \"message\": \"Merhaba\""));
        }
    }

    @Test
    public void logoutAnswerEndsTheSession() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The same user logs in elsewhere: the server ends this session.
            HttpURLConnection other = (HttpURLConnection) new URL(server.baseUrl + "v1/auth/login").openConnection();
            other.setRequestMethod("POST");
            other.setDoOutput(true);
            other.setRequestProperty("Content-Type", "application/json");
            other.getOutputStream().write("{\"userName\":\"ayse@example.com\",\"password\":\"ayse1234\"}".getBytes(StandardCharsets.UTF_8));
            // A 200 here confirms that the outside login succeeded, which is what ends this app's
            // session before its next request.
            assertEquals(200, other.getResponseCode());

            // The send fails from the app's point of view, so the toast shown is the error text
            // and not the success text.
            assertEquals(main.getString(R.string.feed_back_send_error), sendFeedback(main, "Merhaba"));
            // The intent the app started when it ended the session; its component must be
            // MainActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // An empty stored token means the session's token was cleared, not just ignored.
            assertEquals("", AppStore.getAccessToken());
            // The first toast shown is the logout notice. It uses a custom layout, so its text is
            // read from the text_custom_toast view rather than through ShadowToast's text.
            Toast notice = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(0);
            assertEquals(main.getString(R.string.log_out_info), ((TextView) notice.getView().findViewById(R.id.text_custom_toast)).getText().toString());
            // Running the started MainActivity and opening its settings shows the account item
            // reading "login", so the app now treats the user as logged out.
            Activity after = EntryJobsTest.settings(AppStart.run(next));
            assertEquals(after.getString(R.string.login), ((TextView) after.findViewById(R.id.logout)).getText().toString());
        }
    }
}
