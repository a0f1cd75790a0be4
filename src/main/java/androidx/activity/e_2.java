/*
 * Dispatches reader work by kind, and each kind casts target to the type it expects. Kind 24
 * records reading time, watches a background work request and starts an idle timer. Kind 26
 * finishes a page load in the book view, resolves table-of-contents entries and then schedules
 * kind 27 with itself as target. Kind 28 gathers the current page's text and offsets, either
 * through a script call that hands a ScriptCallback built on this runnable, or directly with a
 * ProgressNotifier posted afterwards. The final branch takes such a ScriptCallback as target and
 * reports the page information to the page listener.
 */
package androidx.activity;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.bridge.ReaderCallback;

import com.alrevik.ekitapyurdu.ReaderActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;


import app.reader.BaseBookView;
import app.reader.HighlightOverlayView;
import app.reader.PageInformation;
import app.reader.PageMovedListener;
import app.reader.PageTurnEffect;
import app.reader.ProgressNotifier;
import app.reader.ReaderTask;
import app.reader.ReaderTask2;
import app.reader.PageData;
import app.reader.PageLookupCallback;
import app.reader.ReaderWebView;
import app.reader.ScriptCallback;

import runtime.Intrinsics;



/* Runnable that performs one of several small tasks, chosen by its kind, on the target object. */
public final class e_2 implements Runnable {
    /**
     * Selects the branch in run and must match the type stored in target, or the cast there fails
     * with a ClassCastException.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and works on: a ReaderActivity, ReaderTask, e_2, ReaderTask2
     * or ScriptCallback, depending on kind.
     */
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The switch on kind picks one reader task (the library kinds 0-23 and 25 are in
        // e_2LibraryKinds); any kind above 28 falls to the script-callback branch, so a new kind
        // must be added before that fallback.
        int kind = this.kind;
        if (kind == 24) {
            ReaderActivity readerActivity = (ReaderActivity) this.target;
            // Reading time is saved first, whether or not a work request exists.
            readerActivity.saveReadingTime();
            UUID uuid = readerActivity.getWorkRequestId();
            // Without a request id, observation is skipped but the idle timer below still starts.
            if (uuid != null) {
                WorkManager workManager = readerActivity.workManager;
                // An unassigned workManager raises the uninitialized-property exception, so the
                // following throw is never reached.
                if (workManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workManager");
                    throw null;
                }
                LiveData<WorkInfo> workInfo = workManager.getWorkInfoByIdLiveData(uuid);
                ReaderCallback observer = new ReaderCallback(readerActivity, 0);
                // The observer is bound to the activity's lifecycle, so LiveData delivers WorkInfo
                // updates only while the activity is active and removes the observer when it is
                // destroyed.
                workInfo.observe(readerActivity, value -> observer.invoke(value));
            }
            readerActivity.startIdleTimer();
        } else if (kind == 26) {
            ReaderTask readerTask = (ReaderTask) this.target;
            BaseBookView bookView = readerTask.reader;
            int defaultState = BaseBookView.DEFAULT_INDEX;
            bookView.onContentLoaded();
            readerTask.reader.webView.lastTouchTime = System.currentTimeMillis();
            // Once content has loaded, touch is re-enabled and the last-touch time is reset.
            readerTask.reader.setTouchEnabled(true);
            BaseBookView bookView2 = readerTask.reader;
            // Only display mode 8 refreshes highlights and hides the overlay backdrop, redrawing
            // it through invalidate.
            if (bookView2.displayMode == 8) {
                bookView2.refreshHighlights();
                HighlightOverlayView overlay = readerTask.reader.highlightOverlay;
                overlay.showBackdrop = false;
                overlay.invalidate();
            }
            BaseBookView bookView3 = readerTask.reader;
            if (bookView3.animationMode2 != PageTurnEffect.Curl) {
                // Each pair moves the web view 100 pixels and back, leaving the net offset
                // unchanged. The axis follows vertical-scroll mode, and the Curl effect skips this
                // step.
                if (bookView3.isVerticalScroll()) {
                    readerTask.reader.webView.scrollBy(0, 100);
                    readerTask.reader.webView.scrollBy(0, -100);
                } else {
                    readerTask.reader.webView.scrollBy(100, 0);
                    readerTask.reader.webView.scrollBy(-100, 0);
                }
            }
            readerTask.reader.applyLayoutScript(readerTask.reader.webView, false);
            BaseBookView bookView4 = readerTask.reader;
            if (bookView4.animationMode2 != PageTurnEffect.Curl) {
                // Under the Curl effect the chapter-progress position is not restored here.
                bookView4.restorePosition(bookView4.chapterProgress);
            }
            BaseBookView bookView5 = readerTask.reader;
            // Both pending flags are cleared before the table-of-contents entries are resolved.
            bookView5.highlightPending = false;
            bookView5.selectionPending = false;
            if (bookView5.hasTableOfContents) {
                ArrayList tocItems = bookView5.book.toc.pages;
                for (int i = 0; i < tocItems.size(); i++) {
                    PageData pageItem = (PageData) tocItems.get(i);
                    String href = pageItem.link;
                    // 35 is the character code of '#', so a link "ch1.xhtml#sec2" yields the
                    // anchor "sec2", and a link without '#' yields an empty anchor.
                    int indexOf = href.indexOf(35);
                    new String();
                    String anchor = indexOf != -1 ? href.substring(indexOf + 1, href.length()) : "";
                    pageItem.anchor = anchor;
                    // Every "../" is removed, so "../text/ch1.xhtml" becomes "text/ch1.xhtml"
                    // before it is joined to opfDir to form path.
                    if (pageItem.href.indexOf("../") != -1) {
                        pageItem.href = pageItem.href.replace("../", "");
                    }
                    pageItem.path = bookView5.book.opfDir + "/" + pageItem.href;
                    // Outside script mode the page index is set at once. In script mode
                    // PageLookupCallback fills it in later, so pageIndex may still be unset when
                    // the loop ends.
                    if (!bookView5.isScriptMode()) {
                        pageItem.pageIndex = bookView5.getPageIndexForId(anchor);
                    } else {
                        // The anchor comes from book content, so quotes are escaped before it goes into script.
                        String scriptAnchor = anchor.replace("\\", "\\\\").replace("'", "\\'");
                        bookView5.webView.evaluateJavascript(String.format(Locale.US, "getPageIndexById3('%s')", scriptAnchor), new PageLookupCallback(bookView5, 0, pageItem));
                    }
                }
            }
            BaseBookView bookView6 = readerTask.reader;
            // This step runs only before the first page is shown and only when a bookmark is
            // pending. A stored bookmark position takes priority; otherwise the pending location
            // opens only if the reader is not on the last page and auto-open is enabled.
            if (!bookView6.initialPageShown && bookView6.pendingBookmark != null) {
                if (bookView6.hasBookmarkPosition) {
                    bookView6.openBookmark();
                } else if (!bookView6.isLastPage() && readerTask.reader.autoOpenEnabled) {
                    readerTask.reader.openPendingLocation();
                }
            }
            // Kind 27 runs after postLoadDelay milliseconds with this runnable as target, so it
            // reaches the ReaderTask through that runnable's target. The Handler binds to the
            // current thread's Looper.
            new Handler().postDelayed(new e_2(27, this), readerTask.reader.postLoadDelay);
        } else if (kind == 27) {
            e_2 outerTask = (e_2) this.target;
            BaseBookView bookView7 = ((ReaderTask) outerTask.target).reader;
            // The layout flag is cleared before the view recomputes its current page.
            bookView7.layoutInProgress = false;
            int pageIndex = bookView7.currentPage;
            bookView7.updateCurrentPage();
            ReaderWebView webView = ((ReaderTask) outerTask.target).reader.webView;
            boolean scrolling = webView.restoringScroll;
            int scrollPosition = webView.savedScrollY;
        } else if (kind == 28) {
            ReaderTask2 extractionTask = (ReaderTask2) this.target;
            // With neither extractText nor strictMode set, no text is gathered and only
            // ProgressNotifier 1 is posted.
            if (extractionTask.reader.extractText || extractionTask.reader.strictMode) {
                // When script is available, pageStart and pageEnd are truncated to int for
                // getTextInPage3, and the result goes to a ScriptCallback built on this runnable.
                if (((ReaderTask2) this.target).reader.canEvaluateJavascript()) {
                    ((ReaderTask2) this.target).reader.webView.evaluateJavascript(String.format(Locale.US, "getTextInPage3(%d,%d)", Integer.valueOf((int) ((ReaderTask2) this.target).reader.pageStart), Integer.valueOf((int) ((ReaderTask2) this.target).reader.pageEnd)), new ScriptCallback(0, this));
                } else {
                    BaseBookView bookView8 = ((ReaderTask2) this.target).reader;
                    String pageText = bookView8.cleanText(bookView8.getTextInPage());
                    if (pageText != null) {
                        // The text should split by the marker into four parts: page index, start
                        // offset, end offset and text. Any other count leaves both offsets at -1
                        // and the text empty.
                        String[] parts = pageText.split("ASDFASDFASDF");
                        String text = "";
                        int startOffset = -1;
                        int endOffset;
                        int newPageIndex = -1;
                        if (parts == null || parts.length != 4) {
                            endOffset = -1;
                        } else {
                            newPageIndex = BaseBookView.parseQuotedInt(((ReaderTask2) this.target).reader, parts[0]);
                            startOffset = BaseBookView.parseQuotedInt(((ReaderTask2) this.target).reader, parts[1]);
                            endOffset = BaseBookView.parseQuotedInt(((ReaderTask2) this.target).reader, parts[2]);
                            text = ((ReaderTask2) this.target).reader.cleanText(parts[3]);
                        }
                        BaseBookView bookView9 = ((ReaderTask2) this.target).reader;
                        PageInformation pageInfo = bookView9.pageInfo;
                        pageInfo.startOffset = startOffset;
                        pageInfo.endOffset = endOffset;
                        pageInfo.text = text;
                        // A page index is adopted only when it is non-negative and different, so a
                        // failed parse (-1) keeps the current page. For example, a stored 3 and a
                        // parsed 5 set both pageInfo.pageIndex and currentPage to 5.
                        if (pageInfo.pageIndex != newPageIndex && newPageIndex >= 0) {
                            pageInfo.pageIndex = newPageIndex;
                            bookView9.currentPage = newPageIndex;
                        }
                    }
                    // Posted after pageInfo is updated, and also when the cleaned text was null
                    // and nothing was changed.
                    new Handler().post(new ProgressNotifier(this, 0));
                }
            } else {
                new Handler().post(new ProgressNotifier(this, 1));
            }
        } else {
            // The callback's payload is cast to an e_2 wrapping a ReaderTask2, and the listener
            // receives the reader's own pageInfo object rather than a copy.
            ScriptCallback scriptCallback = (ScriptCallback) this.target;
            Object owner = ((e_2) scriptCallback.payload).target;
            PageMovedListener pageListener = ((ReaderTask2) owner).reader.pageListener;
            PageInformation currentPageInfo = ((ReaderTask2) owner).reader.pageInfo;
            pageListener.onPageChanged(currentPageInfo);
        }
    }
}
