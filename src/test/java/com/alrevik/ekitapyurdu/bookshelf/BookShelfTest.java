/*
 * Robolectric tests of the bookshelf screen, each against a fresh local server. One helper opens
 * the bookshelf from the bottom navigation and selects a tab by index, and another advances the
 * clock so lists lay out and server replies arrive. Assertions then read either the screen as text
 * through AppStart.describe, or the server's state after an action, where userBook picks one row.
 */
package com.alrevik.ekitapyurdu.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.detail.BookDetailTest;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.favorite_book_list.FavoriteBooksFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The bookshelf tab: its five pages, reached by the bottom navigation item. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {
    /** Lets the clock run (frames lay the lists out) while the server answers. */
    static void settle() throws Exception {
        // 20 rounds of 50 ms simulated time plus 30 ms real sleep: 1 s of looper time and about
        // 0.6 s of wall time for the server's replies.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    static Activity shelf(Activity main, int tab) throws Exception {
        // The bottom navigation item is found by the bookshelf nav graph's id.
        main.findViewById(R.id.book_shelf_nav_graph).performClick();
        settle();
        ((TabLayout) main.findViewById(R.id.tab_layout_book_shelf)).getTabAt(tab).select();
        settle();
        return main;
    }

    static JSONObject userBook(ServerStandIn server, int user, int book) throws Exception {
        // Picks the row with matching userId and bookId from the userBooks array of the state
        // BookDetailTest.state returns.
        JSONArray rows = BookDetailTest.state(server).getJSONArray("userBooks");
        return BookDetailTest.find(rows, "userId", user, "bookId", book);
    }

    @Test
    public void serverTabsShowTheUsersBooksAndStartedOpensAndRemoves() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = shelf(AppStart.startLoggedIn("ayse@example.com", "ayse1234"), 0);
            String started = AppStart.describe(main);
            // The started tab must show both titles the server holds for this user.
            assertTrue(started, started.contains("Sessiz Liman") && started.contains("Eski Şehrin Sokakları"));
            RecyclerView list = main.findViewById(R.id.recycler_view_started);
            list.getChildAt(0).performClick();
            // Tapping the first row must start ReaderActivity, checked by the class name of the
            // next started intent.
            assertEquals(ReaderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            list.getChildAt(0).performLongClick();
            // The long press opens a confirmation dialog; android.R.id.button1 is its positive
            // button.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            settle();
            // The removal must reach the server: the row for user 1 and book 1 now has isOpened
            // false.
            assertFalse(userBook(server, 1, 1).getBoolean("isOpened"));

            ((TabLayout) main.findViewById(R.id.tab_layout_book_shelf)).getTabAt(2).select();
            settle();
            String favourites = AppStart.describe(main);
            assertTrue(favourites, favourites.contains("The Quiet Garden"));
            ((TabLayout) main.findViewById(R.id.tab_layout_book_shelf)).getTabAt(3).select();
            settle();
            assertTrue(AppStart.describe(main).contains("Yıldızların Dili"));
        }
    }

    @Test
    public void downloadedTabShowsTheDatabaseBooksAndDeletesOne() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The book is prepared through BookDetailTest.downloaded before the downloaded tab is
            // opened.
            Dao dao = BookDetailTest.downloaded("b0000003-0000-4000-8000-000000000003", 3, "Yıldızların Dili");
            shelf(main, 1);
            assertTrue(AppStart.describe(main).contains("Yıldızların Dili"));
            RecyclerView list = main.findViewById(R.id.download_recycler_view);
            list.getChildAt(0).findViewById(R.id.book_item_delete).performClick();
            // Delete on the first row, then the positive button; the title must be gone from the
            // screen.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            settle();
            assertFalse(AppStart.describe(main).contains("Yıldızların Dili"));
        }
    }

    @Test
    public void listsAreCreatedRenamedDeletedAndOpened() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = shelf(AppStart.startLoggedIn("ayse@example.com", "ayse1234"), 4);
            for (String name : new String[] {"", "Yaz"}) { // an empty name is refused by the app
                // Each pass opens the add dialog again and reads it back as the latest dialog.
                main.findViewById(R.id.add_list_button).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                ((TextInputLayout) dialog.findViewById(R.id.edit_text_list_name)).getEditText().setText(name);
                dialog.findViewById(R.id.btn_add_update_list).performClick();
                settle();
            }
            JSONArray lists = BookDetailTest.state(server).getJSONArray("favoriteLists");
            // The empty name adds nothing and "Yaz" adds one, so four lists means three were there
            // before and "Yaz" sits at index 3.
            assertEquals(4, lists.length());
            assertEquals("Yaz", lists.getJSONObject(3).getString("name"));

            RecyclerView rows = main.findViewById(R.id.recycler_favorites);
            rows.getChildAt(0).findViewById(R.id.image_more).performClick();
            // performIdentifierAction runs the menu item as if the user had chosen it.
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_list, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextInputLayout) dialog.findViewById(R.id.edit_text_list_name)).getEditText().setText("Tatil 2");
            dialog.findViewById(R.id.btn_add_update_list).performClick();
            settle();
            // Only the screen is checked for the new name, not the server.
            assertTrue(AppStart.describe(main).contains("Tatil 2"));

            rows.getChildAt(0).findViewById(R.id.image_more).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete_list, 0);
            // After deleting the first row, "Okunacaklar" must be first on the server and shown on
            // screen.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            settle();
            lists = BookDetailTest.state(server).getJSONArray("favoriteLists");
            assertEquals("Okunacaklar", lists.getJSONObject(0).getString("name"));
            assertTrue(AppStart.describe(main).contains("Okunacaklar"));

            // The deleted list keeps its place as an empty row; the next row is the remaining list.
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_more).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.see_all_list, 0);
            settle();
            // The primary navigation fragment of the host that BookDetailTest.host returns is the
            // page on show. It must be FavoriteBooksFragment, with the list's book among the
            // texts.
            Fragment shown = BookDetailTest.host(main).getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(String.valueOf(shown), shown instanceof FavoriteBooksFragment);
            String books = AppStart.describe(main);
            assertTrue(books, books.contains("Eski Şehrin Sokakları"));
        }
    }

    @Test
    public void loggedOutTabsShowTheLoginPrompt() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            // Skips onboarding without logging in, so the shelf opens signed out.
            context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
            Activity main = shelf(AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())), 0);
            View login = main.findViewById(R.id.layout_started_login);
            // Signed out, the started tab shows its login layout, whose button must start
            // EntryActivity.
            assertEquals(View.VISIBLE, login.getVisibility());
            login.findViewById(R.id.btn_goto_login).performClick();
            assertEquals(EntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
