/*
 * Drives the whole app under Robolectric by following each started activity itself, since
 * Robolectric does not launch them. Each activity is built, then the main looper is polled until
 * the next intent appears. A login on EntryActivity is chained between two such runs. The final
 * screen is rendered as text for printing and for other tests' assertions. Other tests call these
 * statics inside a ServerStandIn, so network calls reach the local server.
 */
package com.alrevik.ekitapyurdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server stand-in, then the app from the manifest's
 * launcher activity through the real Application, follows the activities it starts and prints
 * the screen it reaches. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // try-with-resources stops the server and clears its URL setting even when the run throws.
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println(describe(run(intent)));
        }
    }

    /** Starts the activity of the intent, then each one it starts, until none follows. */
    public static Activity run(Intent intent) throws Exception {
        Activity activity = null;
        // At most five hops, so activities that keep starting one another still end the loop. The
        // fifth is returned even if it starts a sixth.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            // The class comes from the intent's component, so the intent must name its target; an
            // implicit intent has no component and fails here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible before polling
            // begins.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Up to 100 polls 50 ms apart, about 5 s, because the next start can wait on
            // background work or the server. The first intent found ends the wait.
            for (int wait = 0; wait < 100 && intent == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) Thread.sleep(50);
            }
        }
        // The last activity built; null when the first intent is already null.
        return activity;
    }

    /** Runs the main looper until the condition holds (background work and the server answer meanwhile), at most about 30 s (CI machines may be loaded). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 600 polls of 50 ms, about 30 s. The condition is checked after each idle, so one already
        // true returns after a single idle, and false comes only after all 600.
        for (int wait = 0; wait < 600; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * From the launcher past onboarding to the main screen, then the login page (as settings opens it)
     * with the given user, and the main screen that a successful login starts.
     */
    public static Activity startLoggedIn(String mail, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // first_app_launch false skips onboarding, so the launcher run ends on the main screen.
        context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
        run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity entry = Robolectric.buildActivity(com.alrevik.ekitapyurdu.ui.entry.EntryActivity.class).setup().get();
        ((com.google.android.material.textfield.TextInputLayout) entry.findViewById(R.id.username_layout)).getEditText().setText(mail);
        ((com.google.android.material.textfield.TextInputLayout) entry.findViewById(R.id.password_layout)).getEditText().setText(password);
        entry.findViewById(R.id.btn_login).performClick();
        // A one-slot array lets the lambda store the intent it finds, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
        // If no activity starts within the 30 s, next[0] stays null and run returns null to the
        // caller.
        return run(next[0]);
    }

    /** The activity, its fragments, an open dialog and the texts on show. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            // fragments flattens the tree, so child fragments are listed right after their parent.
            for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                out.append("fragment: ").append(fragment.getClass().getName()).append('\n');
            }
        }
        // Only the latest dialog is inspected, and only while it still shows; an earlier dialog
        // that is still open is not listed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        out.append("texts:\n");
        // Texts come in depth-first view order, each on its own line indented by two spaces.
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static List<Fragment> fragments(List<Fragment> list) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : list) {
            all.add(fragment);
            // getChildFragmentManager throws for a fragment not attached to a host, so only added
            // fragments are descended into.
            if (fragment.isAdded()) all.addAll(fragments(fragment.getChildFragmentManager().getFragments()));
        }
        return all;
    }

    private static void texts(View view, StringBuilder out) {
        // A GONE or INVISIBLE view hides its whole subtree, so no text under it is printed even if
        // the children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so an empty EditText adds no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
