/*
 * Covers the book-list pages reached from the explore tab: categories with sorting, author,
 * publisher and ad pages, custom lists, the KY-orders page, a retry after an error, and paging
 * through a long category. Each test starts a ServerStandIn and logs in through AppStart. It then
 * taps explore rows through Steps or navigates by action id from the explore fragment, and checks
 * item counts and the app-bar title of the page that opens. The paging test feeds the server a
 * modified copy of its data file. The retry test reuses Steps.startWithoutServer and
 * Steps.serverBack so the app reaches the same port again.
 */
package com.alrevik.ekitapyurdu.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.explore.Steps;
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment;
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment;
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment;
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment;
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment;
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The book lists (category, author, publisher, custom list, ad, KY orders), the categories and custom lists, sorting, retry. */
@RunWith(RobolectricTestRunner.class)
public class BookListsTest {
    /**
     * A negative position returns the whole explore row, which is how the KY-order block is
     * tapped; otherwise it returns the item of the row's nested list.
     */
    private static View exploreItem(Activity main, int row, int position) throws InterruptedException {
        View block = Steps.item(Steps.list(main, R.id.recycler_explore), row);
        return position < 0 ? block : Steps.item(block.findViewById(R.id.recycler_explore_block), position);
    }

    @Test
    public void categoriesOpenACategorySortedZToAAndItsBook() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // Waiting for the explore list first makes sure the explore fragment is on show, since
            // the action ids used next start from it.
            Steps.list(main, R.id.recycler_explore);
            NavHostFragment.findNavController(Steps.current(main)).navigate(R.id.action_exploreFragment_to_categoriesFragment);
            AppStart.waitFor(() -> Steps.current(main).getView() != null);
            // The first category, "Roman": its four books in the server's order.
            assertTrue(Steps.open(main, Steps.item(Steps.list(main, R.id.recycler_category_list), 0)) instanceof BooksCategoryFragment);
            RecyclerView books = Steps.list(main, R.id.recycler_view_books_category);
            assertEquals(4, books.getAdapter().getItemCount());
            assertEquals("Sessiz Liman", Steps.firstTitle(books));
            // The category's name reaches the app bar as the page title.
            assertEquals("Roman", Steps.title(main));

            // The sort dialog opens from the toolbar's menu item, and the chosen order applies
            // only after its positive button.
            shadowOf(main).clickMenuItem(R.id.sort_by);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.radio_button_z_a).performClick();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The wait is on the first child's title because sorting keeps the item count the
            // same; only the order shows the change.
            AppStart.waitFor(() -> "The Quiet Garden".equals(((android.widget.TextView) books.getChildAt(0).findViewById(R.id.book_item_title_text)).getText().toString()));
            assertEquals("The Quiet Garden", Steps.firstTitle(books));

            // The detail page opened is for the first book in Z to A order, not the server's first
            // book.
            assertEquals("com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment b0000006-0000-4000-8000-000000000006",
                    Steps.tapBook(main, Steps.item(books, 0)));
        }
    }

    @Test
    public void authorPublisherAndAdBooksFromExplore() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // "Yazarlar", Elif Kara: three books (one as a co-author).
            assertTrue(Steps.open(main, exploreItem(main, 5, 0)) instanceof BooksAuthorFragment);
            assertEquals(3, Steps.list(main, R.id.recycler_view_books_author).getAdapter().getItemCount());
            assertEquals("Elif Kara", Steps.title(main));
            Steps.back(main);
            // "Yayınevleri", Deniz Yayınları: three books.
            assertTrue(Steps.open(main, exploreItem(main, 6, 0)) instanceof BooksPublisherFragment);
            assertEquals(3, Steps.list(main, R.id.recycler_view_books_publisher).getAdapter().getItemCount());
            assertEquals("Deniz Yayınları", Steps.title(main));
            Steps.back(main);
            // The slider "Yaz Okumaları": its header over its three books.
            assertTrue(Steps.open(main, exploreItem(main, 0, 0)) instanceof BooksAdFragment);
            RecyclerView ad = Steps.list(main, R.id.recycler_view_books_ad);
            // The header arrives before the books, so the first non-zero count can be 1; 4 is the
            // header plus the three books.
            AppStart.waitFor(() -> ad.getAdapter().getItemCount() == 4); // the header shows before the books
            assertEquals(4, ad.getAdapter().getItemCount());
            assertEquals("Yaz Okumaları", Steps.title(main));
        }
    }

    @Test
    public void customListsAndKyOrders() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("mehmet@example.com", "mehmet1234");
            // The KY-order block the app puts on top of the page once mehmet's orders arrive opens them: two books.
            RecyclerView blocks = Steps.list(main, R.id.recycler_explore);
            // Nine blocks are the eight of the page plus the KY-order block added once this user's
            // orders load; the wait keeps row 0 from being an ordinary block.
            AppStart.waitFor(() -> blocks.getAdapter().getItemCount() == 9);
            assertTrue(Steps.open(main, exploreItem(main, 0, -1)) instanceof KyOrdersFragment);
            // The orders page's list has the id recycler_view_books_author.
            assertEquals(2, Steps.list(main, R.id.recycler_view_books_author).getAdapter().getItemCount());
            Steps.back(main);

            NavHostFragment.findNavController(Steps.current(main)).navigate(R.id.action_exploreFragment_to_customListsFragment);
            AppStart.waitFor(() -> Steps.current(main).getView() != null);
            View first = Steps.item(Steps.list(main, R.id.recycler_custom_lists), 0);
            // The row's see-all text is what opens the custom list, not the row itself.
            assertTrue(Steps.open(main, first.findViewById(R.id.text_see_all)) instanceof BooksCustomListFragment);
            assertEquals("Sessiz Liman", Steps.firstTitle(Steps.list(main, R.id.recycler_view_custom_list_books)));
            assertEquals("Editörün Seçtikleri", Steps.title(main));
        }
    }

    @Test
    public void aListRetriesAfterAnError() throws Exception {
        Activity main = Steps.startWithoutServer();
        // Opens the category page directly through its global action, passing the category id and
        // title as arguments.
        NavHostFragment.findNavController(Steps.current(main)).navigate(R.id.action_global_category_nav_graph, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("category", 1), new kotlin.Pair<>("title", "Roman")));
        AppStart.waitFor(() -> main.findViewById(R.id.btn_retry_books_category) != null && main.findViewById(R.id.btn_retry_books_category).isShown());
        assertTrue(main.findViewById(R.id.btn_retry_books_category).isShown());

        try (ServerStandIn again = Steps.serverBack()) {
            main.findViewById(R.id.btn_retry_books_category).performClick();
            // No separate wait is needed, because Steps.list waits until the refilled list holds
            // items.
            assertEquals(4, Steps.list(main, R.id.recycler_view_books_category).getAdapter().getItemCount());
        }
    }

    @Test
    public void aCategoryLoadsPageAfterPage() throws Exception {
        // The stand-in's data with 200 more books in "Bilim" (category 2): more than the list's first load.
        org.json.JSONObject data = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data.json")), "UTF-8"));
        org.json.JSONArray books = data.getJSONArray("books");
        for (int i = 1; i <= 200; i++) {
            // Each copy starts from book 0 serialized and parsed again, so changing the copy
            // leaves the original entry as it was.
            org.json.JSONObject book = new org.json.JSONObject(books.getJSONObject(0).toString());
            // For i = 1 this gives id 1001, id2 "c0000001-0000-4000-8000-000000000001" and title
            // "Bilim 1"; i = 200 gives id 1200, so each copy has its own id, id2 and title.
            books.put(book.put("id", 1000 + i).put("id2", String.format("c%07d-0000-4000-8000-%012d", i, i)).put("title", "Bilim " + i).put("categoryId", 2));
        }
        java.io.File file = java.io.File.createTempFile("data", ".json");
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The server is started with the modified data instead of its default file.
        try (ServerStandIn server = new ServerStandIn("--data", file.getPath())) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            NavHostFragment.findNavController(Steps.current(main)).navigate(R.id.action_global_category_nav_graph, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("category", 2), new kotlin.Pair<>("title", "Bilim")));
            AppStart.waitFor(() -> Steps.current(main) instanceof BooksCategoryFragment && Steps.current(main).getView() != null);
            RecyclerView list = Steps.list(main, R.id.recycler_view_books_category);
            int first = list.getAdapter().getItemCount();
            // The category now holds 202 books, its two plus the 200 copies, so a first load below
            // that means only one page was fetched.
            assertTrue(first < 202);
            // Scrolled to its end, the list asks the server for the next page and grows.
            list.scrollToPosition(first - 1);
            assertTrue(AppStart.waitFor(() -> list.getAdapter().getItemCount() > first));
        }
    }
}
