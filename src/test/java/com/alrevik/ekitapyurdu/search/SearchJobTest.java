/*
 * Runs the search tab from the app's launch against a ServerStandIn: the start lists of categories
 * and popular books, a query with no results and one with a result, recent-query suggestions and
 * clearing them, and a tap through to the book's detail destination. The Searchables shadow
 * supplies the SearchableInfo the search field needs. searchTab, list and search are package-level
 * helpers that other tests can reuse. searchTab must run first; search then types a query, presses
 * the search button and waits on the fragment's SearchViewModel. Waiting between steps is done
 * through MainScreenTest.settle.
 */
package com.alrevik.ekitapyurdu.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.main.MainScreenTest;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SearchViewModel;
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The search tab from the program's start: start lists, a query's results or none, recent suggestions, a result's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchJobTest.Searchables.class)
public class SearchJobTest {
    /** Robolectric's SearchManager answers null; this one reads the activity's searchable meta-data as the platform does. */
    @Implements(SearchManager.class)
    public static class Searchables {
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // GET_META_DATA is needed so the activity info carries its searchable meta-data.
            ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
            // getActivityMetaData is not part of the public SDK, so it is reached by reflection.
            // It is static, so the receiver is null, and 0 is passed as its int argument.
            return (SearchableInfo) SearchableInfo.class.getMethod("getActivityMetaData", Context.class, ActivityInfo.class, int.class)
                    .invoke(null, context, info, 0);
        }
    }

    static Activity searchTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preference is already stored when the launch
        // activity starts and the start is not treated as a first launch.
        context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
        Activity main = AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search_nav_graph);
        // The tab is ready once its popular-books list exists and its adapter holds at least one
        // book.
        MainScreenTest.settle(() -> main.findViewById(R.id.search_recycler_view_popular_books) != null
                && ((RecyclerView) main.findViewById(R.id.search_recycler_view_popular_books)).getAdapter().getItemCount() > 0);
        // The tab's enter transition ends (and gives the field its focus back) before the user types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    static RecyclerView list(Activity main) {
        return main.findViewById(R.id.search_recycler_view);
    }

    static void search(Activity main, String query) throws Exception {
        // Reads the TextInputLayout's inner EditText, the field a user types into.
        EditText edit = ((TextInputLayout) main.findViewById(R.id.edit_book_search)).getEditText();
        edit.requestFocus();
        edit.setText(query);
        // The view model is taken before the click so the wait below can watch its LiveData.
        SearchViewModel viewModel = ((SearchFragment) MainScreenTest.current(main)).getViewModel();
        main.findViewById(R.id.btn_book_search).performClick();
        // Waits for queryLive to equal 3 and for searchResults to be set; an empty result list
        // also ends the wait.
        MainScreenTest.settle(() -> Integer.valueOf(3).equals(viewModel.queryLive.getValue()) && viewModel.searchResults.getValue() != null);
    }

    @Test
    public void queryResultsSuggestionsAndDetail() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = searchTab();
            // The start screen lists 4 categories.
            assertEquals(4, ((RecyclerView) main.findViewById(R.id.search_recycler_view_categories)).getAdapter().getItemCount());
            assertTrue(((RecyclerView) main.findViewById(R.id.search_recycler_view_popular_books)).getAdapter().getItemCount() > 0);

            // "zzzq" matches no book, so the no-result text shows.
            search(main, "zzzq");
            assertEquals(View.VISIBLE, main.findViewById(R.id.search_text_no_result).getVisibility());
            search(main, "liman");
            assertEquals(View.GONE, main.findViewById(R.id.search_text_no_result).getVisibility());
            MainScreenTest.settle(() -> list(main).findViewHolderForAdapterPosition(0) != null);
            // A result row's text is the title and author joined by " - ".
            assertEquals("Sessiz Liman - Elif Kara", ((TextView) list(main).findViewHolderForAdapterPosition(0).itemView).getText().toString());

            // Typing shows the recent queries that match; an empty query is searched but not kept.
            search(main, "");
            EditText edit = ((TextInputLayout) main.findViewById(R.id.edit_book_search)).getEditText();
            // Typing "l" shows the kept queries that match; of "zzzq" and "liman" only "liman"
            // does, hence 1.
            edit.setText("l");
            MainScreenTest.settle(() -> list(main).getAdapter().getItemCount() > 0);
            assertEquals(1, list(main).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, main.findViewById(R.id.text_clear_history).getVisibility());
            // Clearing the history empties the suggestion list.
            main.findViewById(R.id.text_clear_history).performClick();
            MainScreenTest.settle(() -> list(main).getAdapter().getItemCount() == 0);
            assertEquals(0, list(main).getAdapter().getItemCount());

            // A fresh search brings back a result row to tap.
            search(main, "liman");
            MainScreenTest.settle(() -> list(main).findViewHolderForAdapterPosition(0) != null);
            list(main).findViewHolderForAdapterPosition(0).itemView.performClick();
            // Where the tap leads; the detail page itself is the detail job's (its favourite answer
            // can come before its menu exists: BookDetailObserver2.onFavoriteEvent).
            NavController nav = ((MainActivity) main).navController;
            // The tap moves the NavController to the book detail destination.
            assertEquals(R.id.bookDetailFragment, nav.getCurrentDestination().getId());
            // The tapped book's id is passed as the "bookId2" argument.
            assertEquals("b0000001-0000-4000-8000-000000000001", nav.getCurrentBackStackEntry().getArguments().getString("bookId2"));
        }
    }
}
