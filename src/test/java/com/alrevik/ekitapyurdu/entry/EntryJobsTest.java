/*
 * Runs the entry flows from a launched app. The entry helper sets the first-launch flag, launches
 * the app and then builds EntryActivity itself. The type helper fills a TextInputLayout's edit
 * text. The click helper presses a button and returns the new toast, the form in which these
 * screens report validation and server results. signUpLoginThenLogOut takes one account through
 * sign-up, failed and successful logins, the main activity and logout, so its steps must run in
 * order. forgotPasswordMailsTheAddress checks the reset request that the server records.
 */
package com.alrevik.ekitapyurdu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.store.AppStore;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sign-up, login, forgot password and logout from settings, from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    public static String state(ServerStandIn server) throws Exception {
        // The state is returned as raw JSON text, so callers match substrings that include the
        // server's own spacing, such as a space after each colon.
        try (InputStream in = new URL(server.baseUrl + "stub/state").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity entry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
        // The launch runs the app's startup; the activity it starts is not used, and EntryActivity
        // is built separately and returned.
        AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        return Robolectric.buildActivity(EntryActivity.class).setup().get();
    }

    static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }

    static String click(Activity activity, int button) throws Exception {
        // The count taken before the click lets the wait tell a new toast from an earlier one. If
        // no new toast comes, the wait's result is ignored and the earlier text is returned, so
        // the caller's assertEquals fails.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(button).performClick();
        AppStart.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    public static Activity settings(Activity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settings_nav_graph);
        // The logout view exists only once the settings page is inflated, and its label tells
        // whether a user is logged in.
        AppStart.waitFor(() -> main.findViewById(R.id.logout) != null);
        return main;
    }

    @Test
    public void signUpLoginThenLogOut() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity entry = entry();
            entry.findViewById(R.id.btn_sign_up).performClick();
            AppStart.waitFor(() -> entry.findViewById(R.id.first_name_layout) != null);
            type(entry, R.id.first_name_layout, "Can");
            type(entry, R.id.last_name_layout, "Yilmaz");
            type(entry, R.id.mail_layout, "can@example.com");
            // With the password still empty, the form is refused with the fill_all_areas toast.
            assertEquals(entry.getString(R.string.fill_all_areas), click(entry, R.id.btn_sign_up));
            type(entry, R.id.password_layout, "can12345");
            assertEquals(entry.getString(R.string.sign_up_success), click(entry, R.id.btn_sign_up));
            // The server's state text must now hold the new account's mail, spaced as the server
            // prints it.
            assertTrue(state(server).contains("\"mail\": \"can@example.com\""));

            // Back on the login page: an empty password, a wrong one, then the right one.
            type(entry, R.id.username_layout, "can@example.com");
            // After sign-up the login form is shown, and submitting it without a password gets the
            // fill_all_areas toast again.
            assertEquals(entry.getString(R.string.fill_all_areas), click(entry, R.id.btn_login));
            type(entry, R.id.password_layout, "wrong");
            assertEquals(entry.getString(R.string.email_or_password_error), click(entry, R.id.btn_login));
            type(entry, R.id.password_layout, "can12345");
            // A successful login starts another activity instead of showing a toast, so the wait
            // polls for the started Intent, which is then run and taken to settings.
            entry.findViewById(R.id.btn_login).performClick();
            Intent[] next = new Intent[1];
            AppStart.waitFor(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
            Activity main = settings(AppStart.run(next[0]));
            assertEquals(main.getString(R.string.log_out), ((TextView) main.findViewById(R.id.logout)).getText().toString());

            main.findViewById(R.id.logout).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming logout starts a new activity, shows the success toast and empties the
            // access token.
            AppStart.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(main.getString(R.string.log_out_success), ShadowToast.getTextOfLatestToast());
            assertEquals("", AppStore.getAccessToken());
            Activity after = settings(AppStart.run(next[0]));
            // Relaunching gives a MainActivity again, not the entry screen, and its settings entry
            // now reads the login label.
            assertEquals(MainActivity.class, after.getClass());
            assertEquals(after.getString(R.string.login), ((TextView) after.findViewById(R.id.logout)).getText().toString());
        }
    }

    @Test
    public void forgotPasswordMailsTheAddress() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity entry = entry();
            NavHostFragment host = (NavHostFragment) ((EntryActivity) entry).getSupportFragmentManager().findFragmentById(R.id.entry_nav_host_fragment);
            // The forgot-password page is reached through its nav action instead of a click on the
            // login page.
            host.getNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment);
            AppStart.waitFor(() -> entry.findViewById(R.id.btn_send) != null);
            type(entry, R.id.mail_layout, "ayse");
            // A value without the form of a mail address is refused by the app's format check, and
            // the toast text is compared literally.
            assertEquals("Mail adresi formatı yanlış", click(entry, R.id.btn_send));
            type(entry, R.id.mail_layout, "ayse@example.com");
            assertEquals(entry.getString(R.string.forgot_password_sent), click(entry, R.id.btn_send));
            // The server records the request in passwordResets, with the address as the first
            // field of the first entry.
            assertTrue(state(server).contains("\"passwordResets\": [{\"email\": \"ayse@example.com\""));
        }
    }
}
