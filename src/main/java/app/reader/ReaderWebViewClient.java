/*
 * One WebViewClient class covers four roles, chosen by mode. Mode 0 serves the view it is attached
 * to and defers most of its work through Handler posts. Mode 1 acts on reader.backPage, mode 2 on
 * per-chapter ReaderWebViews, and any other mode on reader.frontPage. URLs containing
 * "systemevent" are treated as messages from the injected script, and shouldOverrideUrlLoading
 * returns true in every mode, so the WebView never navigates. When a page finishes loading, each
 * mode injects ReaderScripts.getScript() and then lays out or scrolls its view.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.bridge.ReaderCallbacks;
import app.goal.ui.AppConfig;

public final class ReaderWebViewClient extends WebViewClient {
    /**
     * Fixed at construction; every override switches on it, and any value other than 0, 1 or 2
     * takes the default branch.
     */
    public final int mode;
    public final BaseBookView reader;

    public ReaderWebViewClient(BaseBookView reader, int mode) {
        this.mode = mode;
        this.reader = reader;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        int mode = this.mode;
        
        switch (mode) {
            case 0:
                break;
            default:
                super.onLoadResource(view, url);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int mode = this.mode;
        
        BaseBookView reader = this.reader;

        switch (mode) {
            case 0:
                // pagingEnd is tested first, so a URL that also names another event still goes to
                // ScriptResultTask mode 0 for repagination.
                if (!url.contains("systemevent:pagingEnd")) {
                    if (url.contains("systemevent:link")) {
                        // Links are ignored while isHandlingScroll is set. Otherwise the URL is
                        // stored in pendingUrl, and 100 ms later DelayedLoadTask mode 0 reads it.
                        // Two links within that window both act on the second one, because the
                        // task reads the field only when it runs.
                        if (!reader.isHandlingScroll) {
                            reader.pendingUrl = url;
                            new Handler().postDelayed(new DelayedLoadTask(this, 0), 100L);
                        }
                    } else if (url.contains("systemevent:msg")) {
                        new Handler().post(new UrlActionTask(this, url, 0));
                    } else if (url.contains("systemevent:scroll")) {
                        new Handler().post(new DelayedLoadTask(this, 1));
                    } else if (url.contains("systemevent:click")) {
                        new Handler().post(new UrlActionTask(this, url, 1));
                    } else if (url.contains("systemevent:selection")) {
                        new Handler().post(new ScriptResultTask(this, view, url, 1));
                    } else {
                        // Any URL not matched above goes to ScriptResultTask mode 2. That task
                        // calls handleLinkClick only when view is reader.webView.
                        new Handler().post(new ScriptResultTask(this, view, url, 2));
                    }
                } else {
                    new Handler().post(new ScriptResultTask(this, view, url, 0));
                }
                // Returning true keeps the WebView from loading the URL, whichever branch ran.
                return true;
            case 1:
                // Focus moves to backPage for every URL, event or not.
                reader.backPage.requestFocus();
                if (url.contains("systemevent")) {
                    if (!url.isEmpty() && url.contains("pagingEnd")) {
                        // The page count is the text between "numberOfPages=" and "&pageFactor",
                        // parsed as a double and truncated. For example, "12.0" gives 12.
                        // Non-numeric text makes parseDouble throw out of this callback, since
                        // this branch has no try.
                        int pageFactor = (int) Double.parseDouble(BaseBookView.substringBetween(url, "numberOfPages=", "&pageFactor"));

                        reader.updatePageInfo(reader.buildPageInfo(reader.lastIndex, pageFactor));
                        
                        // backPagePaging is cleared only after the new page info has been built
                        // and applied.
                        reader.backPagePaging = false;
                    }
                }
                return true;
            case 2:
                if (url.contains("systemevent")) {
                    ReaderWebView webView = (ReaderWebView) view;
                    if (!url.isEmpty() && url.contains("pagingEnd")) {
                        int pageIndex = webView.pageIndex;
                        // Negative pageIndex values and null spine items are skipped without
                        // further action.
                        if (pageIndex >= 0) {
                            SpineItem spineItem = (SpineItem) reader.book.spineItems.get(pageIndex);
                            if (spineItem != null) {
                                int pageCount = (int) Double.parseDouble(BaseBookView.substringBetween(url, "numberOfPages=", "&pageFactor"));

                                // The new page info is stored on the spine item and also applied
                                // to the reader.
                                reader.updatePageInfo(spineItem.paging = reader.buildPageInfo(webView.pageIndex, pageCount));
                                
                                String content = ((SpineItem) reader.book.spineItems.get(webView.pageIndex)).text;
                                
                                // Chapter text comes from the first source with non-empty text:
                                // the spine item, then pageController.getSelectedText(bookId,
                                // chapter). The provider is cast to ReaderCallbacks, so any other
                                // TextProvider implementation throws here.
                                if (content == null || content.isEmpty()) {
                                    TextProvider provider = reader.pageController;
                                    String loaded = null;
                                    if (provider != null) {
                                        int bookId = reader.bookId;
                                        int chapterIndex = webView.pageIndex;
                                        loaded = ((ReaderCallbacks) provider).getSelectedText(bookId, chapterIndex);
                                    }

                                    if (loaded == null || loaded.isEmpty()) {
                                        // No stored text for this chapter: read it from the page itself.
                                        if (!reader.isAtLeastKitKat()) {
                                            // Below KitKat, evaluateJavascript is unavailable. The
                                            // method then returns without marking state 2 or
                                            // calling loadPageIfReady.
                                            return true;
                                        }
                                        webView.evaluateJavascript("getTextInBody()", new BodyTextCallback(reader, webView, webView, 1));
                                        return true;
                                    }

                                    ((SpineItem) reader.book.spineItems.get(webView.pageIndex)).text = loaded;
                                }

                                ((SpineItem) reader.book.spineItems.get(webView.pageIndex)).state = 2;
                                // state 2 is set before this call so the load sees the chapter
                                // as ready.
                                reader.loadPageIfReady(webView.pageIndex);
                                // ScriptResultTask reads pendingScroll on this view's next
                                // pagingEnd and calls onRepaginated when it is set.
                                webView.pendingScroll = true;
                            }
                        }
                    }
                }
                return true;
            default:
                reader.frontPage.requestFocus();

                if (url.contains("systemevent")) {
                    if (!url.isEmpty() && url.contains("pagingEnd")) {
                        // In the default mode the page count goes into lineCount. Then frontPage
                        // scrolls to page 0 before restoreScroll runs.
                        reader.lineCount = (int) Double.parseDouble(BaseBookView.substringBetween(url, "numberOfPages=", "&pageFactor"));

                        reader.scrollToPage(reader.frontPage, 0);
                        reader.restoreScroll();
                    }
                }
                return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int mode = this.mode;
        
        BaseBookView reader = this.reader;

        switch (mode) {
            case 0:
                // Loads whose URL contains fixZoomRate or about:blank get no script injection.
                if (!url.contains("fixZoomRate") && !url.contains("about:blank")) {
                    ReaderWebView webView = (ReaderWebView) view;

                    reader.getClass();

                    try {
                        reader.layoutPending = false;

                        String js = ReaderScripts.getScript();

                        // The vertical flag is written into the script text only when vertical
                        // mode is both enabled and in use. The "REPLACE=1" placeholder becomes
                        // "this.isVertical = true;".
                        if (reader.isVerticalEnabled() && reader.isVerticalLayout()) {
                            js = js.replace("REPLACE=1", "this.isVertical = true;");
                        }

                        BaseBookView.setJs(webView, js);

                        // This runs after the base script has been injected, only when
                        // systemSelectionEnabled is set.
                        if (reader.systemSelectionEnabled) {
                            BaseBookView.setJs(webView, "setSystemSelectionEnabled(true);");
                        }

                        ScriptListener listener = reader.scriptListener;
                        // This block runs only when a scriptListener exists; it must be a
                        // ReaderCallbacks or the cast throws. The body's userSelect style follows
                        // "selection_enable" in the "epub_settings" preferences. That flag
                        // defaults to true, so selection stays on until the preference is written
                        // as false.
                        if (listener != null) {
                            reader.syncState();
                            
                            ReaderCallbacks callbacks = (ReaderCallbacks) listener;
                            boolean appEnabled = AppConfig.isEnabled;
                            Context context = callbacks.activity;
                            yc.i_2.p("context", context);

                            boolean selectionAllowed = context.getSharedPreferences("epub_settings", 0).getBoolean("selection_enable", true);

                            String script;
                            if (selectionAllowed) {
                                script = "function enableUserSelection() { document.getElementsByTagName(\"body\")[0].style.userSelect = \"auto\"; } enableUserSelection();";
                            } else {
                                script = "function disableUserSelection() { document.getElementsByTagName(\"body\")[0].style.userSelect = \"none\"; } disableUserSelection();";
                            }

                            BaseBookView.setJs(webView, script);
                        }

                        // loaded is set only when every injection step above succeeded. An
                        // exception skips it and is discarded in the catch.
                        webView.loaded = true;
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    // Foreground colour and layout are applied in their own try, so they still run
                    // when script injection failed.
                    try {
                        reader.setForeGround(webView, reader.foregroundColor);
                        reader.applyLayoutScript(webView, false);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                break;
            case 1:
                reader.getClass();

                try {
                    // The script is loaded as a javascript: URL into reader.backPage itself, not
                    // into view. Then the layout is resized and backPage is scrolled to page 0.
                    String js = "javascript:" + ReaderScripts.getScript();
                    
                    reader.backPage.loadUrl(js);
                    reader.resizeLayout2();
                    reader.scrollToPage(reader.backPage, 0);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 2:
                // This cast sits outside the try, so a view that is not a ReaderWebView throws out
                // of the callback.
                ReaderWebView webView = (ReaderWebView) view;

                reader.getClass();

                try {
                    int pageIndex = webView.pageIndex;
                    BaseBookView.setJs(webView, ReaderScripts.getScript());

                    reader.resizeLayout(webView);
                    reader.scrollToPage(webView, 0);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            default:
                reader.getClass();

                try {
                    String js = "javascript:" + ReaderScripts.getScript();
                    
                    reader.frontPage.loadUrl(js);

                    // After frontPage gets the script, fullSearch decides between reapplyLayout
                    // and restoreScroll.
                    if (reader.fullSearch) {
                        reader.reapplyLayout();
                    } else {
                        reader.restoreScroll();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int mode = this.mode;
        
        switch (mode) {
            case 0:
                // Mode 0 skips the superclass call; the other modes keep the default behaviour.
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int mode = this.mode;
        
        switch (mode) {
            case 0:
                String message = android.support.v4.media.b_2.i("Error ", description);
                // Duration 0 is Toast.LENGTH_SHORT. The message text is built by b_2.i from "Error
                // " and the description.
                Toast.makeText(this.reader.getContext(), message, 0).show();
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }
}
