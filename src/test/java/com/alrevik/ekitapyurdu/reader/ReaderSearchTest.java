/*
 * Tests the reader's in-book search and the chapter text it keeps. answerChapterLoads plays the
 * page script for every chapter the engine loads in its spare web views: it sends page finished,
 * the paging end and the body's text for getTextInBody(). The first test types a word, checks the
 * results list under its chapter header, and opens a result's chapter. It then reopens the book
 * and checks that the chapter's text comes from storage without a script call. The second test
 * shows that online read mode offers an information dialog instead of the search.
 */
package com.alrevik.ekitapyurdu.reader;

import static com.alrevik.ekitapyurdu.reader.ReaderBooks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import app.reader.ReaderView;
import app.reader.ReaderWebView;
import app.reader.SearchResult;
import app.reader.SpineItem;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.google.gson.Gson;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

// In-book search. Before it searches, the engine pages every chapter in its spare web
// views and reads their text; the page script (JavaScript, which Robolectric's WebView does not
// run) is stood in for by the events and answers it would give there.
@RunWith(RobolectricTestRunner.class)
public class ReaderSearchTest {

    /** Each spare web view loading a chapter: its page finishes, the script reports the paging end and answers getTextInBody() with the body's text. */
    @SuppressWarnings("unchecked")
    private static void answerChapterLoads(ReaderView view) {
        // Every spare web view is checked on each call. The engine loads chapters into them over
        // time, so the caller repeats the call while polling.
        for (Object o : view.pageWebViews) {
            ReaderWebView web = (ReaderWebView) o;
            ShadowWebView shadow = shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            // Views with no chapter index, no loaded .xhtml page, or whose spine item's state is
            // not 1 are skipped, and so get no answer from this pass.
            if (web.pageIndex < 0 || url == null || !url.endsWith(".xhtml") || ((SpineItem) view.book.spineItems.get(web.pageIndex)).state != 1) continue;
            // Page finished starts the layout step, whose script URL the assert below checks.
            shadow.getWebViewClient().onPageFinished(web, url);
            // Its layout step (resizeLayout) carries the reader's font and size, not the search word.
            String layout = String.format(java.util.Locale.US, "'%s',%f,", view.fontName, (double) view.fontSize2);
            assertTrue(shadow.getLastLoadedUrl(), view.fontSize2 > 0 && shadow.getLastLoadedUrl().contains("resizeLayout(") && shadow.getLastLoadedUrl().contains(layout));
            // The paging end reports 3 pages, and the engine then asks the page for its body text.
            shadow.getWebViewClient().shouldOverrideUrlLoading(web, "systemevent:pagingEnd?numberOfPages=3&pageFactor=1.0");
            assertEquals("getTextInBody()", shadow.getLastEvaluatedJavascript());
            try {
                String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
                // The text between <body> and </body> (6 characters skip the opening tag), with
                // every tag removed, is what the script would return.
                String text = page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>")).replaceAll("<[^>]+>", "");
                ((ValueCallback<String>) shadow.getLastEvaluatedJavascriptCallback()).onReceiveValue(new Gson().toJson(text));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void searchListsResultsByChapterAndAResultOpensItsChapter() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app, 2, "Kuzey Rüzgârı"); // another book first: this one's local id (2) is not its server id (1)
            int localId = ReaderBooks.download(server, app);
            ActivityController<ReaderActivity> first = ReaderBooks.openDownloaded(app, localId);
            ReaderActivity reader = first.get();
            ReaderView view = reader.getRv();

            // The search button opens the sheet; a word found only in the second chapter is typed.
            shadowOf(reader).clickMenuItem(R.id.search_menu_item);
            assertTrue(await(() -> reader.searchFragment != null && reader.searchFragment.getView() != null));
            View sheet = reader.searchFragment.getView();
            ((SearchView) sheet.findViewById(R.id.search_view_reader_search)).setQuery("kinci", false);
            RecyclerView list = sheet.findViewById(R.id.recycler_view_reader_search_bottom);
            // The loads are answered again on each poll until at least one result is listed.
            assertTrue(await(() -> { answerChapterLoads(view); return list.getAdapter().getItemCount() > 0; }));

            // The results are read for a few seconds before one is chosen: the engine's relayout (beginFlip), which Robolectric's
            // configuration report after the search's orientation lock starts, has run and does not fall on the result's chapter swap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

            // The chapter's header, then its results; a result's click loads its chapter.
            list.measure(0, 0);
            list.layout(0, 0, 320, 2000);
            // Row 0 is the chapter header, "2.Bölüm", and the first result follows it at row 1.
            assertEquals("2.Bölüm", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_reader_search)).getText().toString());
            assertTrue(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_reader_search)).getText().toString().contains("kinci"));
            // It is the chapter's result 1, and its offset is the word's in the chapter's text, after the title's capital dotted İ.
            SearchResult hit = (SearchResult) ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().get(1);
            assertEquals(1, hit.resultIndex);
            // Cutting the stored chapter text at the result's offsets gives back the word, so the
            // offsets index that text.
            assertEquals("kinci", ((SpineItem) view.book.spineItems.get(1)).text.substring(hit.startOffset, hit.startOffset + 5));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            ReaderBooks.pageReady(view, 1);
            assertTrue(String.valueOf(shadowOf(view.webView).getLastLoadedUrl()).endsWith("/OEBPS/chapter2.xhtml"));
            // Its page shows, as a reader sees it before leaving the book: the swap's page step (which waits while the
            // chapter's highlights are drawn) has named chapter 2 and ended the turn.
            assertTrue(await(() -> reader.binding.stubUiOptions.textPageInfo.getText().toString().endsWith("\n2.Bölüm") && !view.isTurning()));

            // The chapters' texts the page gave are stored (itemRef); the next opening reads the text of the chapter it
            // opens on from there when its page is ready, instead of asking the page.
            for (int i = 0; i < 2; i++) {
                String text = ((SpineItem) view.book.spineItems.get(i)).text;
                int chapter = i;
                // The stored text is awaited because it may be saved after the search is done;
                // getSelectedText reads it back per book and chapter.
                assertTrue(await(() -> text != null && text.equals(reader.getSearchListener().getSelectedText(view.bookId, chapter))));
            }
            // The first reader is fully torn down before the book is opened again.
            first.pause().stop().destroy();
            ReaderView reopened = ReaderBooks.openDownloaded(app, localId).get().getRv();
            assertTrue(await(() -> reopened.chapterLoaded));
            // The reopened reader's lastPageIndex is the chapter it opened on, and that chapter's
            // page is reported ready.
            int chapter = reopened.lastPageIndex;
            ReaderBooks.pageReady(reopened, chapter);
            assertEquals(((SpineItem) view.book.spineItems.get(chapter)).text, ((SpineItem) reopened.book.spineItems.get(chapter)).text);
            // No JavaScript was evaluated on the new shown view, so its text came from storage and
            // getTextInBody() was never called.
            assertNull(shadowOf(reopened.webView).getLastEvaluatedJavascript());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void searchIsNotOfferedInOnlineReadMode() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            // open() passes read_mode true, which turns the search button into the information
            // dialog.
            ReaderActivity reader = ReaderBooks.open(app).get();
            // read_mode: the search button shows its information dialog instead of the sheet.
            shadowOf(reader).clickMenuItem(R.id.search_menu_item);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(reader.getString(R.string.search_in_book_info), message.getText().toString());
            // No search sheet was ever made.
            assertNull(reader.searchFragment);
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }
}
