/*
 * Opens the book detail page in logged-in and logged-out apps. It checks what the page shows, what
 * its menu actions and buttons send to the server, and which screen or worker each one leads to.
 * The open helper navigates, fills the toolbar menu by hand, waits for the book and then settles
 * the main looper. The state and find helpers read the server's records back. The downloaded
 * helper writes the file and row a finished download leaves, so the read and delete paths run
 * without the worker. Each test starts its own server inside try-with-resources.
 */
package com.alrevik.ekitapyurdu.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.bridge.ApplicationComponent;
import app.goal.ui.GoalCacheState;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.data.dao.Dao;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Book detail, reached as explore's book click reaches it: the global action with bookId2. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    /**
     * These bookId2 strings end in the book's numeric server id, as the later checks show: the
     * …002 book is bookId 2 in userBooks, and the …004 book has BOOK_ID 4.
     */
    static final String BOOK1 = "b0000001-0000-4000-8000-000000000001";

    /**
     * The detail page and SubscriptionFragment are both found as this host's primary navigation
     * fragment.
     */
    public static NavHostFragment host(Activity main) {
        return (NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Opens the book's detail; the app bar builds its menu as the first frame would, before the server answers. */
    static BookDetailFragment open(Activity main, String bookId2) throws Exception {
        Bundle args = new Bundle();
        args.putString("bookId2", bookId2);
        // navigate only queues the fragment transaction, so executePendingTransactions runs it
        // before the fragment is looked up.
        host(main).getNavController().navigate(R.id.action_global_book_detail_nav_graph, args);
        host(main).getChildFragmentManager().executePendingTransactions();
        // Menu items are later triggered by id through performIdentifierAction, so they must exist
        // before the wait below.
        main.onCreateOptionsMenu(menu(main));
        BookDetailFragment detail = (BookDetailFragment) host(main).getChildFragmentManager().getPrimaryNavigationFragment();
        // detail.book is set once the book loads, and the assert fails the test if it never is.
        assertTrue(AppStart.waitFor(() -> detail.book != null));
        settle();
        return detail;
    }

    /** Lets the page's requests and their answers finish (about 5 s). */
    static void settle() throws InterruptedException {
        // Each pass runs what the main looper has queued and then sleeps, so background threads
        // can post their answers for the next pass.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static Menu menu(Activity main) {
        return ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    public static JSONObject state(ServerStandIn server) throws Exception {
        return new JSONObject(new String(new URL(server.baseUrl + "stub/state").openStream().readAllBytes(), "UTF-8"));
    }

    /**
     * Returns the first row where both integer keys match, or null when no row does.
     */
    public static JSONObject find(JSONArray rows, String key1, int value1, String key2, int value2) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getInt(key1) == value1 && row.getInt(key2) == value2) return row;
        }
        return null;
    }

    static String texts(Activity main) { return AppStart.describe(main); }

    /** The state DownloadWorker leaves: the .epub in the cache folder and the book's row. */
    public static Dao downloaded(String bookId2, int serverId, String title) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Dao dao = ((ApplicationComponent) app.generatedComponent()).getDao();
        // The file is named bookId2 plus .epub in GoalCacheState.cacheDirPath. The delete test
        // checks this same path and also passes it to getBookByUrl.
        File epub = new File(GoalCacheState.cacheDirPath + "/" + bookId2 + ".epub");
        epub.getParentFile().mkdirs();
        // Only two bytes are written, because the file only has to exist.
        Files.write(epub.toPath(), new byte[] {'P', 'K'});
        // The file's path is passed as the book's url, which is the value getBookByUrl is later
        // queried with.
        Book book = new Book(title, "Can Aydın", "Atlas Kitap", "", "", "", "Türkçe", bookId2 + ".epub", epub.getPath(), "",
                bookId2, serverId, true, false, false, "", 0.0, false, false, true, 2, 0, false, false, 0, 0, "", 0);
        // insertBook is a suspend function, so Java calls it through runBlocking and passes the
        // lambda's continuation as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertBook(book, c));
        return dao;
    }

    @Test
    public void showsTheBookItsRatingProgressRelatedBooksTagsAndShares() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            BookDetailFragment detail = open(main, BOOK1);
            String screen = texts(main);
            // Each text is looked for in the whole screen description, and a miss prints that
            // description.
            for (String text : new String[] {"Sessiz Liman", "Elif Kara", "Kategori: Roman", "Yayınevi: Deniz Yayınları", "4.5/5", "%35", "240", "Favorilerden çıkar", "Kuzey Rüzgârı"}) {
                assertTrue(text + " in\n" + screen, screen.contains(text));
            }
            // The tag action opens a dialog containing the code checked here. It is dismissed so
            // that the next getLatestDialog call finds the dialog opened later.
            menu(main).performIdentifierAction(R.id.book_tag, 0);
            assertTrue(AppStart.describe(main).contains("9786050000011"));
            ShadowDialog.getLatestDialog().dismiss();
            menu(main).performIdentifierAction(R.id.share_book, 0);
            // Sharing starts a chooser, so the shared text is read from the Intent wrapped in its
            // EXTRA_INTENT.
            Intent chooser = shadowOf(main).getNextStartedActivity();
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.contains("Sessiz Liman - Elif Kara") && shared.contains("downloadbook?id=" + BOOK1));
        }
    }

    @Test
    public void favouriteListsAndFinishedChangeTheServer() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            BookDetailFragment detail = open(main, "b0000002-0000-4000-8000-000000000002");
            // After settling, the label reads the remove-from-favourites text, so this click made
            // the book a favourite.
            detail.favoriteCheckBox.performClick();
            settle();
            assertEquals("Favorilerden çıkar", detail.binding.textAddFavorite.getText().toString());
            menu(main).performIdentifierAction(R.id.add_read_list, 0);
            settle();
            // The server keeps userBooks records per user and book, and this one is for user 1 and
            // book 2.
            JSONObject userBook = find(state(server).getJSONArray("userBooks"), "userId", 1, "bookId", 2);
            assertTrue(userBook.getBoolean("isFavorite"));
            assertTrue(userBook.getBoolean("isFinished"));

            // The lists dialog: neither list holds the book yet; tick the first, done.
            menu(main).performIdentifierAction(R.id.add_list, 0);
            Dialog lists = ShadowDialog.getLatestDialog();
            RecyclerView recycler = lists.findViewById(R.id.recycler_lists);
            // The dialog's list is measured and laid out by hand, because no view holders exist
            // before layout and findViewHolderForAdapterPosition would return null.
            recycler.measure(0, 0);
            recycler.layout(0, 0, 600, 600);
            CheckBox first = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box_list_item);
            CheckBox second = recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box_list_item);
            assertEquals("Tatil", first.getText().toString());
            // Neither box starts checked, so the single click adds the book to the first list
            // only.
            assertFalse(first.isChecked() || second.isChecked());
            first.performClick();
            lists.findViewById(R.id.btn_done_add_list).performClick();
            settle();
            JSONArray favoriteLists = state(server).getJSONArray("favoriteLists");
            // The first list gains book 2 after its existing ids, giving [1,6,2], while the second
            // stays [5], so only the ticked list changed.
            assertEquals("[1,6,2]", favoriteLists.getJSONObject(0).getJSONArray("bookIds").toString());
            assertEquals("[5]", favoriteLists.getJSONObject(1).getJSONArray("bookIds").toString());
        }
    }

    @Test
    public void downloadEnqueuesTheWorkerReadOpensTheDownloadedBookAndDeleteRemovesIt() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            String free = "b0000004-0000-4000-8000-000000000004";
            BookDetailFragment detail = open(main, free);
            // The click enqueues unique work named DOWNLOAD_WORKER, and the test reads it back
            // instead of running it.
            detail.binding.imageDownload.performClick();
            Context context = RuntimeEnvironment.getApplication();
            List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("DOWNLOAD_WORKER").get();
            assertEquals(1, works.size());
            String id = works.get(0).getId().toString();
            // The input Data is read from WorkManager's own database on another thread, because
            // its queries are not allowed on the main thread.
            Data input = java.util.concurrent.Executors.newSingleThreadExecutor()
                    .submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao().getWorkSpec(id).input).get();
            assertEquals(free, input.getString("BOOK_ID2"));
            // With 0 as the default, a missing BOOK_ID key fails the check instead of matching.
            assertEquals(4, input.getInt("BOOK_ID", 0));
            assertEquals("Küçük Robotun Yolculuğu", input.getString("BOOK_NAME"));
            assertTrue(input.getString("DOWNLOAD_URL").endsWith("book/downloadbook?id=" + free));

            String stored = "b0000003-0000-4000-8000-000000000003";
            // This book is not downloaded through the worker; the downloaded helper writes its
            // file and row so the page treats it as already downloaded.
            Dao dao = downloaded(stored, 3, "Yıldızların Dili");
            detail = open(main, stored);
            // With the file and row in place, the rebuilt menu shows the delete item.
            assertTrue(menu(main).findItem(R.id.delete_downloaded_book).isVisible());
            detail.binding.detailBtnRead.performClick();
            Intent reader = shadowOf(main).getNextStartedActivity();
            assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
            // Pressing read sets GoalCacheState.currentBookId to the opened book and starts
            // ReaderActivity.
            assertEquals(stored, GoalCacheState.currentBookId);

            menu(main).performIdentifierAction(R.id.delete_downloaded_book, 0);
            // android.R.id.button1 is the dialog's positive button, which confirms the delete.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            AppStart.waitFor(() -> !new File(GoalCacheState.cacheDirPath + "/" + stored + ".epub").exists());
            assertFalse(new File(GoalCacheState.cacheDirPath + "/" + stored + ".epub").exists());
            // The lookup uses the same file path, and null means the database row is gone along
            // with the file.
            Object row = BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getBookByUrl(GoalCacheState.cacheDirPath + "/" + stored + ".epub", c));
            assertEquals(null, row);
        }
    }

    @Test
    public void subscribersBookOpensSubscriptionAndKyOrderApprovalOpensTheReader() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("mehmet@example.com", "mehmet1234");
            // For this account, read on BOOK1 leads to SubscriptionFragment instead of the reader,
            // as the primary navigation fragment shows after settling.
            open(main, BOOK1).binding.detailBtnRead.performClick();
            settle();
            assertTrue(host(main).getChildFragmentManager().getPrimaryNavigationFragment() instanceof SubscriptionFragment);

            // For book 7, read asks for a ky order confirmation; confirming approves the order on
            // the server and starts ReaderActivity.
            BookDetailFragment gift = open(main, "b0000007-0000-4000-8000-000000000007");
            gift.binding.detailBtnRead.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ky_order_confirm).performClick();
            // A one-element array lets the lambda keep the started Intent, because a lambda cannot
            // assign a local variable.
            Intent[] next = new Intent[1];
            AppStart.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(ReaderActivity.class.getName(), next[0].getComponent().getClassName());
            assertTrue(find(state(server).getJSONArray("kyOrders"), "userId", 2, "bookId", 7).getBoolean("approved"));
        }
    }

    @Test
    public void loggedOutReadOpensTheLoginScreen() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Context context = RuntimeEnvironment.getApplication();
            // first_app_launch is set to false in epub_storage before the launch, so the app
            // starts on the activity that holds the nav host used by open.
            context.getSharedPreferences("epub_storage", Context.MODE_PRIVATE).edit().putBoolean("first_app_launch", false).commit();
            Activity main = AppStart.run(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            BookDetailFragment detail = open(main, BOOK1);
            // Without a login the read button shows the free-trial label, and clicking it starts
            // EntryActivity.
            assertEquals("Ücretsiz denemeyi başlat", detail.binding.detailBtnRead.getText().toString());
            detail.binding.detailBtnRead.performClick();
            assertEquals(EntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
