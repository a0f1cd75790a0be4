/*
 * Helpers that act as a user on the main activity. Each reads the fragment on show in the
 * navigation host, taps a view, then polls AppStart.waitFor until the screen or list catches up.
 * open and back rely on the primary navigation fragment changing or getting a view, so they only
 * work for taps that navigate inside nav_host_fragment. startWithoutServer and serverBack belong
 * together: the first leaves the app pointed at a port where nothing answers, and the second
 * starts a server on that same port so a retry can succeed.
 */
package com.alrevik.ekitapyurdu.explore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;

import org.robolectric.RuntimeEnvironment;

/** What the explore and book-list tests do as a user: read the screen on show, tap a row or an item, go back. */
public final class Steps {
    /**
     * The fragment on show inside nav_host_fragment; every other helper reads the screen through
     * this, so the activity must be a FragmentActivity hosting that NavHostFragment.
     */
    public static Fragment current(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list of the screen on show, once it holds items. */
    public static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = current(activity).requireView().findViewById(id);
        // The result of waitFor is not checked: if the list never fills, it is still returned and
        // the caller's own assertion is what fails.
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Item [position] of the list, scrolled into view. */
    public static View item(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first is needed because a view holder exists only for positions the layout has
        // bound.
        list.scrollToPosition(position);
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view and waits for the screen it opens. */
    public static Fragment open(Activity activity, View view) throws InterruptedException {
        Fragment before = current(activity);
        view.performClick();
        // Compared by identity with the fragment from before the click, so a tap that does not
        // navigate keeps waiting until waitFor gives up.
        AppStart.waitFor(() -> current(activity) != before && current(activity).getView() != null);
        return current(activity);
    }

    /** The title the app bar shows. */
    public static String title(Activity activity) {
        return String.valueOf(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The first book title on show in a book list. */
    public static String firstTitle(RecyclerView list) throws InterruptedException {
        return ((TextView) item(list, 0).findViewById(R.id.book_item_title_text)).getText().toString();
    }

    public static void back(Activity activity) throws InterruptedException {
        NavHostFragment.findNavController(current(activity)).popBackStack();
        // Waits only for a view on the fragment now shown, which after the pop is the previous
        // page.
        AppStart.waitFor(() -> current(activity).getView() != null);
    }

    /** Taps a book: "class bookId2" of the page it navigates to (the detail page's own loading is its helper's test). */
    public static String tapBook(Activity activity, View book) {
        NavController nav = NavHostFragment.findNavController(current(activity));
        book.performClick();
        // Read straight after the click with no waiting, so only the destination class and its
        // bookId2 argument are checked, not whether the page draws.
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        return ((FragmentNavigator.Destination) entry.getDestination()).getClassName() + " " + entry.getArguments().getString("bookId2");
    }

    /** The program's start (logged out) while the server stand-in is away; the app keeps its address. */
    public static Activity startWithoutServer() throws Exception {
        app.goal.ui.GoalCacheState.accessToken = ""; // as in a fresh process: no token kept from an earlier test
        ServerStandIn gone = new ServerStandIn();
        // The URL is read while the server runs and written back after close, so the app keeps an
        // address where nothing now answers.
        String url = System.getProperty("ekitap.api.url");
        gone.close();
        System.setProperty("ekitap.api.url", url);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
        return AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The server stand-in back at the address the app was given. */
    public static ServerStandIn serverBack() throws Exception {
        return new ServerStandIn("--port", System.getProperty("ekitap.api.url").replaceAll(".*:(\\d+)/v1/$", "$1"));
    }
}
