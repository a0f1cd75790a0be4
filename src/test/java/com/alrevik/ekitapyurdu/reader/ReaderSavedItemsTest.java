/*
 * Opens a downloaded book whose local row id differs from its server id, and works through the
 * reader's saved-items sheet. tab() selects a tab and waits until that tab's page lists the
 * expected number of rows. The test reads a highlight's text and a note, deletes a bookmark with a
 * long press and "yes", then taps the note. It then feeds the engine the page reports and the
 * getRects answer it waits for, and ends with the note's page shown. The finally block removes the
 * WorkManager that device() installed.
 */
package com.alrevik.ekitapyurdu.reader;

import static com.alrevik.ekitapyurdu.reader.ReaderBooks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import app.reader.TrackInfo;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The reader's saved-items sheet over the data set's two highlights (one with a note) and
// two bookmarks of the downloaded book.
@RunWith(RobolectricTestRunner.class)
public class ReaderSavedItemsTest {
    /** The tab selected, its page's list once it holds count rows. */
    static RecyclerView tab(ReaderActivity reader, TabLayout tabs, int index, int count) throws InterruptedException {
        // Selecting the tab lets ViewPager2 create the tab's page fragment, which is then looked
        // up by tag.
        tabs.getTabAt(index).select();
        // A one-element array lets the polling lambda hand the list it found back to this method.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(await(() -> {
            // "f" plus the position is the tag FragmentStateAdapter gives the fragment of each
            // ViewPager2 page.
            Fragment page = reader.getSupportFragmentManager().findFragmentByTag("f" + index);
            // The list is the first child of the page's root view; it is null while the fragment
            // or its view has not been made yet.
            list[0] = page == null || page.getView() == null ? null : (RecyclerView) ((ViewGroup) page.getView()).getChildAt(0);
            // The last row must be bound and not only counted, so callers can fetch any row's view
            // holder at once.
            return list[0] != null && list[0].getAdapter().getItemCount() == count && list[0].findViewHolderForAdapterPosition(count - 1) != null;
        }));
        return list[0];
    }

    @Test
    public void savedItemsAreListedOpenedAndDeleted() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // Another book downloaded first: this one's local row id (2) is not its server id (1); the reader opens it by the former.
            ReaderBooks.download(server, app, 2, "Kuzey Rüzgârı");
            // The inner download returns the local row id of "Sessiz Liman", and the reader is
            // opened by that id.
            ReaderActivity reader = ReaderBooks.openDownloaded(app, ReaderBooks.download(server, app)).get();
            assertEquals("Sessiz Liman", ((androidx.appcompat.widget.Toolbar) reader.findViewById(R.id.action_bar)).getTitle().toString());

            // The saved-items button opens the sheet: whole (both highlights), highlights, notes, bookmarks.
            reader.binding.stubUiOptions.imageSavedComponents.performClick();
            assertTrue(await(() -> reader.savedComponentFragment.binding != null));
            // The binding field named recyclerView holds the tab strip and is cast to TabLayout.
            TabLayout tabs = (TabLayout) reader.savedComponentFragment.binding.recyclerView;
            assertEquals("Tümü|Altı çizililer|Notlar|Yer imleri", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText() + "|" + tabs.getTabAt(3).getText());
            tab(reader, tabs, 0, 2);
            RecyclerView highlights = tab(reader, tabs, 1, 1);
            // In a HighlightAdapter row, the TrackInfo's name carries the highlighted sentence and
            // its type carries the note's text, as the next assert shows.
            assertEquals("Liman o sabah her zamankinden sessizdi.", ((TrackInfo) ((ui.reader.highlights.HighlightAdapter) highlights.getAdapter()).getItemAt(0).item).name);
            RecyclerView notes = tab(reader, tabs, 2, 1);
            assertEquals("Güzel cümle", ((TrackInfo) ((ui.reader.highlights.HighlightAdapter) notes.getAdapter()).getItemAt(0).item).type);

            // A long press on a bookmark and "yes" delete it from the database (marked "D" for the sync).
            RecyclerView bookmarks = tab(reader, tabs, 3, 2);
            // The long press on the first bookmark brings up the confirmation dialog, and the
            // positive button is clicked on it.
            bookmarks.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The tab is read again until only one bookmark is left, so the deletion has reached
            // the list.
            tab(reader, tabs, 3, 1);

            // A tap on the note opens it in the reader: its chapter, the second, loads into a page web view of the engine.
            tab(reader, tabs, 2, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
            // Chapter index 1 is the second chapter; its web view's last load must be the
            // chapter2.xhtml file.
            assertTrue(await(() -> reader.getRv().findWebViewForChapter(1) != null
                    && String.valueOf(shadowOf(reader.getRv().findWebViewForChapter(1)).getLastLoadedUrl()).endsWith("/OEBPS/chapter2.xhtml")));
            app.reader.ReaderView view = reader.getRv();
            // Robolectric answers the sheet's closing with a configuration change a device does not send; the engine
            // reloads its shown chapter for it (mode 1), so its page reports ready and the note is opened again.
            assertTrue(await(() -> view.animationMode == 1));
            // The reloaded chapter 0 must report its page ready first, or the engine does not take
            // the next jump.
            ReaderBooks.pageReady(view, 0);
            reader.binding.stubUiOptions.imageSavedComponents.performClick();
            assertTrue(await(() -> reader.savedComponentFragment.binding != null));
            // The note is tapped again from a newly opened sheet, now that the reload has settled.
            tab(reader, (TabLayout) reader.savedComponentFragment.binding.recyclerView, 2, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
            // Its page ready, the engine asks the page script for the note's rectangles (getRects, one task at a time, as
            // the page's text capture follows it); they lie on the chapter's third page, and the engine shows that page.
            ReaderBooks.pageReady(view, 1);
            org.robolectric.shadows.ShadowWebView web = shadowOf(view.webView);
            // Tasks run one at a time, up to 500 of them, so the loop stops as soon as getRects is
            // evaluated, before a later script call replaces the last evaluated JavaScript.
            for (int i = 0; i < 500 && !"getRects(3,4,3,52)".equals(web.getLastEvaluatedJavascript()); i++) { shadowOf(android.os.Looper.getMainLooper()).runOneTask(); }
            assertEquals("getRects(3,4,3,52)", web.getLastEvaluatedJavascript());
            ((android.webkit.ValueCallback<String>) web.getLastEvaluatedJavascriptCallback()).onReceiveValue("[{\"left\":" + (2 * view.getWidth() + 40) + ",\"top\":120,\"width\":200,\"height\":24}]");
            // Page indexes count from 0, so 2 is the chapter's third page, the one holding the
            // note.
            assertEquals(2, view.currentPage);
        } finally {
            // Removing the delegate keeps this test's WorkManager, and its executor, out of later
            // tests; it runs even when an assert fails.
            WorkManagerImpl.setDelegate(null);
        }
    }
}
