/*
 * TimerTask whose kind selects one periodic job on a BaseBookView. Kind 0 sends an empty message
 * to progressHandler; kind 1 makes the view for lastPageIndex the active webView when it has
 * pendingScroll set, or else queues nearby chapters for loading; kind 2 invalidates the view once
 * and drops the scroll timer; kind 3 hands one emptyPages entry per tick to emptyPageStep; any
 * other kind finds the first spine item still to be paged and gives it to a waiting page web view.
 * Run by a Timer, this code is on the timer's thread, so much of its view work is posted to the
 * main looper or selectionController.
 */
package app.reader;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.TimerTask;

public final class PlayerTask extends TimerTask {
    public final int kind;

    public final BaseBookView reader;

    public PlayerTask(BaseBookView baseBookView, int i) {
        this.kind = i;
        this.reader = baseBookView;
    }

    @Override
    public final void run() {
        int i = 0;
        int i2 = this.kind;
        final BaseBookView baseBookView = this.reader;
        switch (i2) {
            case 0:
                Message message = new Message();
                // An empty Message, with what 0 and no arguments, so progressHandler learns only
                // that a tick happened.
                baseBookView.progressHandler.sendMessage(message);
                return;
            case 1:
                ArrayList arrayList = baseBookView.pageViews;
                // Only while a chapter is loaded and no switch is under way; setting turning below
                // keeps later ticks out of this branch until it is cleared again.
                if (baseBookView.chapterLoaded && !baseBookView.turning) {
                    final ReaderWebView findPageView = baseBookView.findWebViewForChapter(baseBookView.lastPageIndex);
                    if (findPageView != null) {
                        // Without pendingScroll the view only gets a kind 1 PageRunnable and
                        // nothing else changes on this tick.
                        if (!findPageView.pendingScroll) {
                            findPageView.post(new PageRunnable(baseBookView, findPageView, 1));
                        } else {
                            baseBookView.turning = true;
                            baseBookView.pageProgress = 0.0d;
                            if (baseBookView.isAtLeastKitKat()) {
                                // On KitKat and later, every page view with pendingScroll gets a
                                // kind 2 PageRunnable, the old webView a kind 4 and the new one a
                                // kind 3, all posted with zero delay to the main looper so they
                                // run there in that order.
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    ReaderWebView readerWebView = (ReaderWebView) arrayList.get(i4);
                                    if (readerWebView != null && readerWebView.pendingScroll && baseBookView.isAtLeastKitKat()) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new PageRunnable(baseBookView, readerWebView, 2), 0);
                                    }
                                }
                            }
                            ReaderWebView readerWebView2 = baseBookView.webView;
                            if (readerWebView2 != null && baseBookView.isAtLeastKitKat()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new PageRunnable(baseBookView, readerWebView2, 4), 0);
                            }
                            // The previous view was captured above for its kind 4 runnable before
                            // webView is replaced here.
                            baseBookView.webView = findPageView;
                            if (baseBookView.isAtLeastKitKat()) {
                                new Handler(Looper.getMainLooper()).postDelayed(new PageRunnable(baseBookView, findPageView, 3), 0);
                            }
                            try {
                                baseBookView.cachedPageCount = -1;
                                baseBookView.cachedPagesBefore = -1;
                                baseBookView.setTouchEnabled(false);
                                baseBookView.currentPage = 0;
                                // Unless a relayout is pending, every PlaybackController whose
                                // index is not the current page is stopped and the first one with
                                // that index becomes the overlay controller; with none,
                                // overlayController is cleared and contentReady is false. An
                                // exception from one stopPlayback is printed and the loop goes on.
                                if (!baseBookView.isRelayoutNeeded) {
                                    int currentPageIndex = baseBookView.getCurrentPageIndex();
                                    ArrayList arrayList3 = baseBookView.playbackList;
                                    // stop every controller that does not belong to the current page
                                    try {
                                        for (int i5 = 0; i5 < arrayList3.size(); i5++) {
                                            PlaybackController playbackController2 = (PlaybackController) arrayList3.get(i5);
                                            if (playbackController2.index != currentPageIndex) {
                                                try {
                                                    playbackController2.stopPlayback();
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                    int currentPageIndex2 = baseBookView.getCurrentPageIndex();
                                    PlaybackController playbackController = null;
                                    try {
                                        for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                                            PlaybackController playbackController3 = (PlaybackController) arrayList3.get(i6);
                                            if (playbackController3.index == currentPageIndex2) {
                                                playbackController = playbackController3;
                                                break;
                                            }
                                        }
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                    if (playbackController != null) {
                                        baseBookView.overlayController = playbackController;
                                        baseBookView.contentReady = true;
                                        baseBookView.fontSizeLevel = baseBookView.getCurrentPageIndex();
                                    } else {
                                        baseBookView.overlayController = null;
                                        baseBookView.contentReady = false;
                                    }
                                }
                                // With TTS on, the reader's MediaPlayer is stopped, reset and
                                // released and the field nulled, so no released player stays
                                // referenced; failures are printed.
                                if (baseBookView.ttsEnabled && baseBookView.animation != null) {
                                    TtsReader ttsReader = baseBookView.animation;
                                    try {
                                        MediaPlayer mediaPlayer = ttsReader.mediaPlayer;
                                        if (mediaPlayer != null) {
                                            ttsReader.mediaPlayer.stop();
                                            ttsReader.mediaPlayer.reset();
                                            ttsReader.mediaPlayer.release();
                                            ttsReader.mediaPlayer = null;
                                        }
                                    } catch (Exception e7) {
                                        e7.printStackTrace();
                                    }
                                }
                                // This zoomCount becomes the divisor of the progress ratio in the
                                // preload branch below.
                                baseBookView.fontSize = baseBookView.webView.zoomCount;
                                if (!baseBookView.isAtLeastKitKat() && baseBookView.extractText) {
                                    baseBookView.fetchTextInBody(baseBookView.webView);
                                }
                            } catch (Exception e8) {
                                e8.printStackTrace();
                            }
                            // Posted outside the try, so ReaderTask 14 follows the switch even
                            // when a step above threw.
                            baseBookView.selectionController.postDelayed(new ReaderTask(baseBookView, 14), 0);
                        }
                    }
                }
                // Preloading runs only while no chapter is loaded and a book is set, and returns
                // early on ticks where preloadPaused is true.
                if (!baseBookView.chapterLoaded && baseBookView.book != null) {
                    // wait while the last page view is still loading
                    boolean pageLoading = false;
                    for (int i7 = 0; i7 < arrayList.size(); i7++) {
                        ReaderWebView readerWebView5 = (ReaderWebView) arrayList.get(i7);
                        if (readerWebView5.pageIndex == baseBookView.lastPageIndex && !readerWebView5.pendingScroll) {
                            pageLoading = true;
                            break;
                        }
                    }
                    if (pageLoading || baseBookView.preloadPaused) {
                        return;
                    }
                    // d is (currentPage + 1) / fontSize in double: page 0 with fontSize 6 gives
                    // about 0.167, and a fontSize of 0 gives Infinity, which counts as past the
                    // one-third mark.
                    double d = (baseBookView.currentPage + 1) / ((double) baseBookView.fontSize);
                    // z is true when d fell since the last tick, for example from 0.5 to 0.167,
                    // and only then is the previous chapter queued as ReaderTask 15, provided d is
                    // at most one third and no view holds that chapter.
                    boolean z = d - baseBookView.pageProgress < 0.0d;
                    if (d <= 0.3333333432674408d && z && baseBookView.findWebViewForChapter(baseBookView.getCurrentPageIndex() - 1) == null) {
                        baseBookView.selectionController.postDelayed(new ReaderTask(baseBookView, 15), 1);
                    }
                    // The next chapter is queued once d reaches one third or fontSize is below 3,
                    // so with fontSize 2 it is queued at once; ReaderTask2 kind 1 is posted only
                    // if no view has that index.
                    if (d >= 0.3333333432674408d || baseBookView.fontSize < 3) {
                        int currentPageIndex3 = baseBookView.getCurrentPageIndex() + 1;
                        if (baseBookView.findWebViewForChapter(currentPageIndex3) == null) {
                            baseBookView.selectionController.postDelayed(new ReaderTask2(baseBookView, currentPageIndex3, 1), 1);
                        }
                    }
                    int queuedPageIndex = baseBookView.queuedPageIndex;
                    // -1 means nothing is queued; otherwise the queued chapter is loaded through
                    // ReaderTask2 kind 2 unless a view already holds it.
                    if (queuedPageIndex != -1 && baseBookView.findWebViewForChapter(queuedPageIndex) == null) {
                        baseBookView.selectionController.postDelayed(new ReaderTask2(baseBookView, queuedPageIndex, 2), 1);
                    }
                    // Kept so the next tick can tell whether d went down.
                    baseBookView.pageProgress = d;
                    return;
                }
                return;
            case 2:
                // Runs once: the invalidated flag set here, or a started curl, makes every later
                // tick return at once.
                if (!baseBookView.invalidated && !baseBookView.curlStarted) {
                    baseBookView.invalidateHandler.obtainMessage(1).sendToTarget();
                    baseBookView.postInvalidate();
                    if (baseBookView.fixedLayout) {
                        baseBookView.webView.postInvalidate();
                    }
                    baseBookView.invalidated = true;
                    if (baseBookView.scrollTimer != null) {
                        baseBookView.scrollTimer.cancel();
                    }
                    baseBookView.invalidated = true;
                    baseBookView.scrollTimer = null;
                    return;
                } else {
                    return;
                }
            case 3:
                if (!baseBookView.initialized || baseBookView.flipping || baseBookView.interactionBlocked) {
                    return;
                }
                // Once scanIndex passes the last entry, a locked view cancels and drops
                // pagingTimer and posts pagingEndRunnable; an unlocked one does nothing on this
                // tick.
                if (baseBookView.scanIndex >= baseBookView.emptyPages.size()) {
                    if (baseBookView.locked) {
                        if (baseBookView.pagingTimer != null) {
                            baseBookView.pagingTimer.cancel();
                        }
                        baseBookView.pagingTimer = null;
                        baseBookView.selectionController.postDelayed(baseBookView.pagingEndRunnable, 1);
                        return;
                    }
                    return;
                }
                // currentEmptyPage is written before emptyPageStep is posted, one entry per tick:
                // with emptyPages [3, 7] the first tick sets 3 and scanIndex 1, the second sets 7
                // and scanIndex 2, and the third reaches the end branch.
                baseBookView.currentEmptyPage = (Integer) baseBookView.emptyPages.get(baseBookView.scanIndex);
                baseBookView.selectionController.postDelayed(baseBookView.emptyPageStep, 1);
                baseBookView.scanIndex++;
                return;
            default:
                // scanRunning keeps scans from overlapping; it is set here and cleared only when
                // no page web view is waiting, so after a TaskRunnable or pagingCheck is posted,
                // later ticks skip until it is cleared again.
                if (baseBookView.flipping || baseBookView.scanRunning) {
                    return;
                }
                baseBookView.scanRunning = true;
                SpineItem spineItem;
                while (true) {
                    // book must be set. The scan stops at the first index where loadStoredPaging
                    // returns false and that item's state is 0; an item with another state is
                    // passed over, and if the loop runs off the end spineItem is null.
                    if (i >= baseBookView.book.spineItems.size()) {
                        spineItem = null;
                        break;
                    }
                    if (!baseBookView.loadStoredPaging(i)) {
                        spineItem = (SpineItem) baseBookView.book.spineItems.get(i);
                        if (spineItem.state == 0) {
                            break;
                        }
                    }
                    i++;
                }
                // Nothing is left to page: pageTimer is cancelled and dropped, and pagingCheck is
                // posted one second later.
                if (spineItem == null) {
                    if (baseBookView.pageTimer != null) {
                        baseBookView.pageTimer.cancel();
                    }
                    baseBookView.pageTimer = null;
                    baseBookView.selectionController.postDelayed(baseBookView.pagingCheck, 1000);
                    return;
                }
                ReaderWebView readerWebView3 = null;
                int i8 = 0;
                while (true) {
                    // The first page web view with pendingScroll set takes the item through
                    // TaskRunnable kind 25.
                    if (i8 >= baseBookView.pageWebViews.size()) {
                        break;
                    }
                    ReaderWebView readerWebView4 = (ReaderWebView) baseBookView.pageWebViews.get(i8);
                    if (readerWebView4.pendingScroll) {
                        readerWebView3 = readerWebView4;
                        break;
                    }
                    i8++;
                }
                if (readerWebView3 != null) {
                    baseBookView.selectionController.postDelayed(new TaskRunnable(baseBookView, spineItem, readerWebView3, 25), 1);
                    return;
                }
                // No view is waiting, so scanRunning is cleared and a later tick retries the scan.
                baseBookView.scanRunning = false;
                for (int i9 = 0; i9 < baseBookView.pageWebViews.size(); i9++) {
                    int i10 = ((ReaderWebView) baseBookView.pageWebViews.get(i9)).pageIndex;
                }
                return;
        }
    }
}
