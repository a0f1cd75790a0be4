/*
 * Runs the launcher twice against one server. The first run must end on OnBoardingActivity and
 * leave first_app_launch false. The second must reach MainActivity with the fromSplash extra set.
 */
package com.alrevik.ekitapyurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start from the manifest's launcher: onboarding on the first launch, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsOnboardingThenMainScreen() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            // Robolectric creates the application before the test body runs, so readiness is
            // checked before any activity is built.
            assertTrue(BaseApplication.Companion.isReady());
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity first = AppStart.run(launcher);
            assertEquals(OnBoardingActivity.class, first.getClass());
            // With a default of true, a missing key fails the check; only a stored false passes.
            assertFalse(context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).getBoolean("first_app_launch", true));

            // The same launcher intent now skips onboarding, because the first run stored the
            // flag.
            Activity next = AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            assertEquals(MainActivity.class, next.getClass());
            // The extra's default here is false, so it must be present and true.
            assertTrue(next.getIntent().getBooleanExtra("fromSplash", false));
        }
    }
}
