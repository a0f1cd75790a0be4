/*
 * Carries out one of several deferred actions on a BaseBookView, with the integer given at
 * construction choosing which one runs. Some actions chain: 2 posts a DelayedAction tagged 3 and 3
 * posts one tagged 4, 4 posts one tagged 8, and 5 posts one tagged 9, each on a Handler after a
 * short delay. Other actions rebuild the page bitmap, prepare the reader, jump to the current
 * media overlay item, query or restore the selection, or rebuild highlight rectangles for the
 * current page. Pre-KitKat devices get synchronous calls on the view, and later ones get
 * asynchronous JavaScript calls whose results arrive in callback objects.
 */
package app.reader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;

import app.bridge.ReaderCallbacks;
import app.bridge.ReaderWiring;

import com.bumptech.glide.manager.t_2;
import com.alrevik.ekitapyurdu.ReaderActivity;

import java.util.ArrayList;
import java.util.Locale;

import yc.i_2;

/** Runs one of several deferred actions on a book view, chosen by {@code action}. */
public final class ReaderRunnable implements Runnable {

    public final BaseBookView reader;
    /**
     * Chooses the branch of run(); any value other than 0 through 17 falls to restoreCurrentPage.
     */
    public final int        action;

    public ReaderRunnable(BaseBookView reader, int action) {
        this.action    = action;
        this.reader = reader;
    }

    @Override
    public final void run() {
        switch (action) {
            // Does nothing beyond dereferencing the gesture handler.
            case 0 -> reader.gestureHandler.getClass();
            case 1 -> {
                ReaderCallbacks callbacks = (ReaderCallbacks) reader.gestureHandler;
                callbacks.getClass();
                ReaderActivity activity = callbacks.activity;
                // Shows the finish-book dialog only when none of the three loading and readiness
                // flags is set.
                if (!activity.getViewModel().isLoading
                        && !activity.isWorkManagerReady && !activity.isLoading) {
                    Dialog book = activity.finishBookDialog;
                    if (book == null) {
                        i_2.V("bookFinishDialog");
                        throw null;
                    }
                    book.show();
                }
            }
            case 2  -> {
                // Builds a touch at the vertical centre of the content layout, edgeOffset pixels
                // in from its right edge, and feeds it to the curl view. new Handler() binds to
                // the calling thread's Looper, so that thread must have one.
                int centerY = reader.contentLayout.getHeight() / 2;
                int windX   = reader.contentLayout.getWidth() - reader.edgeOffset;
                MotionEvent touchEvent = BaseBookView.obtainMotionEvent(windX, centerY, 1);
                if (touchEvent != null) reader.curlView.processTouch(touchEvent);
                reader.curlView.invalidate();
                new Handler().postDelayed(new DelayedAction(3, this), 110L);
            }
            case 3 -> {
                // The step is a fifth of pageFactor, truncated toward zero, so a pageFactor of 500
                // scrolls by -100.
                int delta = (int) (-reader.pageFactor * 0.2f);
                reader.scrollByHalfStep(delta);
                new Handler().postDelayed(new DelayedAction(4, this), 10L);
            }
            case 4 -> {
                // This touch lands edgeOffset pixels from the left edge at one third of the
                // reader's height, not at the centre.
                int centerY = reader.getHeight() / 3;
                int windX   = reader.edgeOffset;
                MotionEvent touchEvent = BaseBookView.obtainMotionEvent(windX, centerY, 1);
                if (touchEvent != null) reader.curlView.processTouch(touchEvent);
                reader.curlView.invalidate();
                new Handler().postDelayed(new DelayedAction(8, this), 110L);
            }
            case 5 -> {
                // The mirror of the earlier step: a pageFactor of 500 scrolls by +100.
                int delta = (int) (reader.pageFactor * 0.2f);
                reader.scrollByHalfStep(delta);
                new Handler().postDelayed(new DelayedAction(9, this), 5L);
            }
            case 6 -> reader.applyLayoutScript(reader.webView, true);
            case 7 -> {
                try {
                    // Rebuilds the page bitmap only when one is available, no selection is being
                    // cleared and the fallback renderer is off.
                    if (reader.hasPageBitmap() && !reader.clearSelection
                            && !reader.isFallbackRender) {
                        Bitmap old;
                        // Both old bitmaps are recycled before the new one is built.
                        if ((old = reader.emptyBackground) != null) old.recycle();
                        if ((old = reader.cachedBitmap) != null) old.recycle();
                        // One bitmap backs both image views and is kept in emptyBackground, so the
                        // next rebuild recycles it.
                        Bitmap newBmp = reader.buildPageBitmap();
                        reader.backImage.setBackgroundResource(0);
                        reader.backImage.setImageBitmap(newBmp);
                        reader.backImage.invalidate();
                        reader.navigationImage.setBackgroundResource(0);
                        reader.navigationImage.setImageBitmap(newBmp);
                        reader.navigationImage.invalidate();
                        Bitmap prev = reader.emptyBackground;
                        if (prev != null) prev.recycle();
                        reader.emptyBackground = newBmp;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 8 -> {
                try {
                    BaseBookView.prepareReader(reader);
                } catch (Exception e) {
                    // When preparation fails, the left page's backdrop is hidden. If a book is
                    // loaded and a Context exists, an internal-error broadcast also carries code
                    // 99, level 3 and the exception message.
                    HighlightOverlayView backdrop = reader.leftPageView;
                    backdrop.showBackdrop = false;
                    backdrop.invalidate();
                    if (reader.book != null) {
                        String msg = e.getMessage();
                        Context ctx = reader.getContext();
                        if (ctx != null) {
                            Intent errIntent = new Intent("com.skytree.epub.SKYINTERNALERROR");
                            errIntent.putExtra("code", 99);
                            errIntent.putExtra("level", 3);
                            errIntent.putExtra("message", msg);
                            ctx.sendBroadcast(errIntent);
                        }
                    }
                    e.getMessage();
                }
            }
            case 9 -> {
                TtsReader aux = reader.animation;
                aux.getClass();
                reader.isFlipDirty = false;
            }
            case 10 -> {
                // Moves the view to the media overlay item now playing. item.count is used as the
                // target page index, and item.label as the element id to find.
                PageItem item = reader.overlayController.currentItem;
                try {
                    reader.animationMode = 8;
                    int targetPage = item.count;
                    reader.bookTitle = item.label;
                    // A different page needs a chapter load. On the same page the id is resolved
                    // synchronously before KitKat, and after that through getPageIndexById3, whose
                    // result arrives in JsResultCallback2 with tag 4.
                    if (reader.getCurrentPageIndex() != targetPage) {
                        reader.loadChapter(targetPage, true);
                    } else if (!reader.isAtLeastKitKat()) {
                        reader.jumpToPage(reader.getPageIndexForId(reader.bookTitle));
                    } else {
                        String js = String.format(
                                Locale.US, "getPageIndexById3('%s')", reader.bookTitle);
                        reader.webView.evaluateJavascript(js,
                                new JsResultCallback2(reader, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the navigation throws, so the flip flag is always cleared.
                reader.isFlipDirty = false;
            }
            case 11 -> {
                PageMovedListener pml = reader.gestureHandler;
                PageInformation pageInfo = reader.pageInfo;
                ((ReaderCallbacks) pml).onPageChanged(pageInfo);
            }
            case 12 -> {
                // When the frame is ready, it asks the page script for the selection and hands the
                // answer to JsResultCallback.
                if (reader.isFrameReady) {
                    reader.webView.prepareSelection();
                    reader.webView.evaluateJavascript(
                            "getSelectionInformation()",
                            new JsResultCallback(reader, reader));
                } else {
                    ReaderWebView webView = reader.webView;
                    // Otherwise it restores the saved scroll while restoringScroll is set and
                    // stops waiting for the frame. isFirstLoad is cleared afterwards, so only the
                    // first call skips hiding the selection box.
                    webView.restoringScroll = true;
                    webView.scrollTo(webView.savedScrollX, webView.savedScrollY);
                    reader.isWaitingForFrame = false;
                    ReaderHost host = reader.pageChangeListener;
                    if (host != null) {
                        ReaderActivity activity = ((ReaderWiring) host).activity;
                        if (!activity.isFirstLoad) activity.hideSelectionBox();
                        activity.isFirstLoad = false;
                    }
                }
            }
            case 13 -> {
                ClickListener cl = reader.clickListener;
                reader.getLeftOffset(reader.anchorStart);
                reader.getLeftOffset(reader.anchorEnd);
                String pendingId = reader.pendingAnchor;
                ((ReaderCallbacks) cl).getClass();
                i_2.p("href", pendingId);
            }
            case 14 -> {
                // Rebuilds the highlight rectangles for the current page. pagePositionRatio and
                // animationMode are saved before clearing and loading, then restored, so the
                // rebuild leaves both as they were.
                reader.savedPagePosition = reader.pagePositionRatio;
                reader.savedAnimationMode = reader.animationMode;
                reader.webView.clearHighlights();
                reader.pageMap = new t_2(reader);
                reader.pageRecords = new ArrayList<>();
                HighlightListener hl = reader.highlightListener;
                int curPage = reader.getCurrentPageIndex();
                JsonNodeStack highlights = ((ReaderCallbacks) hl).loadHighlights(curPage);
                // Mode 16 adds the pending selection and every traced area to the highlights. In
                // any other mode the traced areas are dropped.
                if (reader.animationMode == 16) {
                    highlights.push(reader.pendingSelection);
                    ArrayList<TrackInfo> areas = reader.tracedAreas;
                    for (TrackInfo area : areas) {
                        int height = area.height;
                        highlights.push(area);
                    }
                } else {
                    reader.tracedAreas.clear();
                }
                reader.pagePositionRatio = reader.savedPagePosition;
                reader.animationMode = reader.savedAnimationMode;
                // Resets the counters for this pass, and totalCount holds the number of highlights
                // queued.
                reader.processedCount = 0;
                reader.totalCount = highlights.size();
                if (!reader.isAtLeastKitKat()) {
                    TrackInfo trackInfo;
                    t_2 rects;
                    int i = 0;
                    while (true) {
                        // Before KitKat, rectangles are computed one highlight at a time, and each
                        // rectangle is tagged with its TrackInfo before it goes into pageMap. The
                        // loop calls onPageLoaded after the last highlight, but a null result from
                        // createRects stops it early without that call.
                        if (i >= highlights.size()) { reader.onPageLoaded(); break; }
                        trackInfo = (TrackInfo) highlights.items.get(i);
                        rects = reader.createRects(true,
                                (int) trackInfo.startLine, (int) trackInfo.endLine,
                                trackInfo.startColumn, trackInfo.endColumn);
                        if (rects == null) break;
                        for (int j = 0; j < rects.j(); j++) {
                            rects.c(j).source = trackInfo;
                        }
                        reader.pageMap.h(rects);
                        i++;
                    }
                } else {
                    // On KitKat and later, one getRects call is issued per highlight, and each
                    // result is delivered to a TextResultCallback with tag 2 that holds that
                    // highlight.
                    for (int i = 0; i < highlights.size(); i++) {
                        TrackInfo trackInfo = (TrackInfo) highlights.items.get(i);
                        String js = String.format(
                                Locale.US, "getRects(%d,%d,%d,%d)",
                                trackInfo.startLine, trackInfo.endLine,
                                trackInfo.startColumn, trackInfo.endColumn);
                        reader.webView.evaluateJavascript(js,
                                new TextResultCallback(reader, reader, trackInfo, 2));
                    }
                }
                reader.pageMap.j();
                // Right-to-left paging skips this final page-loaded call.
                if (!reader.isRightToLeftPaging()) reader.onPageLoaded();
            }
            case 15 -> reader.onPageLoaded();
            // Marks the activity state as resumed; action 17 also clears the relayout flag.
            case 16 -> reader.activityState = ActivityState.Resumed;
            case 17 -> {
                reader.activityState = ActivityState.Resumed;
                reader.isRelayoutNeeded = false;
            }
            default -> reader.restoreCurrentPage();
        }
    }
}
