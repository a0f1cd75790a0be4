/*
 * Drives the explore tab through Robolectric against a ServerStandIn. One test checks a home
 * block's title, then taps into a category, a custom list and a book. The other starts with no
 * server, waits for the retry button, and brings the server back on the same port before tapping
 * it. Every step goes through Steps, which reads the navigation host's primary fragment. So each
 * tap must finish opening its page before the next lookup, and Steps.back must return to explore
 * before rows are read again.
 */
package com.alrevik.ekitapyurdu.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment;
import com.alrevik.ekitapyurdu.ui.main.books_custom_list.BooksCustomListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The explore tab shows the stand-in's home blocks; a tap opens what a block or item names; retry after an error. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    /**
     * Row [position] of the explore page's outer list, after waiting until the list holds items
     * and that row is laid out.
     */
    private static View row(Activity activity, int position) throws InterruptedException {
        return Steps.item(Steps.list(activity, R.id.recycler_explore), position);
    }

    /**
     * Item [position] of the horizontal list nested inside explore row [row]; rowItem(main, 4, 1)
     * is the second entry of the fifth block.
     */
    private static View rowItem(Activity activity, int row, int position) throws InterruptedException {
        return Steps.item(row(activity, row).findViewById(R.id.recycler_explore_block), position);
    }

    @Test
    public void homeBlocksOpenACategoryACustomListAndABook() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            assertEquals("Roman", ((TextView) row(main, 2).findViewById(R.id.text_explore_block_title)).getText().toString());

            // Block 4 "Kategoriler", its second category "Bilim" (id 2): the category's two books.
            Fragment category = Steps.open(main, rowItem(main, 4, 1));
            assertTrue(category instanceof BooksCategoryFragment);
            // The tapped category's id reaches the opened page as its "category" argument.
            assertEquals(2, category.requireArguments().getInt("category"));
            assertEquals(2, Steps.list(main, R.id.recycler_view_books_category).getAdapter().getItemCount());
            Steps.back(main);

            // Block 3 "Editörün Seçtikleri" is custom list 1: its page lists its four books.
            Fragment customList = Steps.open(main, row(main, 3));
            assertTrue(customList instanceof BooksCustomListFragment);
            RecyclerView books = Steps.list(main, R.id.recycler_view_custom_list_books);
            assertEquals(4, books.getAdapter().getItemCount());
            assertEquals("Sessiz Liman", Steps.firstTitle(books));
            Steps.back(main);

            // Block 2 "Roman", its first book.
            assertEquals("com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment b0000001-0000-4000-8000-000000000001",
                    Steps.tapBook(main, rowItem(main, 2, 0)));
        }
    }

    @Test
    public void retryLoadsTheBlocksAfterAnError() throws Exception {
        // The program starts while the server is away: the explore page shows its error and retry.
        Activity main = Steps.startWithoutServer();
        // The null check comes first because the retry button is only found once the error layout
        // exists; calling isShown on a missing view would throw.
        AppStart.waitFor(() -> main.findViewById(R.id.btn_retry_explore) != null && main.findViewById(R.id.btn_retry_explore).isShown());
        assertTrue(main.findViewById(R.id.btn_retry_explore).isShown());

        try (ServerStandIn again = Steps.serverBack()) {
            main.findViewById(R.id.btn_retry_explore).performClick();
            AppStart.waitFor(() -> !main.findViewById(R.id.btn_retry_explore).isShown());
            // Eight blocks for this logged-out start; BookListsTest expects nine for a logged-in
            // user whose KY orders add one more block on top.
            assertEquals(8, Steps.list(main, R.id.recycler_explore).getAdapter().getItemCount());
        }
    }
}
