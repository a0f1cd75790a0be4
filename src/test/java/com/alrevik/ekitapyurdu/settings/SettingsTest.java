/*
 * Drives the settings tab of a logged-in app against its own ServerStandIn per test, opened with
 * try-with-resources so the server closes even when an assertion fails. Each test starts with
 * AppStart.startLoggedIn, reaches the tab through Screens.settings and then acts on the fragment's
 * binding. It checks stored preferences, WorkManager state, started intents, Sentry envelopes or
 * the server's stub/state. A binding fetched once stays valid only while that same
 * SettingsFragment is shown, so the page loop waits for that exact instance and the dark-mode
 * switch comes last.
 */
package com.alrevik.ekitapyurdu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkInfo;
import app.goal.ui.GoalCacheState;
import app.store.AppStore;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.SettingsBinding;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.book_contents.BookContentsFragment;
import com.alrevik.ekitapyurdu.ui.main.feed_back.FeedBackFragment;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;
import com.alrevik.ekitapyurdu.ui.main.help_center.HelpCenterFragment;
import com.alrevik.ekitapyurdu.ui.main.mange_subscription.ManageSubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment;
import com.alrevik.ekitapyurdu.ui.main.statistics.StatisticsFragment;
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.onboarding.OnBoardingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.sentry.Sentry;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings, from the program's start with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reads the state of the first work item under the unique name reminder_tag, blocking on the
     * future; get(0) needs that name to have been enqueued at least once, so it is called only
     * after the switch has turned the reminder on.
     */
    private static WorkInfo.State reminder() throws Exception {
        return BaseApplication.workManager.getWorkInfosForUniqueWork("reminder_tag").get().get(0).getState();
    }

    @Test
    public void switchesAndLanguageChangeTheirPreferenceAndWhatTheyDrive() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            SettingsBinding b = Screens.settings(main).binding;
            assertEquals("ayse@example.com", b.txtAccountEmail.getText().toString());
            assertEquals(main.getString(R.string.premium), b.labelMembershipType.getText().toString());
            assertEquals("v1.0.0", b.textVersion.getText().toString());
            SharedPreferences prefs = AppStore.preferences;

            b.switchDailyNotificationOpen.performClick(); // on by default: off
            assertFalse(prefs.getBoolean("user_close_reminder_notification", true));
            // The second click turns the switch back on, which must enqueue the reminder; the
            // third turns it off again, and the same unique work must then report CANCELLED, so
            // both directions are checked.
            b.switchDailyNotificationOpen.performClick();
            assertEquals(WorkInfo.State.ENQUEUED, reminder());
            b.switchDailyNotificationOpen.performClick();
            assertEquals(WorkInfo.State.CANCELLED, reminder());

            // The Wi-Fi download switch is expected to start off, so one click must store true
            // under user_wifi_download.
            b.switchDownloadWifi.performClick();
            assertTrue(prefs.getBoolean("user_wifi_download", false));

            // The listener is called directly with position 1 instead of opening the dropdown; the
            // choice is checked both in the stored preference and in the app-wide locale list
            // AppCompatDelegate holds.
            b.textLanguages.getOnItemClickListener().onItemClick(null, null, 1, 1); // the list's second item
            assertEquals("en", prefs.getString("user_language", ""));
            assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());

            b.switchDarkMode.performClick(); // last: the activity is recreated
            // After the recreation b still points at the old views, so only the preference and
            // AppCompatDelegate's static night mode are checked.
            assertTrue(prefs.getBoolean("dark_mode", false));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void deleteAllDownloadedBooks() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // A 2048-byte file named 7.epub in the books cache directory gives the downloads one
            // book; the parent directory is created first because the cache path may not exist yet
            // in a fresh run.
            File epub = new File(GoalCacheState.cacheDirPath, "7.epub");
            epub.getParentFile().mkdirs();
            Files.write(epub.toPath(), new byte[2048]);
            SettingsBinding b = Screens.settings(main).binding;
            String label = main.getString(R.string.downloaded_files) + ": ";
            // The size line is filled asynchronously, so the test waits for the label followed by
            // 2 kB, the text expected for the 2048 bytes written above.
            assertTrue(AppStart.waitFor(() -> b.textDownloadedBookSize.getText().toString().equals(label + "2 kB")));

            b.textAboutUs.performClick();
            b.textDeleteAllBooks.performClick();
            // Deleting all books must reset the size text to the label followed by a dash and
            // remove the file from disk.
            assertTrue(AppStart.waitFor(() -> b.textDownloadedBookSize.getText().toString().equals(label + "-")));
            assertFalse(epub.exists());
        }
    }

    @Test
    public void eachPageOpens() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // Started again logged in: the start loads the account's payments (auth/profile).
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrevik.ekitapyurdu");
            // The activity returned by this second launch, through the package's launcher intent,
            // is the one the rest of the test drives.
            Activity main = AppStart.run(launcher);
            SettingsFragment settings = Screens.settings(main);
            SettingsBinding b = settings.binding;
            // Each row pairs a view of the settings binding with the fragment class its click must
            // navigate to; the rows are clicked in this order, with a return to settings after
            // each.
            Object[][] pages = {{b.layoutReadGoalContainer, GoalFragment.class}, {b.textStatistics, StatisticsFragment.class},
                {b.layoutContentsContainer, BookContentsFragment.class}, {b.textHelpCenter, HelpCenterFragment.class},
                {b.textSendContact, FeedBackFragment.class}, {b.txtAccountEmail, SettingsMoreFragment.class},
                {b.btnSubscribe, SubscriptionFragment.class}, {b.btnManageSubscription, ManageSubscriptionFragment.class}};
            for (Object[] page : pages) {
                ((android.view.View) page[0]).performClick();
                // The class name is the assertion message, so a timeout reports which page failed
                // to open.
                assertTrue(page[1].toString(), AppStart.waitFor(() -> ((Class<?>) page[1]).isInstance(Screens.shown(main))));
                // The help center page must also contain one known question in the text
                // AppStart.describe returns for the activity.
                if (page[1] == HelpCenterFragment.class) assertTrue(AppStart.describe(main).contains("Nasıl abone olabilirim?"));
                main.onBackPressed();
                // Waiting for the same SettingsFragment instance, not just any settings fragment,
                // keeps b bound to live views for the next row's click.
                AppStart.waitFor(() -> Screens.shown(main) == settings);
            }

            b.textAppPromotion.performClick();
            // getNextStartedActivity removes the intent it returns, so the privacy-policy check
            // below sees only the intent its own click started.
            assertEquals(OnBoardingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            b.textPrivacyPolicy.performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void feedbackGoesToSentryUserFeedback() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            Screens.settings(main).binding.textSendContact.performClick();
            AppStart.waitFor(() -> Screens.shown(main) instanceof FeedBackFragment);
            FeedbackBinding b = ((FeedBackFragment) Screens.shown(main)).binding;
            b.container.performClick(); // the message is empty
            // The empty message must put message_empty_error on the message field.
            assertEquals(main.getString(R.string.message_empty_error), b.recyclerView.getError().toString());

            // Sentry is set up only after the empty attempt, so nothing from that attempt can land
            // in sent.
            List<String> sent = new ArrayList<>();
            // Sentry.init replaces the global client with one whose transport factory returns an
            // in-memory ITransport: every item of every envelope is decoded as UTF-8 and kept in
            // sent, and nothing goes over the network.
            Sentry.init(options -> {
                options.setDsn("https://key@o0.ingest.sentry.io/1");
                options.setTransportFactory((o, r) -> new ITransport() {
                    public void send(SentryEnvelope envelope, io.sentry.Hint hint) {
                        for (SentryEnvelopeItem item : envelope.getItems()) {
                            // send() declares no checked exception, so the one getData may throw
                            // is rethrown unchecked.
                            try { sent.add(new String(item.getData(), "UTF-8")); } catch (Exception e) { throw new RuntimeException(e); }
                        }
                    }
                    public void flush(long timeoutMillis) {}
                    public void close() {}
                    public void close(boolean isRestarting) {}
                    public RateLimiter getRateLimiter() { return null; }
                });
            });
            ((AutoCompleteTextView) b.seeAllText).setText("Öneri", false);
            b.recyclerView.getEditText().setText("Çok güzel");
            b.titleText.getEditText().setText("05551234567");
            b.container.performClick();
            // Waits for an item carrying a comments key, the user-feedback payload, before the
            // other items are searched.
            assertTrue(AppStart.waitFor(() -> sent.stream().anyMatch(s -> s.contains("\"comments\""))));
            assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("\"formatted\":\"Öneri\"")));
            // The feedback must carry the logged-in account's email and join message and phone
            // with a hyphen: Çok güzel and 05551234567 become Çok güzel-05551234567.
            assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("\"email\":\"ayse@example.com\"") && s.contains("\"comments\":\"Çok güzel-05551234567\"")));
            // Closing Sentry drops the capturing transport so later tests in the same JVM do not
            // keep it.
            Sentry.close();
        }
    }

    @Test
    public void cancelMembershipReachesTheServerAndLogsOut() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            Screens.settings(main).binding.txtAccountEmail.performClick();
            AppStart.waitFor(() -> Screens.shown(main) instanceof SettingsMoreFragment);
            // The cancel button asks for confirmation in an AlertDialog; pressing the positive
            // button of the newest dialog ShadowDialog knows sends the cancellation.
            main.findViewById(R.id.btn_cancel_membership).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // A one-element array lets the lambda keep the intent it polled, since a lambda can
            // capture only effectively final locals and getNextStartedActivity removes the intent
            // it returns.
            Intent[] next = new Intent[1];
            assertTrue(AppStart.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
            // Cancelling must restart MainActivity, finish the current activity and leave an empty
            // access token.
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertTrue(main.isFinishing());
            assertEquals("", AppStore.getAccessToken());
            // The server's own state must show its first user, checked to be the logged-in
            // account, as closed and logged out, so the request must have reached the server and
            // not only cleared local state.
            JsonObject ayse = JsonParser.parseString(Screens.get(server, "stub/state")).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
            assertEquals("ayse@example.com", ayse.get("mail").getAsString());
            assertTrue(ayse.get("closed").getAsBoolean());
            assertFalse(ayse.get("loggedIn").getAsBoolean());
        }
    }
}
