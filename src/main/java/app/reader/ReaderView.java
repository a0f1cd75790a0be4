/*
 * Drives a book reader view on top of BaseBookView: it turns between spine items, jumps to
 * positions and selections, edits highlights, runs text search, computes reading progress, locks
 * screen rotation and tears everything down. Navigation methods set animationMode before calling
 * loadChapter(index, true), so the mode tells the load what kind it is: 0 from onPagingStart, 2
 * from onPagingEnd, 8 from onStartPositionSet, 32 from onSelectionChanged and 64 from
 * reloadChapter. Highlight edits post HighlightTask and ReaderTask objects to a Handler instead of
 * calling listeners inline. lockRotation stores the prior request in savedOrientation for
 * unlockRotation. Most getters and setters only forward to the base class.
 */
package app.reader;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ReaderView extends BaseBookView {
    /** The activity's requested orientation from before rotation was locked. */
    public int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /** Delay before highlights are redrawn, in ms. */
    public long refreshDelay = 100L;
    /** Screen on/off receiver, when one is registered. */
    public android.content.BroadcastReceiver screenReceiver;

    @Override
    public final void onPagingStart() {
        try {
            if (book == null || book.spineItems == null) return;
            // webView.pageIndex is used as the index of the spine item on show.
            int idx = webView.pageIndex;
            // On the last spine item there is no next item to show, so the turn is handed to
            // notifyBookBoundary(false) instead.
            if (idx != book.spineItems.size() - 1) {
                animationMode = 0;
                loadChapter(idx + 1, true);
            } else {
                notifyBookBoundary(false);
            }
        } catch (Exception e) {
            // Exceptions, for example from loadChapter, are printed and not rethrown to the
            // caller.
            e.printStackTrace();
        }
    }

    @Override
    public final void onSelectionChanged(TrackInfo track) {
        // track.height is compared with the current chapter index. When they match, the view jumps
        // within the loaded chapter; otherwise the track waits in pendingSelection while that
        // chapter loads with animationMode 32.
        if (getCurrentPageIndex() == track.height) {
            jumpToPage(getPageIndex(track));
        } else {
            pendingSelection = track;
            animationMode = 32;
            loadChapter(track.height, true);
        }
    }

    @Override
    public final void unlockRotation() {
        ((Activity) getContext())
                .setRequestedOrientation(noAnimation ? savedOrientation : 0xFFFFFFFF);
    }

    @Override
    public final void onStartPositionSet(final PageData position) {
        try {
            // The mode is set before the range check, so it becomes 8 even when the position is
            // rejected.
            animationMode = 8;
            final int idx = position.startIndex;
            // Valid indexes run from 0 to size - 1. For example, with 5 spine items an index of 5
            // or -1 returns without loading.
            if (book == null || book.spineItems == null || idx < 0 || idx > book.spineItems.size() - 1) return;
            bookTitle = position.path;
            // A different chapter is loaded first. Within the current chapter the id is resolved
            // by getPageIndexForId when the page script is not ready, and by JavaScript in the
            // page otherwise.
            if (getCurrentPageIndex() != idx) {
                loadChapter(idx, true);
            } else if (!isJsReady()) {
                jumpToPage(getPageIndexForId(bookTitle));
            } else {
                // The id is escaped because it sits inside single quotes in the script, and a
                // quote in it would end the string literal early. The result arrives later in
                // JsResultCallback2 with code 1.
                String script = String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(bookTitle));
                webView.evaluateJavascript(script, new JsResultCallback2(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPagingEnd() {
        try {
            if (book == null || book.spineItems == null) return;
            int idx = webView.pageIndex;
            // Mirror of onPagingStart: index 0 has no previous item, so the turn goes to
            // notifyBookBoundary(true).
            if (idx != 0) {
                animationMode = 2;
                loadChapter(idx - 1, true);
            } else {
                notifyBookBoundary(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first page region whose source matches newColor, sets that source's depth to
     * highlightIndexHint and schedules the callbacks. Later matches are left unchanged, and
     * nothing is scheduled when no region matches. new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one.
     */
    public final void recolorHighlight(TrackInfo newColor, int highlightIndexHint) {
        int i = 0;
        while (true) {
            if (i < pageMap.getCount()) {
                PageRegion startRegion = pageMap.getPage(i);
                TrackInfo source = startRegion.source;

                if (!source.matches(newColor)) {
                    i++;
                    continue;
                }

                source.depth = highlightIndexHint;
                if (highlightListener != null) {
                    // Action 2 reports the highlight through onHighlightSaved, and this listener
                    // check covers the unchecked cast inside HighlightTask.
                    new Handler().post(new HighlightTask(this, newColor, 2));
                }

                // The ReaderTask with code 20 runs refreshDelay ms later (100 by default), whether
                // or not a listener is set.
                new Handler().postDelayed(new ReaderTask(this, 20), refreshDelay);
            }
            break;
        }
    }



    /**
     * Without a highlightListener nothing happens at all, and even the drawn regions stay.
     * Otherwise it posts action 0, drops every region in pageMap.highlights whose source matches,
     * and redraws both pages.
     */
    public final void removeHighlight(TrackInfo track) {
        if (highlightListener == null) {
            return;
        }
        new Handler().post(new HighlightTask(this, track, 0));

        // Iterator.remove deletes during the walk without a ConcurrentModificationException, and
        // the cast requires highlights to be an ArrayList.
        Iterator<PageRegion> it = ((ArrayList<PageRegion>) pageMap.highlights).iterator();
        while (it.hasNext()) {
            if (it.next().source.matches(track)) {
                it.remove();
            }
        }

        // postInvalidate may be called off the UI thread, unlike the invalidate calls in stopTts.
        leftPageView.postInvalidate();
        rightPageView.postInvalidate();
        stopTts();
    }



    @Override
    public final boolean isPagingVertical() {
        // Needs landscape, double pages and no drag mode together, so any one failing gives false.
        return !isPortrait() && doublePaged && !dragMode;
    }

    /**
     * Returns a fraction of the book for a position measured against the summed heights of the
     * getPageView results for each spine item. It returns 0.0 without a book, for a zero-height
     * chapter or when there are no chapters.
     */
    public final double getProgress(int page) {
        if (book == null || book.spineItems == null) {
            return 0.0;
        }

        // Chapter that contains the given position; the first chapter when none does
        int chapterIndex = 0;
        // Running total of chapter heights, reset before the second pass.
        int totalHeight = 0;

        for (int i = 0; i < book.spineItems.size(); i++) {
            Highlight2 pv = getPageView(i);
            totalHeight += getPageHeightResolved(pv);
            // A position at or beyond the sum of all heights matches no chapter, which leaves
            // chapterIndex and chapterStartHeight at 0.
            if (page < totalHeight) {
                chapterIndex = i;
                break;
            }
        }

        totalHeight = 0;

        // Offset of the position inside its chapter
        int chapterStartHeight = 0;
        for (int i = 0; i < book.spineItems.size(); i++) {
            Highlight2 pv = getPageView(i);
            int h = getPageHeightResolved(pv);
            totalHeight += h;

            if (page < totalHeight) {
                // For example, with heights 100, 200, 300 and page 150, the loop stops at i = 1
                // with a total of 300, giving 200 - (300 - 150) = 50.
                chapterStartHeight = h - (totalHeight - page);
                break;
            }
        }

        int chapterHeight = getPageHeightResolved(getPageView(chapterIndex));
        int totalChapters = getNumberOfChapters();

        if (chapterHeight == 0 || totalChapters == 0) {
            return 0.0;
        }

        double withinChapter = (double) chapterStartHeight / chapterHeight;
        // Continuing the example with 3 chapters: 50 / 200 = 0.25, and (0.25 + 1) / 3 gives about
        // 0.417.
        return (withinChapter + chapterIndex) / totalChapters;
    }



    /**
     * Keeps the query in fontFamily and the starting page index in flipDuration, and both branches
     * reset searchCancelled, loadedPageCount and searchCount first. With pageCount 2 the results
     * are highlighted at once if every page is loaded, or after startSearchLoading with
     * searchPending set. Otherwise the search walks chapters through loadNextChapter.
     */
    public final void searchFor(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }

        if (pageCount == 2) {
            // Rotation stays locked for the search unless noAnimation is set.
            flipDuration = getCurrentPageIndex();
            if (!noAnimation) {
                lockRotation();
            }

            searchCancelled = false;
            fontFamily = query;
            loadedPageCount = 0;
            searchCount = 0;

            if (!isAllPagesLoaded()) {
                searchPending = true;
                startSearchLoading();
            } else {
                highlightSearchResults();
            }
        } else {
            flipDuration = getCurrentPageIndex();
            if (!noAnimation) {
                lockRotation();
            }

            searchCancelled = false;
            fontFamily = query;
            loadedPageCount = 0;
            searchCount = 0;

            loadNextChapter();
        }
    }



    @Override
    public final boolean isRightToLeftPaging() {
        // The rtl setting forces right-to-left paging. Otherwise the book's own flag decides, and
        // the result is false without a book.
        if (rtl) {
            return true;
        }
        return book != null && book.rightToLeft;
    }

    /**
     * Continues the query stored in fontFamily and does nothing until searchFor has set a
     * non-empty one. With pageCount 2 it moves loadedPageCount on by one before highlighting;
     * otherwise it loads the next chapter.
     */
    public final void searchNext() {
        if (fontFamily == null || fontFamily.isEmpty()) {
            return;
        }

        searchCancelled = false;

        if (pageCount == 2) {
            loadedPageCount = loadedPageCount + 1;
            highlightSearchResults();
        } else {
            loadNextChapter();
        }
    }



    @Override
    public final boolean isScanEnabled() {
        // Scanning is off for right-to-left horizontal paging, on OS version 18 or lower, and
        // while ttsEnabled is false.
        boolean blocked = isHorizontalPaging() && isRightToLeftPaging();
        boolean oldDevice = getOSVersion() <= 18;

        return !blocked && !oldDevice && ttsEnabled;
    }



    @Override
    public final boolean isHorizontalPaging() {
        if (book == null) return false;
        // Reports the book's verticalText flag, the same value isVerticalWriting returns.
        return book.verticalText;
    }

    @Override
    public final void lockRotation() {
        Activity activity = (Activity) getContext();
        // Saved before the request changes so unlockRotation can restore it. It is overwritten
        // even when the orientation is neither portrait nor landscape and no new request follows.
        savedOrientation = activity.getRequestedOrientation();

        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

            // The current rotation picks the plain or reversed variant. In portrait, 90 or 180
            // gives reverse portrait; in landscape, 0 or 90 gives landscape and anything else
            // gives reverse landscape.
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    /**
     * This getter and the getters and setters that follow forward to BaseBookView unchanged, apart
     * from setBookCode and setBookPath.
     */
    @Override
    public EpubParser getBook() {
        return super.getBook();
    }

    @Override
    public int getChapterIndex() {
        return super.getChapterIndex();
    }

    @Override
    public String getCoverURL() {
        return super.getCoverURL();
    }

    @Override
    public int getEndIndexInPage() {
        return super.getEndIndexInPage();
    }

    @Override
    public PageList getNavPoints() {
        return super.getNavPoints();
    }

    @Override
    public int getNumberOfChaptersInBook() {
        return super.getNumberOfChaptersInBook();
    }

    @Override
    public int getNumberOfPagesInBook() {
        return super.getNumberOfPagesInBook();
    }

    @Override
    public int getNumberOfPagesInChapter() {
        return super.getNumberOfPagesInChapter();
    }

    @Override
    public int getPageIndexInBook() {
        return super.getPageIndexInBook();
    }

    @Override
    public int getPageIndexInChapter() {
        return super.getPageIndexInChapter();
    }

    @Override
    public PageInformation getPageInformation() {
        return super.getPageInformation();
    }

    @Override
    public int getStartIndexInPage() {
        return super.getStartIndexInPage();
    }

    @Override
    public int getWebViewVersion() {
        return super.getWebViewVersion();
    }



    @Override
    public final Highlight2 getPageView(int index) {
        // A new Highlight2 is built on every call and holds the layout settings at that moment, so
        // getProgress creates several per pass.
        Highlight2 pv = new Highlight2();

        pv.bookId = bookId;
        pv.chapterIndex = index;

        pv.fontName = fontName;
        if (fontName.contains("Book Fonts")) {
            pv.fontName = "";
        }

        // In drag mode the size is stored 100 times larger, so 18 becomes 1800.
        pv.fontSize = dragMode ? fontSize2 * 100 : fontSize2;
        pv.lineSpacing = lineSpacing;
        pv.isPortrait = isPortrait();
        pv.heightRatio = heightRatio;
        pv.horizontalGapRatio = horizontalGapRatio;
        pv.doublePaged = doublePaged;
        // Width and height come from contentLayout, so both are 0 before it has been laid out.
        pv.width = contentLayout.getWidth();
        pv.height = contentLayout.getHeight();

        return pv;
    }

    @Override
    public final void onPageChanged(int bgColor) {
        backgroundColor = bgColor;

        // OR-ing with -16777216 (0xFF000000) forces full opacity, so 0x00F5F0E6 becomes
        // 0xFFF5F0E6.
        topBar.setBackgroundColor(-16777216 | backgroundColor);
        bottomBar.setBackgroundColor(-16777216 | backgroundColor);

        for (int i = 0; i < pageViews.size(); i++) {
            ReaderWebView view = pageViews.get(i);
            // Each page view drops its snapshot and previewBitmap after the colour change.
            view.snapshot = null;
            view.previewBitmap = null;
        }

        leftPageView.getClass();
    }

    /**
     * Marks the chapter loaded and blanks every page view not on the current webView's page index.
     * Then, from NORMAL or ROTATING and when not locked, it starts a flip that ends in
     * ReaderRunnable 6 after a delay.
     */
    @Override
    public final void startTts() {
        chapterLoaded = true;

        ReaderWebView current = webView;

        // Only the first pageCount2 entries of pageViews are visited, and each blanked one gets
        // pageIndex and zoomCount of -1.
        for (int i = 0; i < pageCount2; i++) {
            ReaderWebView view = pageViews.get(i);

            if (view.pageIndex != current.pageIndex) {
                view.pageIndex = -1;
                view.zoomCount = -1;
                view.loadUrl("about:blank");
            }

            view.pendingScroll = false;
        }

        // Once the state is set to BUSY below, further calls skip this block until it is NORMAL or
        // ROTATING again.
        if (animationState == LoadState.NORMAL || animationState == LoadState.ROTATING) {
            if (!locked) {
                flipping = true;
                setTouchEnabled(false);

                leftPageView.showBackdrop = true;
                leftPageView.invalidate();

                if (animationState == LoadState.NORMAL || animationState == LoadState.ROTATING) {
                    animationState = LoadState.BUSY;
                    setRotationState(animationState);
                }

                isFlipping = true;
                queuedPageIndex = -1;
                pageRatio = 1.0;

                onDragEnd();

                if (!noAnimation) {
                    lockRotation();
                }

                // Modes 2 and 8 are kept and any other value becomes 1, so 32 from
                // onSelectionChanged or 64 from reloadChapter turn into 1.
                if (animationMode != 2) {
                    if (animationMode != 8) {
                        animationMode = 1;
                    } else {
                        animationMode = 8;
                    }
                } else {
                    animationMode = 2;
                }

                pagePositionRatio += 0.0;

                int delay = animationState == LoadState.ROTATING ? reloadDelayTimeForRotation : reloadDelayTime;

                // In fallback rendering the snapshots are cleared through onPageChanged before the
                // delayed task is posted.
                if (isFallbackRender) {
                    onPageChanged(backgroundColor);
                }

                new Handler().postDelayed(new ReaderRunnable(this, 6), delay);
            }
        }
    }


    @Override
    public void setBackgroundColor(int i) {
        super.setBackgroundColor(i);
    }

    @Override
    public void setBaseDirectory(String str) {
        super.setBaseDirectory(str);
    }

    public void setBookCode(int i) {
        // Sets bookId directly, and getPageView copies it into each Highlight2 it builds.
        bookId = i;
    }

    @Override
    public void setBookName(String str) {
        super.setBookName(str);
    }

    @Override
    public void setBookPath(String str) {
        // Exceptions from the base setter are printed and not rethrown.
        try {
            super.setBookPath(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBookStyleEnabled(boolean z) {
        super.setBookStyleEnabled(z);
    }

    @Override
    public void setBookmarkListener(BookmarkListener bookmarkListener) {
        super.setBookmarkListener(bookmarkListener);
    }

    @Override
    public void setClickListener(ClickListener clickListener) {
        super.setClickListener(clickListener);
    }

    @Override
    public void setContentListener(BookStateCollector contentListener) {
        super.setContentListener(contentListener);
    }

    @Override
    public void setContentProvider(ContentProvider contentProvider) {
        super.setContentProvider(contentProvider);
    }

    @Override
    public void setContinuousCurling(boolean continuousCurling) {
        super.setContinuousCurling(continuousCurling);
    }

    @Override
    public void setCurlQuality(double curlQuality) {
        super.setCurlQuality(curlQuality);
    }

    @Override
    public void setCustomDrawCaret(boolean z) {
        super.setCustomDrawCaret(z);
    }

    @Override
    public void setCustomDrawHighlight(boolean z) {
        super.setCustomDrawHighlight(z);
    }

    @Override
    public void setDirectRead(boolean directRead) {
        super.setDirectRead(directRead);
    }

    @Override
    public void setDoublePagedForLandscape(boolean z) {
        super.setDoublePagedForLandscape(z);
    }

    @Override
    public void setDrawingHighlightOnFront(boolean z) {
        super.setDrawingHighlightOnFront(z);
    }

    @Override
    public void setExtractText(boolean bool) {
        super.setExtractText(bool);
    }

    @Override
    public void setFingerTractionForSlide(boolean z) {
        super.setFingerTractionForSlide(z);
    }

    @Override
    public void setFontName(final String fontName) {
        super.setFontName(fontName);
    }

    @Override
    public void setFontSize(int i) {
        super.setFontSize(i);
    }

    @Override
    public void setFontUnit(String str) {
        super.setFontUnit(str);
    }

    @Override
    public void setForegroundColor(int i) {
        super.setForegroundColor(i);
    }

    @Override
    public void setFullSearch(boolean fullSearch) {
        super.setFullSearch(fullSearch);
    }

    @Override
    public void setGlobalOffset(boolean z) {
        super.setGlobalOffset(z);
    }

    @Override
    public void setGlobalPagination(boolean z) {
        super.setGlobalPagination(z);
    }

    @Override
    public void setHapticFeedback(boolean hapticFeedback) {
        super.setHapticFeedback(hapticFeedback);
    }

    @Override
    public void setHighlightListener(HighlightListener highlightListener) {
        super.setHighlightListener(highlightListener);
    }

    @Override
    public void setHorizontalGapRatio(double horizontalGapRatio) {
        super.setHorizontalGapRatio(horizontalGapRatio);
    }

    @Override
    public void setImmersiveMode(boolean immersiveMode) {
        super.setImmersiveMode(immersiveMode);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
    }

    @Override
    public void setLicenseKey(String str) {
        super.setLicenseKey(str);
    }

    @Override
    public void setLineSpacing(int lineSpacing) {
        super.setLineSpacing(lineSpacing);
    }

    @Override
    public void setLongClickEnabled(boolean longClickEnabled) {
        super.setLongClickEnabled(longClickEnabled);
    }

    @Override
    public void setMaxSizeForBackground(int maxSizeForBackground) {
        super.setMaxSizeForBackground(maxSizeForBackground);
    }

    @Override
    public void setMediaOverlayListener(MediaOverlayListener mediaOverlayListener) {
        super.setMediaOverlayListener(mediaOverlayListener);
    }

    @Override
    public void setNavigationAreaWidthRatio(float f) {
        super.setNavigationAreaWidthRatio(f);
    }

    @Override
    public void setPageMovedListener(PageMovedListener pageMovedListener) {
        super.setPageMovedListener(pageMovedListener);
    }

    @Override
    public void setPageTransition(PageTurnEffect pageTransition) {
        super.setPageTransition(pageTransition);
    }

    @Override
    public void setPagesCenterImage(Bitmap bitmap) {
        super.setPagesCenterImage(bitmap);
    }

    @Override
    public void setPagesStackImage(Bitmap bitmap) {
        super.setPagesStackImage(bitmap);
    }

    @Override
    public void setPagingListener(TextProvider paginationDataProvider) {
        super.setPagingListener(paginationDataProvider);
    }

    @Override
    public void setRTL(boolean z) {
        super.setRTL(z);
    }

    @Override
    public void setRawTextRequired(boolean z) {
        super.setRawTextRequired(z);
    }

    @Override
    public void setRotationLocked(boolean z) {
        super.setRotationLocked(z);
    }

    @Override
    public void setScriptListener(ScriptListener javaScriptInterface) {
        super.setScriptListener(javaScriptInterface);
    }

    @Override
    public void setScrollMode(boolean z) {
        super.setScrollMode(z);
    }

    @Override
    public void setSearchListener(SearchListener searchListener) {
        super.setSearchListener(searchListener);
    }

    @Override
    public void setSelectionColor(int i) {
        super.setSelectionColor(i);
    }

    @Override
    public void setSelectionListener(ReaderHost selectionListener) {
        super.setSelectionListener(selectionListener);
    }

    @Override
    public void setSelectorColor(int i) {
        super.setSelectorColor(i);
    }

    @Override
    public void setSendingEventsToAudioEnabled(boolean z) {
        super.setSendingEventsToAudioEnabled(z);
    }

    @Override
    public void setSendingEventsToIFrameEnabled(boolean z) {
        super.setSendingEventsToIFrameEnabled(z);
    }

    @Override
    public void setSendingEventsToVideoEnabled(boolean z) {
        super.setSendingEventsToVideoEnabled(z);
    }

    @Override
    public void setSequenceBasedForMediaOverlay(boolean z) {
        super.setSequenceBasedForMediaOverlay(z);
    }

    @Override
    public void setSigilStyleEnabled(boolean z) {
        super.setSigilStyleEnabled(z);
    }

    @Override
    public void setStartPosition(double d) {
        super.setStartPosition(d);
    }

    @Override
    public void setStartPosition(PageData startPosition) {
        super.setStartPosition(startPosition);
    }

    public void setStartPositionInBook(float f) {
        super.setStartPositionInBook(f);
    }

    @Override
    public void setStartPositionInBook(double d) {
        super.setStartPositionInBook(d);
    }

    @Override
    public void setStateListener(StateListener stateListener) {
        super.setStateListener(stateListener);
    }

    @Override
    public void setSystemSelectionEnabled(boolean z) {
        super.setSystemSelectionEnabled(z);
    }

    @Override
    public void setTTSEnabled(boolean z) {
        super.setTTSEnabled(z);
    }

    @Override
    public void setTTSLanguage(Locale locale) {
        super.setTTSLanguage(locale);
    }

    @Override
    public void setTTSPitch(float f) {
        super.setTTSPitch(f);
    }

    @Override
    public void setTTSSpeedRate(float f) {
        super.setTTSSpeedRate(f);
    }

    @Override
    public void setUserSelectEnabled(boolean z) {
        super.setUserSelectEnabled(z);
    }

    @Override
    public void setVerticalGapRatio(double verticalGapRatio) {
        super.setVerticalGapRatio(verticalGapRatio);
    }

    @Override
    public void setVibrationEnabled(boolean z) {
        super.setVibrationEnabled(z);
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
        super.setVideoListener(videoListener);
    }

    public ReaderView(Context context) {
        super(context);
    }

    @Override
    public final void onBookLoaded() {
        isInitialized = true;
        // True only when a book is loaded and its toc has at least one entry.
        hasTableOfContents = book != null && book.toc.getCount() > 0;
    }

    /** Shows a highlight on the page it falls on. */
    @Override
    public final void markHighlight(TrackInfo highlight) {
        highlightRects(highlight);
    }

    @Override
    public final void gotoPosition(PageData position) {
        onStartPositionSet(position);
    }

    /** Loads the current chapter again and goes back to the same place in it. */
    @Override
    public final void reloadChapter() {
        animationMode = 64;
        loadChapter(getCurrentPageIndex(), true);
    }

    @Override
    public final boolean isVerticalWriting() {
        return book != null && book.verticalText;
    }

    @Override
    public final void loadChapter(int index) {
        loadChapter(index, true);
    }

    /** Plays the media overlay of the chapter on show from its first clip. */
    @Override
    public final void playMediaOverlay() {
        // Only the first controller for this chapter with a non-empty playlist plays, and nothing
        // happens if none matches.
        int chapter = getCurrentPageIndex();
        for (int i = 0; i < playbackList.size(); i++) {
            PlaybackController controller = (PlaybackController) playbackList.get(i);
            if (controller.index == chapter && !controller.playlist.isEmpty()) {
                controller.playItem((PageItem) controller.playlist.get(0));
                return;
            }
        }
    }

    /** Clears the selection and the search marks, and shows the content. */
    @Override
    public final void resetView() {
        clearSelection();
        resultShown = false;
        showContent();
    }

    @Override
    public final void stopTts() {
        // invalidate must be called on the UI thread. The ReaderTask with code 26 follows 300 ms
        // later.
        leftPageView.invalidate();
        rightPageView.invalidate();

        new Handler().postDelayed(new ReaderTask(this, 26), 300L);
    }



    /**
     * Releases the view's resources: the screen receiver, the main web view, every page view, the
     * containers, bitmaps, renderers and timers. A single outer catch covers the body, so an
     * exception in any step is printed and every later step is skipped.
     */
    @Override
    public final void updatePaging() {
        try {
            try {
                // The receiver has its own try so that a failed unregister does not skip the rest
                // of the teardown.
                if (screenReceiver != null) {
                    getContext().unregisterReceiver(screenReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ReaderWebView web = webView;

            if (isJsReady()) {
                // pauseMedia is queued on the main looper instead of running inline, so on the
                // main thread it runs after this method returns.
                new Handler(Looper.getMainLooper())
                        .postDelayed(this::pauseMedia, 0L);
            }

            if (webView != null) {
                webView.onPause();
                // With isVideoPending, chapter 0 is loaded instead of a blank page.
                if (isVideoPending) {
                    loadChapter(0, true);
                } else {
                    webView.loadUrl("about:blank");
                }
            }

            activeIndex = -1;

            if (idleTimer != null) {
                idleTimer.cancel();
                idleTimer = null;
            }

            if (pageViews != null) {
                for (int i = 0; i < pageViews.size(); i++) {
                    ReaderWebView wv = pageViews.get(i);
                    wv.onPause();
                    wv.loadUrl("about:blank");

                    // onPause is also called through reflection on android.webkit.WebView; any
                    // failure there is ignored and the view is still destroyed.
                    try {
                        Class.forName("android.webkit.WebView")
                                .getMethod("onPause")
                                .invoke(wv);
                    } catch (Exception ignored) {
                    }

                    // Child views are removed before destroy, and the list is cleared once the
                    // loop ends.
                    wv.removeAllViews();
                    wv.destroy();
                }
                pageViews.clear();
            }

            if (curlContainer != null) {
                curlContainer.removeAllViews();
            }

            if (footerContainer != null) {
                footerContainer.removeAllViews();
            }

            if (contentLayout != null) {
                contentLayout.removeAllViews();
            }

            if (contentProvider != null) {
                contentProvider = null;
            }

            if (contentReady && overlayController != null) {
                overlayController.stopPlayback();
            }

            if (!noAnimation) {
                unlockRotation();
            }

            if (analytics != null) {
                analytics.release();
            }

            // Each bitmap is recycled only when present and not yet recycled, and the fields keep
            // their references.
            if (pageBitmap != null && !pageBitmap.isRecycled()) {
                pageBitmap.recycle();
            }

            if (backBitmap != null && !backBitmap.isRecycled()) {
                backBitmap.recycle();
            }

            if (curlBitmap != null && !curlBitmap.isRecycled()) {
                curlBitmap.recycle();
            }

            if (emptyBackground != null && !emptyBackground.isRecycled()) {
                emptyBackground.recycle();
            }

            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }

            for (int j = 0; j < pageRenderers.size(); j++) {
                pageRenderers.get(j).stop();
            }

            pageRenderers.clear();

            animation = null;

            pendingLoads.clear();
            pendingLoads = null;

            if (pageTimer != null) {
                pageTimer.cancel();
            }
            pageTimer = null;

            if (locked) {
                if (pagingTimer != null) {
                    pagingTimer.cancel();
                }
                pagingTimer = null;
                selectionController.postDelayed(pagingEndRunnable, 1L);
            }

            if (contentLoader != null) {
                contentLoader.release();
                contentLoader = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
