package com.alrevik.ekitapyurdu.reader;

import static com.alrevik.ekitapyurdu.reader.ReaderBooks.await;
import static com.alrevik.ekitapyurdu.reader.ReaderBooks.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.work.impl.WorkManagerImpl;

import app.reader.JsResultCallback;
import app.reader.PageInformation;
import app.reader.ReaderView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

// Issue 21: the reader's tools on an opened book. The page script (JavaScript, which Robolectric's
// WebView does not run) is stood in for by answering the engine's script calls as the page would.
@RunWith(RobolectricTestRunner.class)
public class ReaderToolsTest {

    /** Answers the engine's last script call as the page script would. */
    @SuppressWarnings("unchecked")
    private static void answer(ReaderView view, String expectedCall, String value) throws InterruptedException {
        ShadowWebView web = shadowOf(view.webView);
        assertTrue(expectedCall, await(() -> String.valueOf(web.getLastEvaluatedJavascript()).startsWith(expectedCall)));
        ValueCallback<String> callback = web.getLastEvaluatedJavascriptCallback();
        callback.onReceiveValue(value);
    }

    /** The server stand-in's rows of a table (its data set holds two highlights and two bookmarks of this book). */
    private static JsonArray rows(ServerStandIn server, String table) {
        try { return state(server).getAsJsonArray(table); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void bookmarkIsSavedAndTheSelectionIsAskedOfThePage() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ActivityController<ReaderActivity> controller = ReaderBooks.open(app);
            ReaderActivity reader = controller.get();
            ReaderView view = reader.getRv();
            PageInformation page = new PageInformation();
            page.chapterIndex = 0;
            page.pageIndex = 1;
            page.numberOfPagesInChapter = 4;
            page.position = 0.2;
            page.pagePositionInChapter = 0.25;
            page.pagePositionInBook = 0.125;
            page.chapterTitle = "Birinci Bölüm";
            reader.getPageMovedListener().onPageChanged(page);

            // The page's bookmark lookup answers "none" (-1); the bookmark button then adds one.
            assertTrue(await(() -> reader.currentHighlightId == -1));
            shadowOf(reader).clickMenuItem(R.id.bookmark);
            assertTrue(await(() -> rows(server, "bookmarks").size() == 3));
            JsonObject mark = rows(server, "bookmarks").get(2).getAsJsonObject();
            assertEquals("Birinci Bölüm", mark.get("chapterTitle").getAsString());
            assertEquals(0.125, mark.get("pagePositionInBook").getAsDouble(), 1e-9);

            // A long press selects text; the page script answers the engine's getSelectionInformation(), then
            // its text and rectangle requests for that range. (The selection box waits for the page's
            // "selected" alert, which the engine takes only from a web view marked content-ready; see the note.)
            new JsResultCallback(view, view).onReceiveValue("startIndex=4&startOffset=0&endIndex=4&endOffset=17&text=Liman kasabas\u0131nda&endselection");
            answer(view, "getTextByUniqueIndexes(0,0,0,17)", "\"Liman kasabas\u0131nda\"");
            answer(view, "getRects(0,0,0,17)", "[{\"left\":40,\"top\":120,\"width\":300,\"height\":24}]");

        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void fontSizeIsStoredAndAppliedAndTheBookIsMarkedFinished() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ActivityController<ReaderActivity> first = ReaderBooks.open(app);
            ReaderActivity reader = first.get();
            int level = Math.max(22, app.getSharedPreferences("epub_settings", 0).getInt("epub_font_size", 22));

            // The settings button opens the sheet; its "A+" makes the text larger.
            reader.binding.stubUiOptions.imageMoreOptions.performClick();
            assertTrue(await(() -> reader.getMoreOptionsFragment() != null && reader.getMoreOptionsFragment().binding != null));
            reader.getMoreOptionsFragment().binding.getBtnFontSizeIncrease().performClick();
            int stored = app.getSharedPreferences("epub_settings", 0).getInt("epub_font_size", 0);
            assertEquals(level + 2, stored);
            assertEquals((int) (stored * 0.75), reader.getRv().fontSize2);

            // "Mark as finished" in the menu: the server's copy of the book is finished.
            shadowOf(reader).clickMenuItem(R.id.book_mark_finished);
            assertTrue(await(() -> {
                for (var row : rows(server, "userBooks")) {
                    JsonObject o = row.getAsJsonObject();
                    if (o.get("bookId").getAsInt() == 1 && o.get("userId").getAsInt() == 1) return o.get("isFinished").getAsBoolean();
                }
                return false;
            }));

        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }
}
