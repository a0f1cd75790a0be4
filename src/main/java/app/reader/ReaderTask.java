/*
 * Runs one of many reader steps on a BaseBookView, picked by the action number, and is often
 * scheduled through Handler.postDelayed. Several actions chain into later steps. Action 7 sets up
 * the view and posts ReaderRunnable 8, action 10 lays out and posts action 0 to begin a flip, and
 * action 6 finishes a curl flip and posts a follow-up after a computed delay. Action 13 retries
 * paging until no spine item is left to retry, then updates the activity's page label and slider.
 * Most actions read and write reader fields directly, such as locked, chapterLoading and the
 * paging counters.
 */
package app.reader;

import android.content.IntentFilter;
import androidx.lifecycle.ViewModelKt;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.ReaderCallbacks;
import app.compat.CompatHelper;
import app.receiver.EpubErrorReceiver;
import databinding.ActivityReaderBinding;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;

import reader.tasks.CollectItemsCoroutine;
import reader.tasks.EmitPageNumberCoroutine;
import reader.tasks.PreloadPages;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class ReaderTask implements Runnable {

    public final int action;
    public final BaseBookView reader;

    public ReaderTask(BaseBookView reader, int action) {
        this.action = action;

        this.reader = reader;
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeForJs(String value) {
        // A null value is passed through as is, and String.format then prints it as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the ones added for quotes and line breaks are not
        // doubled again. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void run() {
        int kind = action;
        final BaseBookView r = reader;

        switch (kind) {
            case 0:
                // Any error from beginFlip is swallowed so the posted task does not throw into the
                // handler.
                try {
                    r.beginFlip();
                } catch (Exception ignored) {
                }
                break;
            case 1: // onSelectionChanged
                r.onSelectionChanged(r.pendingSelection);
                    break;
            case 2: // onSelectionChanged
                r.onSelectionChanged(r.pendingSelection);
                    break;
            case 3:
                r.setRotationState(LoadState.NORMAL);
                break;
            case 4:
                // When lastAnimMode is 8, controls are not restored and the left page's backdrop
                // stays shown.
                if (r.lastAnimMode != 8) {
                    r.restoreControls();
                    HighlightOverlayView lp = r.leftPageView;
                    lp.showBackdrop = false;
                    lp.invalidate();
                }
                break;
            case 5: {
                PageMovedListener gh = r.gestureHandler;
                // The index is read once and used for analytics, preloading and the page-number
                // emission below.
                int idx = (int) r.getCurrentPageIndex();
                ReaderActivity act =
                        ((ReaderCallbacks) gh).activity;

                // In read mode, logs a chapter_change event with the chapter index and page index.
                // It then launches PreloadPages for the book's id in the view model's scope.
                if (act.isReadMode) {
                    PageInformation info = act.currentPageInformation;

                    // A null currentPageInformation ends this task by throwing.
                    if (info == null) {
                        yc.i_2.V("currentPageInformation");
                        throw null;
                    }

                    String volStr2 = String.valueOf(info.chapterIndex);
                    act.logAnalyticsEvent(volStr2, String.valueOf(idx), "chapter_change");
                    Book book = act.book;
                    if(book != null) {
                        int chapterID = book.getBookId();
                        ReaderActivityViewModel vm = act.getViewModel();
                        vm.getClass();

                        yc.i_2.G(ViewModelKt.getViewModelScope(vm), null, 0, new PreloadPages(vm, chapterID, idx, null), 3);

                    }
                }

                // While paging is enabled and the view has a book with navigation points, those
                // points are collected in the view model. isPagingEnabled is then cleared so this
                // happens once until it is set again.
                if (act.isPagingEnabled) {
                    ReaderView rv = act.epubView;

                    if (rv != null) {
                        if (rv.getBook() != null) {
                            ReaderView rv2 = act.epubView;
                            if (rv2 == null) {
                                yc.i_2.V("rv");
                                throw null;
                            }

                            if (rv2.getNavPoints() != null) {
                                ReaderActivityViewModel vm = act.getViewModel();
                                ReaderView rv3 = act.epubView;
                                if (rv3 == null) {
                                    yc.i_2.V("rv");
                                    throw null;
                                }
                                PageList nav = rv3.getNavPoints();
                                yc.i_2.o("rv.navPoints", nav);
                                vm.getClass();
                                yc.i_2.G(ViewModelKt.getViewModelScope(vm), null, 0, new CollectItemsCoroutine(nav, vm, null), 3);
                            }

                        }
                    }

                    act.isPagingEnabled = false;
                }
                ReaderActivityViewModel vm = act.getViewModel();
                vm.getClass();
                // The page number is emitted on the IO dispatcher on every run, whatever the
                // branches above did.
                yc.i_2.G(ViewModelKt.getViewModelScope(vm), kotlinx.coroutines.Dispatchers.getIO(), 0, new EmitPageNumberCoroutine(vm, (int) idx, null), 2);

                r.isVideoPending = false;
                break;
            }
            case 6: {
                r.getCurrentPageIndex();
                r.curlView.getClass();
                r.isLastChapter();
                r.curlView.getClass();

                if (r.analytics != null) {
                    r.analytics.refresh();
                }

                ReaderWebView wv = r.webView;

                PageTurnEffect curl = PageTurnEffect.Curl;
                // When the web view has a pending scroll and continuous curling uses Curl, draws
                // page zoomCount - 1 into a preview bitmap for the web view.
                if (wv != null && wv.pendingScroll) {
                    if (r.continuousCurling) {
                        PageTurnEffect animMode = r.animationMode2;

                        if (animMode == curl) {
                            int prevIndex = wv.zoomCount - 1;

                            Bitmap.Config config2 = r.pageBitmapConfig;
                            Bitmap bmp = null;
                            int savedPage = r.currentPage;

                            boolean pageSet = false;
                            try {
                                // The index is used only if it lies inside the chapter. Otherwise
                                // no capture is taken.
                                if (prevIndex >= 0 && prevIndex < r.getNumberOfPagesInChapter()) {
                                    r.setCurrentPageIndex(prevIndex);
                                    pageSet = true;
                                }
                            } catch (Exception e3) {
                                e3.getMessage();
                            }

                            if (pageSet) {
                                try {
                                    // The bitmap is the container size times curlQuality, and the
                                    // canvas is scaled by the same factor so the whole container
                                    // fits. For example, 1080x1920 at 0.5 gives 540x960.
                                    int width = (int) (r.curlContainer.getWidth() * r.curlQuality);
                                    int height = (int) (r.curlContainer.getHeight() * r.curlQuality);
                                    Bitmap captured = Bitmap.createBitmap(width, height, config2);
                                    Canvas canvas = new Canvas(captured);
                                    canvas.scale((float) r.curlQuality, (float) r.curlQuality);
                                    r.curlContainer.draw(canvas);
                                    bmp = captured;
                                } catch (Exception ignored) {
                                } finally {
                                    // currentPage is restored in finally, whether or not drawing
                                    // succeeded.
                                    r.currentPage = savedPage;
                                }
                            }

                            if (bmp != null) {
                                // A mutable copy is stored as the web view's preview.
                                r.webView.previewBitmap = bmp.copy(config2, true);
                            }
                        }
                    }
                }
                r.prerenderCurlPages(r.currentPage);

                if (!r.noAnimation && !r.locked) {
                    r.unlockRotation();
                }

                r.flipping = false;
                r.isFlipping = false;
                // The follow-up delay is flipDelay, or pageSpacing when a redraw is pending or
                // initialized2 is set. It is doubled for any effect other than Curl. For example,
                // a flipDelay of 150 with Slide gives 300 ms.
                long delay = r.flipDelay;
                if (r.isRedrawPending || r.initialized2) {
                    delay = r.pageSpacing;
                }

                if (r.animationMode2 != curl) {
                    delay *= 2;
                }

                // initialized2 is cleared so it shortens or lengthens only this one delay.
                r.initialized2 = false;
                new Handler().postDelayed(new androidx.activity.e_2(26, this), delay);
                break;
            }
            case 7:
                r.getClass();
                try {
                    // Registers the internal-error broadcast receiver only once; later runs keep
                    // the stored receiver.
                    if (r.epubErrorReceiver == null) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.skytree.epub.SKYINTERNALERROR");
                        r.epubErrorReceiver = new EpubErrorReceiver(7, r);
                        r.getContext().registerReceiver(r.epubErrorReceiver, filter);
                    }

                    r.setHapticFeedbackEnabled(false);
                    int realWidth = r.getRealWidth();
                    int realHeight = r.getRealHeight();

                    double scale;
                    // Limits curlQuality so the longer screen side renders at no more than 1980
                    // pixels. A 2560-pixel side gives 1980/2560 ≈ 0.77. curlQuality is only ever
                    // lowered here.
                    if (Math.max(realWidth, realHeight) > 1980) {
                        scale = 1980.0 / Math.max(realWidth, realHeight);
                    } else {
                        scale = 1.0;
                    }

                    if (r.curlQuality > scale) {
                        r.curlQuality = scale;
                    }

                    r.compatHelper = new CompatHelper(r, r);

                    // With animations turned off, rotation is locked during setup.
                    if (r.noAnimation) {
                        r.lockRotation();
                    }
                    r.curlView.setBackgroundColor(r.backgroundColor);

                    // Replaces this thread's StrictMode policy with one built only to permit
                    // network access.
                    StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
                    StrictMode.setThreadPolicy(newPolicy);
                    r.updateLayout2();
                    // Hides the left arrow and image overlay when arrows are not to be shown.
                    if (!r.isArrowVisible()) {
                        r.leftArrow.setVisibility(View.INVISIBLE);
                        r.imageOverlay.setVisibility(View.INVISIBLE);
                    }

                    r.layoutDelay *= 1;
                    // Schedules ReaderRunnable action 8 after layoutDelay. An exception earlier in
                    // setup skips this post silently.
                    new Handler().postDelayed(new ReaderRunnable(r, 8), r.layoutDelay);
                } catch (Exception ignored) {
                }
                break;
            case 8:
                r.getClass();
                return;
            case 9:
                r.isChapterJump = false;
                break;
            case 10: {
                r.getClass();
                // Records when the animation started, before layout is updated.
                r.webView.animStartTime = System.currentTimeMillis();

                int osVersion = r.getOSVersion();
                if (!r.isArrowVisible()) {
                    r.leftArrow.setVisibility(View.INVISIBLE);
                    r.imageOverlay.setVisibility(View.INVISIBLE);
                }
                r.updateLayout2();
                // On OS version 19 or later, action 0 (beginFlip) is posted after layoutDelay.
                // Older versions start TTS at once instead.
                if (osVersion >= 19) {
                    new Handler().postDelayed(new ReaderTask(r, 0), r.layoutDelay);
                } else {
                    r.startTts();
                }
                break;
            }
            case 11: {
                // Marks the chapter as loading and remembers its index, then loads that spine
                // item's URL into backPage. targetChapterIndex must be inside spineItems or get()
                // throws.
                r.chapterLoading = true;
                r.lastIndex = r.targetChapterIndex;

                SpineItem item = (SpineItem) r.book.spineItems.get(r.targetChapterIndex);

                r.backPage.loadUrl(item.url);
                break;
            }
            case 12: {
                // Runs only while locked. It stores the height of all pages before the current one
                // in cachedPagesBefore, unlocks, and checks for chapters still without pages.
                if (r.locked) {
                    if (r.pageController != null) {
                        int idx4 = r.getCurrentPageIndex();

                        int total = 0;
                        // Sums the heights of the pages before the current index. For example,
                        // index 3 with heights 800, 800 and 600 gives 2200.
                        for (int i = 0; i < idx4; i++) {
                            int height = r.getPageHeightResolved(r.getPageView(i));
                            total += height;
                        }

                        r.cachedPagesBefore = total;

                        r.pageController.getClass();
                    }

                    r.locked = false;
                    r.chapterLoading = false;

                    if (!r.noAnimation) {
                        r.unlockRotation();
                    }

                    r.collectUnpagedChapters();

                    // Restarts the paging scan while empty pages remain, up to 10 times in a row.
                    // When none remain, or after the tenth retry, the counter goes back to 0.
                    if (r.emptyPages.size() != 0 && r.emptyRetryCount < 10) {
                        r.emptyRetryCount += 1;
                        r.startPagingScan();

                    } else {
                        r.emptyRetryCount = 0;
                    }
                }
            }
            break;
            case 13: {
                int initialAttempts = r.pagingAttempts;

                // Finds the first spine item not in state 2. Below maxPagingAttempts it reposts
                // pagingTask after pagingRetryDelay and returns. At that limit it resets
                // pagingAttempts and, if scans remain, restarts a full scan. Only an item whose
                // scans are used up lets the loop continue to the next item.
                for (int i = 0; i < r.book.spineItems.size(); i++) {
                    SpineItem item2 = (SpineItem) r.book.spineItems.get(i);
                    if (item2.state != 2) {
                        int attempts = r.pagingAttempts;

                        if (attempts < r.maxPagingAttempts) {
                            r.pagingAttempts++;
                            r.selectionController.postDelayed(r.pagingTask, r.pagingRetryDelay);
                        } else {
                            r.pagingAttempts = 0;
                            int scans = r.scanAttempts;
                            if (scans < r.maxScanAttempts) {
                                r.scanAttempts++;
                                if (!r.isPreloadEnabled) {
                                    // With preload disabled the scan is still counted, but nothing
                                    // restarts.
                                    return;
                                }
                                r.lockRotation();

                                // Items in state 1 go back to state 0 so the new scan processes
                                // them again.
                                for (int j = 0; j < r.book.spineItems.size(); j++) {
                                    SpineItem item3 = (SpineItem) r.book.spineItems.get(j);
                                    if (item3.state == 1) {
                                        item3.state = 0;
                                    }
                                }

                                r.pageTimer = new Timer();
                                PlayerTask checkTask = new PlayerTask(r, 4);
                                // The PlayerTask check starts after 100 ms and repeats every 500
                                // ms.
                                r.pageTimer.schedule(checkTask, 100, 500);

                                r.pagingPending = false;
                                r.pendingRestore = true;
                            } else {
                                continue;
                            }
                        }
                        // Every retry path ends the task here. The completion steps below run only
                        // when no item is left to retry.
                        return;
                    }
                }
                // Completion resets both counters, draws pending search highlights once and
                // releases the lock as action 12 does.
                r.pagingAttempts = 0;
                r.scanAttempts = 0;

                if (!r.noAnimation) {
                    r.unlockRotation();
                }

                if (r.searchPending) {
                    r.highlightSearchResults();
                    r.searchPending = false;
                }

                if (r.locked) {
                    if (r.pageController != null) {
                        int idx5 = r.getCurrentPageIndex();

                        int total = 0;
                        for (int i = 0; i < idx5; i++) {
                            int height = r.getPageHeightResolved(r.getPageView(i));
                            total += height;
                        }

                        r.cachedPagesBefore = total;
                        r.pageController.getClass();
                    }

                    r.locked = false;
                    r.chapterLoading = false;
                    if (!r.noAnimation) {
                        r.unlockRotation();
                    }
                }

                r.pendingRestore = false;
                r.loadAllReadyPages();

                // Updates the activity: unlocks orientation, clears the search item's action view
                // and shows the page position.
                if (r.pageController != null) {
                    ReaderCallbacks ac = (ReaderCallbacks) r.pageController;
                    ReaderActivity act2 = ac.activity;
                    act2.setOrientationLocked(false);
                    MenuItem searchItem = act2.menuItemSearch;
                    if (searchItem == null) {
                        yc.i_2.V("menuItemSearch");
                        throw null;
                    }
                    searchItem.setActionView((View) null);
                    ReaderView rv1 = act2.epubView;
                    if (rv1 == null) {
                        yc.i_2.V("rv");
                        throw null;
                    }
                    int mapping = rv1.getPageIndexInChapter();

                    // The page number is 1-based across the book. For example, index 4 in a
                    // chapter with 120 pages before it shows 125.
                    int page = mapping + 1;
                    BaseBookView rv4 = ac.activity.epubView;
                    if (rv4 == null) {
                        yc.i_2.V("rv");
                        throw null;
                    }

                    int book = rv4.getNumberOfPagesBeforeCurrentChapter();
                    int totalPage = book + page;
                    ActivityReaderBinding b = act2.binding;
                    if (b == null) {
                        yc.i_2.V("binding");
                        throw null;
                    }
                    b.messageText.setText(String.valueOf(totalPage));
                    String suffix = act2.getString(R.string.page);
                    ReaderView rv5 = act2.epubView;
                    if (rv5 == null) {
                        yc.i_2.V("rv");
                        throw null;
                    }
                    int total = rv5.getNumberOfPagesInBook();

                    ReaderView rv7 = act2.epubView;
                    if (rv7 == null) {
                        yc.i_2.V("rv");
                        throw null;
                    }
                    int chapter = rv7.getChapterIndex() + 1;
                    String suffix2 = act2.getString(R.string.chapter);
                    // The label puts the page number, page word and book total on the first line.
                    // The chapter number and chapter word go on the next line, with both words
                    // from string resources.
                    String hold = totalPage + "." + suffix +
                    "/" + total +
                    "\n" + chapter + "." +
                    suffix2;
                    ActivityReaderBinding b2 = act2.binding;
                    if (b2 == null) {
                    yc.i_2.V("binding");
                    throw null;
                }
                    b2.stubUiOptions.textPageInfo.setText(hold);
                    ReaderView rv9 = act2.epubView;
                    if (rv9 == null) {
                    yc.i_2.V("rv");
                    throw null;
                }
                    // The slider spans the book's page count and sits at totalPage - 1, which is
                    // 0-based again.
                    ReaderActivity.updateSliderRange(act2, rv9.getNumberOfPagesInBook(), (float) totalPage - 1);
                }
            }
            break;
            case 14: {
                // Moves the current web view into marginLayoutD. Any view already there is first
                // moved to marginLayoutB.
                ReaderWebView wvref = r.webView;
                //시스템 버전와 설정에 따라 하드웨어 가속처리여부를 설정
                int version = r.getWebViewVersion();
                if (wvref != null) {
                    if (r.marginLayoutD.getChildCount() > 0) {
                        ReaderWebView oldwv = (ReaderWebView) r.marginLayoutD.getChildAt(0);
                        r.marginLayoutD.removeAllViews();

                        r.marginLayoutB.addView(oldwv);
                    }
                    ((ViewGroup) wvref.getParent()).removeView(wvref);
                    r.marginLayoutD.addView(wvref);
                r.marginLayoutD.invalidate();
                    wvref.postInvalidate();

                    // For web view version 44 and up, the layer is software when
                    // hardwareAccelerated is true and hardware when it is false.
                    if (version >= 44) { //4.4 이상
                        if (r.hardwareAccelerated) {
                            wvref.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        } else {
                            wvref.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                    }
                }
                StateListener sl = r.stateListener;
                if (sl != null) {
                    ((ReaderCallbacks) sl).onStateChanged(LoadState.NORMAL);
                }

                long pageDuration = r.getPageDuration(r.webView);
                r.contentLayout.invalidate();

                // Right-to-left paging, or OS version 18 and below, shows page 0 first.
                if (r.isRightToLeftPaging() || r.getOSVersion() <= 18) {
                    r.displayPage(0);
                }

                ((ArrayList) r.pageMap.items).clear(); //이전 기록 삭제
                if (r.isRightToLeftPaging()) {
                    r.computeTransitionDelay(pageDuration);
                }
                long delay = r.computeTransitionDelay(pageDuration);

                int idx1 = r.getCurrentPageIndex();
                boolean hasProgress = false;
                HighlightListener hl = r.highlightListener;

                if (hl != null) {
                    JsonNodeStack result = ((ReaderCallbacks) hl).loadHighlights(idx1);

                    if (result.size() != 0) {
                        hasProgress = true;
                    }
                }


                // If the highlight listener returns any highlights for the current page, or
                // animationMode is 16, ReaderRunnable 14 runs after the computed delay. Mode 8
                // runs action 15 after 200 ms instead.
                if (hasProgress || r.animationMode == 16) {
                    new Handler().postDelayed(new ReaderRunnable(r, 14), delay);
                } else if (r.animationMode == 8) {
                    new Handler().postDelayed(new ReaderRunnable(r, 15), 200L);
                } else {
                    r.onPageLoaded(); // the swapped-in chapter's page step (updateLayout, declared nowhere; animationMode 8/16 are its navigations)
                }
                r.chapterLoaded = false;
            break;
            }
            case 15:
                break;
            case 16:
                r.contentLayout.invalidate();
                break;
            case 17: {

                r.isAtLeastKitKat();
                // Resets the match counter so this search numbers its results from 1.
                r.searchCount = 0;

                // Before KitKat there is no evaluateJavascript. The search runs through
                // chapterLoader.evaluate, and this thread waits up to 2 seconds on renderLatch
                // before reading chapterLoader.result.
                if (!r.isAtLeastKitKat()) {
                    // The findAll argument is r.fontFamily, escaped for a single-quoted string.
                    String js = String.format(Locale.US, "findAll('%s')", escapeForJs(r.fontFamily));
                    r.chapterLoader.evaluate(js);
                    try {
                        r.renderLatch.await(2000, TimeUnit.MILLISECONDS);
                    } catch (Exception ignored) {
                    }
                    ArrayList<SearchResult> resultList = r.parseSearchResults(r.chapterLoader.result);
                    if (resultList != null) {
                        for (int i = 0; i < resultList.size(); ++i) {
                            SearchResult pid = (SearchResult) resultList.get(i);
                            if (r.searchListener != null && pid != null && !pid.tag.toLowerCase().equals("html") && !pid.tag.toLowerCase().equals("body")) {
                                pid.matchIndex = ++r.searchCount;
                                SearchListener sl2 = r.searchListener;
                                ((ReaderCallbacks) sl2).onSectionChanged(pid);
                            }
                        }
                    }
                    SearchResult sfrinfo = r.createSearchFinishedResult();
                    if (r.searchListener != null) {
                        SearchListener sl3 = r.searchListener;
                        ((ReaderCallbacks) sl3).onSectionChanged(sfrinfo);
                    }
                } else { //4.4이상
                    String js = String.format(Locale.US, "findAll('%s')", escapeForJs(r.fontFamily));
                    // On KitKat and later the call runs asynchronously. JsResultCallback2 kind 2
                    // then reports the matches and the finished marker.
                    r.frontPage.evaluateJavascript(js, new JsResultCallback2(r, 2));
                }
                break;
            }
            case 18:
                // Web view versions below 44 also need an explicit invalidate after reordering
                // children.
                r.contentLayout.bringChildToFront(r.curlContainer);
                if (r.getWebViewVersion() < 44)
                    r.contentLayout.invalidate();
                break;
            case 19:
                r.contentLayout.bringChildToFront(r.curlView);
                if (r.getWebViewVersion() < 44) {
                    r.invalidate();
                    r.contentLayout.invalidate();
                }
                break;
            case 20:
                // postInvalidate can be called off the UI thread. Action 21 uses invalidate and so
                // needs the UI thread.
                r.leftPageView.postInvalidate();
                r.rightPageView.postInvalidate();
                r.stopTts();
                break;
            case 21:
                r.leftPageView.invalidate();
                r.rightPageView.invalidate();
                r.stopTts();
                break;
            case 22:
                r.analytics.refresh();
                r.prerenderCurlPages(r.currentPage);
                r.updateCurrentPage();
                break;
            case 23:
                // startPageTurn
                r.getClass();
                r.startPageTurn();
                break;
            case 24:
                // startAutoTurn
                r.getClass();
                r.nextPageAnimated();
                break;
            case 25: {
                // Reads the selection anchor offsets, then notifies the click listener that the
                // anchors changed.
                ReaderCallbacks listener = (ReaderCallbacks) r.clickListener;
                r.getLeftOffset(r.anchorStart);
                r.getTopOffset(r.anchorEnd);
                listener.onAnchorsUpdated();
                break;
            }
            case 26:
                r.analytics.refresh();
                r.prerenderCurlPages(r.currentPage);
                r.updateCurrentPage();
                break;
            case 27: {
                r.getClass();
                break;
            }
            case 28: {
                ReaderCallbacks listener = (ReaderCallbacks) r.clickListener;
                r.getLeftOffset(r.anchorStart);
                r.getTopOffset(r.anchorEnd);
                listener.onAnchorsUpdated();
                break;
            }
            default: {
                // Any unlisted action resizes the content layout and posts a DelayedAction after 4
                // seconds.
                r.resizeToContent(r.contentLayout, 1, r.pageCurlSize);
                new Handler().postDelayed(new DelayedAction(0, this), 4000L);
            }
        }
    }
}
