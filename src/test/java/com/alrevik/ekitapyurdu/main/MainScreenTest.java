/*
 * Starts the app from its launcher intent and checks the main screen's navigation. Each bottom tab
 * opens its own start page. Reselecting the settings tab, or pressing back, returns from a page
 * opened inside it. A bookId2 extra given to the launcher travels through the splash to open that
 * book's detail page. Waits go through settle, which moves the main looper's clock as well as
 * sleeping, because some screens build parts of their UI on animation frames. current reads the
 * fragment on show in the navigation host the same way Steps.current does.
 */
package com.alrevik.ekitapyurdu.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfFragment;
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreFragment;
import com.alrevik.ekitapyurdu.ui.main.help_center.HelpCenterFragment;
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The main screen from the program's start: each bottom tab, reselect and back, a bookId2 extra from the splash. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * AppStart.waitFor with the clock moving: the toolbar builds its menu on an animation frame, which
     * a plain idle() never reaches (the book detail page needs its menu before the server answers).
     */
    public static boolean settle(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each moving the looper clock by 20 ms and then sleeping 30 ms of real
        // time, about 4 s of looper time in all; it returns false after that, which callers ignore
        // before their own assertion.
        for (int wait = 0; wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(30);
        }
        return false;
    }

    public static Fragment current(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void tabsOpenTheirStartAndReselectReturnsThere() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            // Marks the launch as not the first before the app starts, as Steps.startWithoutServer
            // also does.
            context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
            Activity main = AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
            // items and starts are read in pairs by index; explore comes last, so the loop ends
            // back on that tab.
            int[] items = {R.id.search_nav_graph, R.id.book_shelf_nav_graph, R.id.settings_nav_graph, R.id.explore_nav_graph};
            Class<?>[] starts = {SearchFragment.class, BookShelfFragment.class, SettingsFragment.class, ExploreFragment.class};
            for (int i = 0; i < items.length; i++) {
                tabs.setSelectedItemId(items[i]);
                Class<?> start = starts[i];
                // The class is copied to a local first so the lambda can capture it.
                settle(() -> start.isInstance(current(main)));
                assertEquals(start, current(main).getClass());
            }
            tabs.setSelectedItemId(R.id.settings_nav_graph);
            settle(() -> main.findViewById(R.id.text_help_center) != null);
            main.findViewById(R.id.text_help_center).performClick();
            settle(() -> current(main) instanceof HelpCenterFragment);
            // Reselecting the tab already selected, while a deeper page is on show, returns to
            // that tab's start page.
            tabs.setSelectedItemId(R.id.settings_nav_graph);
            settle(() -> current(main) instanceof SettingsFragment);
            assertEquals(SettingsFragment.class, current(main).getClass());

            main.findViewById(R.id.text_help_center).performClick();
            settle(() -> current(main) instanceof HelpCenterFragment);
            // The system back from the help center page must also lead back to settings.
            main.onBackPressed();
            settle(() -> current(main) instanceof SettingsFragment);
            assertEquals(SettingsFragment.class, current(main).getClass());
        }
    }

    @Test
    public void bookIdFromTheSplashOpensItsDetailPage() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    .putExtra("bookId2", "b0000001-0000-4000-8000-000000000001");
            // Builds the activity the launcher intent names, the splash, with the bookId2 extra
            // attached.
            Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // A one-element array lets the lambda store the intent it found.
            Intent[] next = new Intent[1];
            // getNextStartedActivity hands each started intent out once, so the lambda keeps the
            // first one that is not null.
            settle(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            assertEquals(true, next[0].getBooleanExtra("fromSplash", false));
            // The main screen opens the book's detail page once it is on show.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            settle(() -> main.navController.getCurrentDestination().getId() == R.id.bookDetailFragment);
            assertEquals(R.id.bookDetailFragment, main.navController.getCurrentDestination().getId());
            // The detail page receives the same bookId2 that was put on the launcher intent.
            assertEquals("b0000001-0000-4000-8000-000000000001", main.navController.getCurrentBackStackEntry().getArguments().getString("bookId2"));
        }
    }
}
