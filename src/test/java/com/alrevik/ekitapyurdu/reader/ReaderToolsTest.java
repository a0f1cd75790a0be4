package com.alrevik.ekitapyurdu.reader;

import static com.alrevik.ekitapyurdu.reader.ReaderBooks.await;
import static com.alrevik.ekitapyurdu.reader.ReaderBooks.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.work.impl.WorkManagerImpl;

import app.reader.JsResultCallback;
import app.reader.PageInformation;
import app.reader.ReaderView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.reader.add_note.AddNoteBottomSheetFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;

// The reader's tools on an opened book. The page script (JavaScript, which Robolectric's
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
    public void bookmarkIsSaved() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ReaderActivity reader = ReaderBooks.open(app).get();
            // Its page ready, the reader fetches the chapter's server bookmarks: the data set's one at mid-chapter (page 3 of 4).
            ReaderBooks.pageReady(reader.getRv(), 0);
            assertTrue(await(() -> !reader.getRv().isTurning()));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the engine's delayed page report has run
            assertTrue(await(() -> reader.getViewModel().repository.pendingBookmarks.size() == 1));
            reader.getPageMovedListener().onPageChanged(page());

            // On page 2 the page's bookmark lookup answers "none" (-1); the bookmark button then adds one, the other stays.
            assertTrue(await(() -> reader.currentHighlightId == -1));
            shadowOf(reader).clickMenuItem(R.id.bookmark);
            assertTrue(await(() -> rows(server, "bookmarks").size() == 3));
            assertEquals(false, rows(server, "bookmarks").get(0).getAsJsonObject().get("isDeleted").getAsBoolean());
            JsonObject mark = rows(server, "bookmarks").get(2).getAsJsonObject();
            assertEquals("Birinci Bölüm", mark.get("chapterTitle").getAsString());
            assertEquals(0.125, mark.get("pagePositionInBook").getAsDouble(), 1e-9);

        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void highlightWithNoteIsSavedAndRecoloured() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ReaderActivity reader = openOnPageTwo(app);
            select(reader, "Liman kasabas\u0131nda");

            // The highlight button saves it on the server; the note sheet's OK adds its note; red recolours it.
            reader.binding.selectionBox.selectionHighlight.performClick();
            assertTrue(await(() -> rows(server, "highlights").size() == 3));
            reader.binding.selectionBox.selectionHighlightNoteAdd.performClick();
            assertTrue(await(() -> reader.getSupportFragmentManager().findFragmentByTag("AddNoteDialog") != null));
            AddNoteBottomSheetFragment sheet = (AddNoteBottomSheetFragment) reader.getSupportFragmentManager().findFragmentByTag("AddNoteDialog");
            assertTrue(await(() -> sheet.binding != null));
            sheet.binding.editTextNote.getEditText().setText("Sessiz bir başlangıç");
            sheet.binding.addNoteOk.performClick();
            assertTrue(await(() -> rows(server, "highlights").get(2).getAsJsonObject().get("note").getAsString().equals("Sessiz bir başlangıç")));
            int color = rows(server, "highlights").get(2).getAsJsonObject().get("color").getAsInt();
            reader.binding.selectionBox.selectionHighlightRed.performClick();
            assertTrue(await(() -> rows(server, "highlights").get(2).getAsJsonObject().get("color").getAsInt() != color));
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void selectionIsCopiedSharedAndItsHighlightDeletedAndALongOneRefused() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ReaderActivity reader = openOnPageTwo(app);
            select(reader, "Liman kasabas\u0131nda");
            var box = reader.binding.selectionBox;
            box.selectionCopy.performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("Liman kasabas\u0131nda", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
            box.selectionShare.performClick();
            Intent chooser = shadowOf(reader).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Liman kasabas\u0131nda", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

            // Highlighted, then deleted with the selection box's delete button: the server's row is marked deleted.
            box.selectionHighlight.performClick();
            assertTrue(await(() -> rows(server, "highlights").size() == 3));
            box.selectionHighlightDelete.performClick();
            assertTrue(await(() -> rows(server, "highlights").get(2).getAsJsonObject().get("isDeleted").getAsBoolean()));

            // A selection over 1000 characters is neither copied nor highlighted.
            select(reader, "Liman kasabas\u0131nda. ".repeat(60));
            box.selectionCopy.performClick();
            assertEquals(app.getString(R.string.copy_over_char), ShadowToast.getTextOfLatestToast());
            box.selectionHighlight.performClick();
            assertEquals(app.getString(R.string.highlight_over_char), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, rows(server, "highlights").size());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    /** Opens the book; the page reports its paging (page 2 of the chapter's 4) and that it has loaded. */
    private static ReaderActivity openOnPageTwo(Application app) throws Exception {
        ReaderActivity reader = ReaderBooks.open(app).get();
        ReaderView view = reader.getRv();
        ReaderBooks.pageReady(view, 0);
        assertTrue(await(() -> !view.isTurning())); // the shown page's step after the swap has run: touch is back
        view.currentPage = 1;
        view.fontSize = 4; // the engine keeps the chapter's page count in fontSize
        reader.getPageMovedListener().onPageChanged(page());
        shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, String.valueOf(shadowOf(view.webView).getLastLoadedUrl()));
        return reader;
    }

    /** A long press selects text: the page alerts "selected", and answers the engine's selection, text and rectangle requests. */
    private static void select(ReaderActivity reader, String text) throws InterruptedException {
        ReaderView view = reader.getRv();
        shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "systemevent:selection?isSelected=true&end", new JsResult(r -> { }) { });
        shadowOf(Looper.getMainLooper()).idle();
        new JsResultCallback(view, view).onReceiveValue("startIndex=4&startOffset=0&endIndex=4&endOffset=" + text.length() + "&text=" + text + "&endselection");
        answer(view, "getTextByUniqueIndexes(0,0,0," + text.length() + ")", new com.google.gson.Gson().toJson(text));
        answer(view, "getRects(0,0,0," + text.length() + ")", "[{\"left\":40,\"top\":120,\"width\":300,\"height\":24}]");
        assertTrue(await(() -> reader.binding.selectionBox.getRoot().getVisibility() == View.VISIBLE));
    }

    private static PageInformation page() {
        PageInformation page = new PageInformation();
        page.chapterIndex = 0;
        page.pageIndex = 1;
        page.numberOfPagesInChapter = 4;
        page.position = 0.2;
        page.pagePositionInChapter = 0.25;
        page.pagePositionInBook = 0.125;
        page.chapterTitle = "Birinci Bölüm";
        return page;
    }

    @Test
    public void contentsListTheBooksChaptersAndAChapterOpensThere() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // read_mode=false with the local id, as the detail page starts the reader for a downloaded book (another one downloaded first).
            ReaderBooks.download(server, app, 2, "Kuzey Rüzgârı");
            ReaderActivity reader = ReaderBooks.openDownloaded(app, ReaderBooks.download(server, app)).get();
            ReaderView view = reader.getRv();
            // The page reports its paging; the contents button then lists the book's chapters.
            ReaderBooks.pageReady(view, 0);
            reader.binding.stubUiOptions.imageContents.performClick();
            assertTrue(await(() -> reader.getContentsFragment().getBinding() != null
                    && reader.getContentsFragment().getContentsAdapter().getItemCount() == 2));
            app.reader.PageList listed = reader.getContentsFragment().getContentsAdapter().navPoints;
            assertEquals("Birinci Bölüm", listed.getPage(0).title);
            assertEquals("İkinci Bölüm", listed.getPage(1).title);

            assertEquals(0, view.getCurrentPageIndex());

            // Choosing the second chapter loads it into a page web view of the engine, which is shown once its page is ready.
            androidx.recyclerview.widget.RecyclerView list = reader.getContentsFragment().getBinding().deleteText;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            ReaderBooks.pageReady(view, 1);
            assertTrue(String.valueOf(shadowOf(view.webView).getLastLoadedUrl()).endsWith("/OEBPS/chapter2.xhtml"));

            // A place in the chapter the engine has on show whose id holds an apostrophe: the page is asked for that id's page.
            app.reader.PageData note = new app.reader.PageData();
            note.startIndex = view.getCurrentPageIndex();
            note.path = "Yazar'ın_notu";
            view.gotoPosition(note);
            assertEquals("getPageIndexById3('Yazar\\'ın_notu')", shadowOf(view.webView).getLastEvaluatedJavascript());
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }

    /** Robolectric's WebView keeps only the last URL loaded; this one also keeps each one, as the scripts the engine sends the page. */
    @Implements(WebView.class)
    public static class SentScripts extends ShadowWebView {
        final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            super.loadUrl(url);
        }
    }

    private static List<String> sent(ReaderView view) {
        return ((SentScripts) Shadow.extract(view.webView)).urls;
    }

    @Test
    @Config(shadows = SentScripts.class)
    public void fontSizeIsStoredAndAppliedAndTheBookIsMarkedFinished() throws Exception {
        Application app = ReaderBooks.device();
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            ReaderBooks.download(server, app);
            ActivityController<ReaderActivity> first = ReaderBooks.open(app);
            ReaderActivity reader = first.get();
            ReaderView view = reader.getRv();
            // The first chapter's page is ready and finished (as the page and the WebView report them).
            ReaderBooks.pageReady(view, 0);
            shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, String.valueOf(shadowOf(view.webView).getLastLoadedUrl()));
            int level = Math.max(22, app.getSharedPreferences("epub_settings", 0).getInt("epub_font_size", 22));

            // The settings button opens the sheet; its "A+" makes the text larger, on the page on show too.
            reader.binding.stubUiOptions.imageMoreOptions.performClick();
            assertTrue(await(() -> reader.getMoreOptionsFragment() != null && reader.getMoreOptionsFragment().binding != null));
            reader.getMoreOptionsFragment().binding.getBtnFontSizeIncrease().performClick();
            int stored = app.getSharedPreferences("epub_settings", 0).getInt("epub_font_size", 0);
            assertEquals(level + 2, stored);
            assertEquals((int) (stored * 0.75), reader.getRv().fontSize2);
            assertTrue(await(() -> sent(view).stream().anyMatch(js -> js.startsWith("javascript:resizeLayout(") && js.contains("'," + (int) (stored * 0.75) + ".000000,"))));
            // Its brown background (white, brown, black) is stored and applied, its text colour sent to the page.
            reader.getMoreOptionsFragment().binding.getBackgroundOptionBrown().performClick();
            assertEquals(2, app.getSharedPreferences("epub_settings", 0).getInt("epub_ui", 0));
            assertEquals(String.format("javascript:setForegroundColor('%06x')", view.foregroundColor & 0xFFFFFF), shadowOf(view.webView).getLastLoadedUrl());
            // Closed and opened again, the reader shows the stored size and background; opening the sheet keeps the size.
            first.pause().stop().destroy();
            ReaderActivity reopened = ReaderBooks.open(app).get();
            assertEquals((int) (stored * 0.75), reopened.getRv().fontSize2);
            assertEquals(app.getColor(R.color.colorIsabelline), reopened.getRv().backgroundColor);
            reopened.binding.stubUiOptions.imageMoreOptions.performClick();
            assertTrue(await(() -> reopened.getMoreOptionsFragment() != null && reopened.getMoreOptionsFragment().binding != null));
            assertEquals(stored, app.getSharedPreferences("epub_settings", 0).getInt("epub_font_size", 0));
            reopened.getMoreOptionsFragment().dismiss();

            // "Mark as finished" in the menu: the server's copy of the book is finished.
            shadowOf(reopened).clickMenuItem(R.id.book_mark_finished);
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
