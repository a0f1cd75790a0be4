/*
 * Opens a downloaded book in the reader and drives its paging. The page script's events are sent
 * by hand through pageReady, onPageFinished and the page-changed listener. turnPages is shared by
 * the slide and curl effects: the slider jumps to chapter 2, then buttons, the volume key and taps
 * on the page turn across the chapter boundary, checked through the page line
 * "N.Sayfa/M\nK.Bölüm". Other tests cover saving and restoring the reading position, a missing
 * local book, and online reading from a temp file with its one-hour idle close. Each test removes
 * the WorkManager delegate that device() installed.
 */
package com.alrevik.ekitapyurdu.reader;

import static com.alrevik.ekitapyurdu.reader.ReaderBooks.await;
import static com.alrevik.ekitapyurdu.reader.ReaderBooks.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import app.bridge.ReaderActivityHolder;
import app.goal.ui.GoalCacheState;
import app.reader.PageInformation;
import app.reader.ReaderView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// A book downloaded as its detail page queues it opens in
// the reader, which parses the file and serves it to the engine's web views; the page script's
// paging (JavaScript, which Robolectric's WebView does not run) is stood in for by the engine's
// page-changed callback.
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private static JsonObject userBook(ServerStandIn server) throws Exception {
        for (var row : ReaderBooks.state(server).getAsJsonArray("userBooks")) {
            // Finds the server's userBooks row for book 1 and user 1; null if there is none.
            JsonObject o = row.getAsJsonObject();
            if (o.get("bookId").getAsInt() == 1 && o.get("userId").getAsInt() == 1) return o;
        }
        return null;
    }

    /** The shown web view's page-finished step, as the WebView reports it once the chapter has loaded. */
    private static void finished(ReaderView view) {
        // String.valueOf gives "null" if the view has loaded nothing, instead of failing here.
        shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, String.valueOf(shadowOf(view.webView).getLastLoadedUrl()));
    }

    /** The page the reader shows (its page and chapter line), once the engine's page report has reached it. */
    private static void shows(ReaderActivity reader, String page) throws InterruptedException {
        // The wait's result is not checked, so that on a timeout the assert below reports the text
        // actually shown.
        await(() -> reader.binding.stubUiOptions.textPageInfo.getText().toString().equals(page));
        assertEquals(page, reader.binding.stubUiOptions.textPageInfo.getText().toString());
    }

    /** Page turns from the chapter the page slider opens, with the page-turn effect the reader is on. */
    private static void turnPages(ReaderActivity reader, ReaderView view) throws Exception {
        // Dragging the page slider to three quarters loads the second chapter from the local content server.
        Slider slider = (Slider) reader.binding.stubUiOptions.seekbarPageNumber;
        // Sent as a user change (true) at three quarters of the slider's maximum; with two
        // chapters, this lands in the second chapter, index 1.
        new ReaderActivityHolder(reader).onValueChange(slider, slider.getValueTo() * 0.75f, true);
        assertTrue(await(() -> view.findWebViewForChapter(1) != null && String.valueOf(shadowOf(view.findWebViewForChapter(1)).getLastLoadedUrl()).endsWith("/OEBPS/chapter2.xhtml")));
        // The chapter is read back from the content server's URL, showing that it serves the
        // downloaded file's second chapter.
        String page = new String(new URL(shadowOf(view.findWebViewForChapter(1)).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<h1>İkinci Bölüm</h1>"));
        // Its page is ready: the engine shows it, and its page information names chapter 2.
        ReaderBooks.pageReady(view, 1);
        // The shown web view now holds chapter index 1.
        assertEquals(1, view.webView.pageIndex);
        assertTrue(await(() -> reader.binding.stubUiOptions.textPageInfo.getText().toString().endsWith("\n2.Bölüm")));
        assertTrue(await(() -> !view.isTurning())); // the steps after the swap (touch back on) ...
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // ... and its delayed page report have run

        // Page turns (the paging report gives each chapter 4 pages): previous on page 1 of chapter 2 goes back to the last page of chapter 1, ...
        shows(reader, "1.Sayfa/4\n2.Bölüm");
        view.previousPage();
        ReaderBooks.pageReady(view, 0);
        // Going back from chapter 2 lands on its last page, 4 of 4, of chapter 1.
        shows(reader, "4.Sayfa/4\n1.Bölüm");
        // ... its page finished (as the WebView reports it): with its menu item on, the volume key turns back to page 3 of 4, ...
        finished(view);
        // The volume_page item turns on page turning by volume key, which the next key press uses.
        shadowOf(reader).clickMenuItem(R.id.volume_page);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shows(reader, "3.Sayfa/4\n1.Bölüm");
        // ... a tap on the right half of the page turns on to page 4 (the touch view over the page), ...
        tap(view, view.getWidth() - 10);
        shows(reader, "4.Sayfa/4\n1.Bölüm");
        // ... a tap on the left half turns back to page 3 (the first chapter's later pages are not the book's start), the right half on again, ...
        tap(view, 10);
        shows(reader, "3.Sayfa/4\n1.Bölüm");
        tap(view, view.getWidth() - 10);
        shows(reader, "4.Sayfa/4\n1.Bölüm");
        // ... and next on page 4 of 4 opens chapter 2.
        view.nextPage();
        ReaderBooks.pageReady(view, 1);
        shows(reader, "1.Sayfa/4\n2.Bölüm");
        assertTrue(await(() -> !view.isTurning()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the swap's steps and delayed page report, as above
        // Next on page 1 of 4, its page finished, shows page 2 of 4 of the same chapter.
        finished(view);
        view.nextPage();
        shows(reader, "2.Sayfa/4\n2.Bölüm");
        // A tap on the left half turns back to page 1.
        tap(view, 10);
        shows(reader, "1.Sayfa/4\n2.Bölüm");
    }

    /** A tap on the touch view over the page, at x. */
    private static void tap(ReaderView view, int x) {
        // A tap is a down and an up at the same point with no time between them; y is fixed at
        // 100, and only x picks the half of the page.
        view.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void downloadedBookOpensTurnsAndReopensWhereItWasLeft() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);

            ActivityController<ReaderActivity> first = open(app);
            ReaderActivity reader = first.get();
            ReaderView view = reader.getRv();
            // The title comes from the downloaded book.
            assertEquals("Sessiz Liman", ((Toolbar) reader.findViewById(R.id.action_bar)).getTitle().toString());
            // Spine and table of contents come from the downloaded file; the server's position is the start.
            assertEquals(2, view.book.spineItems.size());
            assertEquals("İkinci Bölüm", view.book.toc.getPage(1).title);
            // 0.35 is the position the server holds for this book, and the reader starts from it.
            assertEquals(0.35, view.startPosition, 1e-9);

            turnPages(reader, view);

            // The page script reports page 3 of 5 in chapter 2 (once the turns' positions are saved): the page number shows and the position is saved.
            ReaderBooks.queuedWorkDone(app);
            PageInformation shown = new PageInformation();
            shown.chapterIndex = 1;
            shown.pageIndex = 2;
            shown.numberOfPagesInChapter = 5;
            shown.position = 0.7;
            // PageInformation counts from 0: chapterIndex 1 and pageIndex 2 of 5 appear as
            // "3.Sayfa/5\n2.Bölüm", and as "3" in the message text.
            reader.getPageMovedListener().onPageChanged(shown);
            assertEquals("3", reader.binding.messageText.getText().toString());
            assertEquals("3.Sayfa/5\n2.Bölüm", reader.binding.stubUiOptions.textPageInfo.getText().toString());
            // Polls the server until the saved pagePosition equals the reported 0.7.
            assertTrue(await(() -> { try { return userBook(server).get("pagePosition").getAsDouble() == 0.7; } catch (Exception e) { throw new RuntimeException(e); } }));

            // Leaving saves the position; the next opening starts there.
            first.pause().stop().destroy();
            ActivityController<ReaderActivity> second = open(app);
            // The new reader starts from the position saved on leaving.
            assertEquals(0.7, second.get().getRv().startPosition, 1e-9);
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void curlEffectTurnsPagesAsSlideDoes() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ReaderActivity reader = open(app).get();
            // The overflow menu's page-turn effect item switches to curl and stores it (transition_type 0).
            shadowOf(reader).clickMenuItem(R.id.slide_effect);
            // 1 is only the fallback for a missing key, so reading 0 shows the curl choice was
            // written.
            assertEquals(0, reader.getSharedPreferences("epub_settings", 0).getInt("transition_type", 1));
            turnPages(reader, reader.getRv());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void aBookNotOnThisDeviceEndsItsProgressAndSaysItCannotBeOpened() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The read button's local id names no row (the download was deleted meanwhile).
            reader.ReaderSession.bookId = 99;
            // read_mode false with local id 99 makes the reader look up a row that does not exist.
            ReaderActivity opened = Robolectric.buildActivity(ReaderActivity.class, new Intent(app, ReaderActivity.class).putExtra("read_mode", false).putExtra("fromMain", true)).setup().get();
            assertTrue(await(() -> opened.getString(R.string.book_open_fail).equals(ShadowToast.getTextOfLatestToast())));
            // The progress bar is hidden even though the book could not be opened.
            assertEquals(View.GONE, opened.binding.epubProgressBar.getVisibility());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void bookNotDownloadedIsReadOnlineAndClosesAfterAnHourIdle() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The temp file is named by the book's id2 in the cache directory the app uses.
            File temp = new File(GoalCacheState.cacheDirPath, "temp-" + ReaderBooks.ID2 + ".epub");
            // Before opening, the book is in storage state 2, the case the openOnline helper is
            // for.
            assertEquals(2, book.BookStorage.getState(ReaderBooks.ID2));

            // The reader fetches the book from the server into the temp file and reads it from there.
            ActivityController<ReaderActivity> controller = ReaderBooks.openOnline(app);
            ReaderActivity reader = controller.get();
            ReaderView view = reader.getRv();
            assertTrue(temp.isFile());
            // The reader's base directory plus book name is the temp file, so the book is read
            // from there.
            assertEquals(temp.getPath(), view.baseDirectory + "/" + view.bookName);
            assertEquals("Sessiz Liman", ((Toolbar) reader.findViewById(R.id.action_bar)).getTitle().toString());
            assertEquals(2, view.book.spineItems.size());
            assertEquals("İkinci Bölüm", view.book.toc.getPage(1).title);
            // The saved-items sheet lists the server's items of the book: both highlights, the note, both bookmarks.
            reader.binding.stubUiOptions.imageSavedComponents.performClick();
            assertTrue(await(() -> reader.savedComponentFragment.binding != null));
            com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) reader.savedComponentFragment.binding.recyclerView;
            ReaderSavedItemsTest.tab(reader, tabs, 0, 2);
            ReaderSavedItemsTest.tab(reader, tabs, 2, 1);
            RecyclerView bookmarks = ReaderSavedItemsTest.tab(reader, tabs, 3, 2);
            // A long press on a bookmark and "yes" delete it on the server.
            bookmarks.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Exactly one of the server's bookmarks ends up flagged isDeleted.
            assertTrue(await(() -> { try { return ReaderBooks.state(server).getAsJsonArray("bookmarks").asList().stream()
                    .filter(m -> m.getAsJsonObject().get("isDeleted").getAsBoolean()).count() == 1; } catch (Exception e) { throw new RuntimeException(e); } }));

            // No interaction for an hour: the next run of the two-minute idle timer closes the book.
            reader.setLastUserInteractionDate(new Date(System.currentTimeMillis() - 3_600_000L));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertTrue(reader.isFinishing());
            assertEquals(app.getString(R.string.book_closing), ShadowToast.getTextOfLatestToast());
            // The finishing activity is taken through pause, stop and destroy, so its reader does
            // not outlive the test.
            controller.pause().stop().destroy();
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }
}
