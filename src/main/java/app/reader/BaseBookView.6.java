package app.reader;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cache.AnalyticsSupplier;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import search.SearchResultHandler;
import util.WebViewSetup;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
    public int fontSize;
    public int searchCount;
    public String fontFamily;
    public int loadedPageCount;
    public boolean searchCancelled;
    public boolean globalPagination;
    public boolean locked;
    public Timer pageTimer;
    public boolean isRendering;
    public BookContent contentProvider;
    public Timer delayedTimer;
    public CountDownLatch loadLatch;
    public MediaOverlayItem pendingMediaOverlayItem;
    public PageChangeListener pageChangeListener;
    public LinkListener linkListener;
    public SearchListener searchListener;
    public StateListener stateListener;
    public PageClickListener clickListener;
    public LoadState animationState;
    public PageInformation pageInfo;
    public boolean isRedrawPending;
    public int animationMode;
    public boolean isFlipping;
    public double lastScale;
    public PageData pageSource;
    public double pagePositionRatio;
    public int currentPage;
    public String chapterUrl;
    public PageTurnEffect animationMode2;
    public EpubParser book;
    public boolean flipping;
    public int bookId;
    public int lineCount;
    public boolean isReloading;
    public final Bitmap.Config pageBitmapConfig;
    public double horizontalGapRatio;
    public double heightRatio;
    public double marginTopRatio;
    public final AnalyticsSupplier pageCache;
    public boolean doublePaged;
    public String baseDirectory;
    public boolean useRawSize;
    public int backgroundColor;
    public int foregroundColor;
    public int fontSize2;
    public String fontName;
    public int lineSpacing;
    public ArrayList pageRecords;
    public boolean componentsInitialized;
    public MediaOverlayListener mediaOverlayListener;
    public TtsReader ttsReader;
    public final ArrayList pageRenderers;
    public final ArrayList pageSlots;
    public double curlQuality;
    public boolean contentReady;
    public final ArrayList cachedParams;
    public boolean pagingInitializing;
    public boolean fixedLayout;
    public boolean isPageTurning;
    public boolean loaded;
    public boolean sendingEventsToAudioEnabled;
    public boolean hardwareAccelerated;
    public int cpuSpeed;
    public boolean dragging;
    public boolean dragMode;
    public boolean isInitialized;
    public Locale ttsLanguage;
    public float ttsPitch;
    public float ttsSpeedRate;
    public boolean sharedWebViewInit;
    public boolean needsLayout;
    public ReaderWebView nextPageView;
    public final ArrayList correctionHistory;
    public int lastPageIndex;
    public int scanStartPage;
    public double lastScanScale;
    public int lastScanSize;
    public final ReaderHandler handler;
    public RelativeLayout contentLayout;
    public RelativeLayout curlContainer;
    public HighlightOverlayView leftPageView;
    public HighlightOverlayView rightPageView;
    public View topBar;
    public View bottomBar;
    public JsEvaluator javascriptBridge;
    public ReaderWebView webView;
    public RelativeLayout footerContainer;
    public RelativeLayout currentPageContainer;
    public PageView curlView;
    public TextView pageNumberView;

    public final void setForeGround(ReaderWebView webView, int foreGround) {



        String command;
        if (foreGround >= 0) {
            command = "restoreForegroundColor()";
        } else {
            this.foregroundColor = foreGround;

            Locale locale = Locale.US;
            command = String.format(locale, "setForegroundColor('%s')",
                    String.format(locale, "%06x", foreGround & 0xFFFFFF));
        }
        runJavascript(webView, command);
    }


    public final Highlight2 createPageParams() {
        Highlight2 params = new Highlight2();
        params.bookId = bookId;
        params.fontName = fontName;
        if (params.fontName.contains("Book Fonts")) {
            params.fontName = "";
        }
        params.fontSize = fontSize2;
        if (dragMode) {
            params.fontSize *= 100;
        }
        params.lineSpacing = lineSpacing;
        params.isPortrait = isPortrait();

        params.heightRatio = heightRatio;
        params.horizontalGapRatio = horizontalGapRatio;
        params.doublePaged = doublePaged;
        params.width = contentLayout.getWidth();
        params.height = contentLayout.getHeight();
        return params;
    }

    public final ReaderWebView createWebView() {
        ReaderWebView readerWebView = new ReaderWebView(getContext());
        readerWebView.pageIndex = -1;
        readerWebView.animStartTime = 0;
        readerWebView.animEndTime = 0;
        readerWebView.zoomCount = -1;
        readerWebView.setBackgroundColor(0);
        readerWebView.setId(101);
        readerWebView.getSettings().setJavaScriptEnabled(true);
        ReaderChromeClient webChromeClient = new ReaderChromeClient(this);
        readerWebView.setWebChromeClient(webChromeClient);
        ReaderWebViewClient webViewClient = new ReaderWebViewClient(this, 0);
        readerWebView.setWebViewClient(webViewClient);
        JsEvaluator iDPF = javascriptBridge;
        readerWebView.addJavascriptInterface(iDPF, "GJI");
        readerWebView.setScrollBarStyle(ReaderWebView.SCROLLBARS_INSIDE_OVERLAY);
        readerWebView.setScrollbarFadingEnabled(true);
        readerWebView.reader = this;
        readerWebView.setFocusable(false);

        if (!isInitialized) {
            readerWebView.setLongClickable(false);
        } else {
            readerWebView.setLongClickable(true);
        }
        readerWebView.setFocusableInTouchMode(false);
        readerWebView.setVerticalScrollBarEnabled(false);
        readerWebView.setHorizontalScrollBarEnabled(false);
        readerWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        readerWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        readerWebView.getSettings().setDomStorageEnabled(true);
        readerWebView.getSettings().setAllowFileAccess(true);

        readerWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        readerWebView.getSettings().setDomStorageEnabled(true);
        readerWebView.getSettings().setAppCacheEnabled(true);
        readerWebView.getSettings().setDatabaseEnabled(true);
        readerWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        readerWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        PageLongClickListener onLongClickListener = new PageLongClickListener(this);
        readerWebView.setOnLongClickListener(onLongClickListener);

        readerWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        readerWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (getOSVersion() >= Build.VERSION_CODES.O) {
            WebViewSetup.applyApi26Defaults(readerWebView);
            WebViewSetup.applyApi26Features(readerWebView);
        }

        readerWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        if (getOSVersion() >= Build.VERSION_CODES.KITKAT) {
            setOverviewMode(readerWebView, false);
        } else {
            setOverviewMode(readerWebView, true);
        }
        return readerWebView;
    }

    public int getPageIndexForMediaOverlay() {

        return this.currentPage;

    }

    public double getPageFactorCorrectRatio() {
        double factor = 1.0;
        getDPF();

        getBookLayout();
        ArrayList list = correctionHistory;
        if (list.size() > 0) {
            android.support.v4.media.b_2.t(list.get(0));
            getModelName();
            getDeviceName();
            throw null;
        }
        if (factor == 1.0) {
            double initialScale = webView.initialScale;
            if (initialScale < 1.1d && initialScale > 0.99d) {
                factor = initialScale;
            }
        }
        return factor;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRotationState(LoadState.ROTATING);
        isRedrawPending = true;
        needsLayout = true;
    }

    public final boolean containsMedia(String html) {
        if (html != null) {
            html.isEmpty();
        }
        String lower = html.toLowerCase();
        return lower.contains("iframe") && !isPageTurning
                || lower.contains("video") && !loaded
                || lower.contains("audio") && !sendingEventsToAudioEnabled;
    }
//**************************************tts***************************************************/

    public String getTextInPage() {
        String data = "";
        String result = evaluateJsSync("getTextInPage()");
        if ((result.length() != 0) && (!result.isEmpty())) {
            data = result;
        }
        return data;
    }

    public String getTextInBody() {
        String data = "";
        String result = evaluateJsSync("getTextInBody()");
        if ((result.length() != 0) && (!result.isEmpty())) {
            data = result;
        }
        return data;
    }

    public Locale getTTSLocale() {
        return ttsLanguage;
    }

    public float getTTSSpeedRate() {
        return ttsSpeedRate;
    }

    public float getTtsPitch() {
        return ttsPitch;
    }

    public MediaPlayer getTTSMediaPlayer() {
        return ttsReader != null ? ttsReader.mediaPlayer : null;
    }

    public PageInformation getPageInformationForMediaOverlay() {

        return this.pageInfo;
    }


    public PageInformation getPageInformation() {

        PageInformation pageInfo = new PageInformation();
        pageInfo.bookId = bookId;
        pageInfo.chapterIndex = getCurrentPageIndex();
        pageInfo.pageIndex = currentPage;
        pageInfo.chapterTitle = book.getTitle(getCurrentPageIndex());
        pageInfo.numberOfChapters = book.spineItems.size();
        pageInfo.numberOfPagesInChapter = fontSize;
        pageInfo.pagePositionInBook = (getCurrentPageIndex() + (double) currentPage / fontSize) / pageInfo.numberOfChapters;
        pageInfo.pagePositionInChapter = currentPage / (double) fontSize;
        this.pageInfo = pageInfo;

        if (((PagedBookView) this).globalPagination && !locked) {
            pageInfo.pageIndexInBook = getPageIndexInBook();
            pageInfo.numberOfPagesInBook = getNumberOfPagesInBook();
        }

        return pageInfo;
    }


    public int getWebViewVersion() {
        try {

            String version = webView.getSettings().getUserAgentString();
            int index = version.indexOf("Chrome");
            return Integer.parseInt(version.substring(index + 7, index + 9));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public double getScanScale() {


        int pageIndex = getCurrentPageIndex();
        while (true) {
            if (pageIndex <= 0) {
                pageIndex = -1;
                break;
            }
            if (getPageHeightByIndex(pageIndex) > 5) {
                break;
            }
            pageIndex--;
        }

        for (int delta2 = getCurrentPageIndex(); delta2 < book.spineItems.size(); delta2++) {
            if (getPageHeightByIndex(delta2) > 5) {
                pageIndex = delta2;
                break;
            }
        }

        if (pageIndex == -1) {
            pageIndex = getCurrentPageIndex();
        }

        Highlight2 params = createPageParams();
        params.chapterIndex = pageIndex;
        int scanCurrentPage = getPageHeightFromCache(params);
        if (scanCurrentPage <= 0) {
            if (scanStartPage == -1) {
                scanStartPage = pageIndex;
            }
            return lastScanScale;
        }
        pageIndex = ((SpineItem) book.spineItems.get(pageIndex)).cachedSize.height;
        if (scanCurrentPage == pageIndex) {
            return 1.0;
        }
        if (pageIndex < lastScanSize) {
            return lastScanScale;
        }
        double result = pageIndex != 0 ? scanCurrentPage / (double) pageIndex : 1.0;
        lastScanSize = pageIndex;
        return result;
    }

    public int getStartIndexInPage() {
        String data = "";
        String command = String.format(Locale.US, "getStartIndexInPage()");
        do {
            data = evaluateScript(30, command);
        } while ((data == null) || (data.isEmpty()));

        if (data.isEmpty()) {
            return -1;
        }
        double value = Double.parseDouble(data);
        return (int) value;
    }

    public ArrayList getSpine() {
        return book.spineItems;
    }

    public final void highlightSearchResults() {
        try {
            if (searchCancelled) {
                return;
            }
            if (loadedPageCount == book.spineItems.size()) {
                resetSearch();
                return;
            }
            searchCount = 0;
            SpineItem item = (SpineItem) book.spineItems.get(loadedPageCount);
            if (item == null) {
                return;
            }
            String source = item.content;
            if (source == null) {
                return;
            }


            ArrayList indexes = indexesOf(source, fontFamily);
            for (int i = 0; i < indexes.size(); i++) {
                int index = ((Integer) indexes.get(i)).intValue();
                searchCount += 1;

                SearchResult searchResult = new SearchResult();

                int startIndex = index - 50;
                if (startIndex < 0) {
                    startIndex = 0;
                }

                int endIndex = index + 50 > source.length() - 1 ? source.length() - 1 : index + 50;
                searchResult.text = source.substring(startIndex, endIndex);
                searchResult.nodePath = "";
                searchResult.nodeIndex = 0;
                searchResult.startOffset = index;
                searchResult.endOffset = (index + fontFamily.length() - 1);
                searchResult.chapterIndex = loadedPageCount;
                searchResult.chapterTitle = book.getTitle(loadedPageCount);
                searchResult.pageIndex = -1;

                book.spineItems.size();

                searchResult.resultIndex = searchCount;

                book.spineItems.size();
                if (searchListener != null) {
                    searchResult.resultIndex = (++searchCount);
                    ((SearchResultHandler) searchListener).addChapter(searchResult);
                }
            }

            SearchResult searchResult = createSearchFinishedResult();
            if (searchListener != null) {
                ((SearchResultHandler) searchListener).onSectionChanged(searchResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRealHeight() {
        return useRawSize ? getRawHeight() : getHeight();
    }

    public int getRawHeight() {
        Activity activity = (Activity) getContext();

        DisplayMetrics metrics = new DisplayMetrics();

        Display display = activity.getWindowManager().getDefaultDisplay();

        int displayHeight;
        try {
            // keeps the NoSuchMethodException handler compilable
            if (false) {
                throw new NoSuchMethodException();
            }
            display.getRealMetrics(metrics);
            displayHeight = metrics.heightPixels;
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
            displayHeight = 0;
        }

        return displayHeight;
    }

    public int getRawWidth() {
        Activity activity = (Activity) getContext();

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        int displayMetrics;
        try {
            // keeps the NoSuchMethodException handler compilable
            if (false) {
                throw new NoSuchMethodException();
            }
            display.getRealMetrics(metrics);
            displayMetrics = metrics.widthPixels;
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
            displayMetrics = 0;
        }

        return displayMetrics;
    }

    public int getRealWidth() {
        return useRawSize ? getRawWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    public final void setRotationState(LoadState state) {
        animationState = state;
        if (stateListener != null) {
            new Handler().post(new StateNotifier(this, state));
        }
    }

    public final boolean isPageRenderDue(ReaderWebView webView) {
        if (webView == null) {
            return false;
        }
        if (!webView.pendingScroll) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long elapsed = Math.abs(webView.animEndTime - currentTime);

        long delay = (long) ((double) webView.zoomCount / 50 * 1000.0);

        if (isLowEndDevice()) {
            delay = (long) (delay * 2.0);
        }

        return elapsed >= delay;
    }

    public int getPageIndexInChapter() {
        return this.currentPage;
    }

    public int getPageIndexInBook() {
        return getNumberOfPagesBeforeCurrentChapter() + this.currentPage;
    }

    public final void setCurrentPageIndex(int index) {
        isReloading = true;
        currentPage = index;

        int total = fontSize;
        if (total == 0) {
            fontSize = 1;
        }

        pagePositionRatio = index / (double) fontSize;

        if (webView != null) {
            scrollToPage(webView, currentPage);
            leftPageView.invalidate();
            rightPageView.invalidate();
        }
        isReloading = false;
    }

    public final void prerenderCurlPages(int pageToCenter) {

        if (webView == null)
            return;
        if (animationMode2 != PageTurnEffect.Curl)
            return;

        isRendering = true;
        int pageOffset = (isPagingVertical() || !flipping && !isFlipping && !isRedrawPending ? 2 : 1);
        pageCache.retainAround(pageToCenter, pageOffset);
        for (int sp = pageToCenter - pageOffset; sp <= pageToCenter + pageOffset; sp++) {
            try {
                if (animationMode2 == PageTurnEffect.Curl) {
                    int savedPage = currentPage;
                    if (sp >= 0 && sp < getPageCount() && pageCache.find(sp) == null) {
                        setCurrentPageIndex(sp);

                        Bitmap bmp = null;
                        try {
                            bmp = Bitmap.createBitmap(
                                    (int) (curlContainer.getWidth() * curlQuality),
                                    (int) (curlContainer.getHeight() * curlQuality),
                                    pageBitmapConfig);


                            Canvas c = new Canvas(bmp);
                            c.scale((float) curlQuality, (float) curlQuality);
                            curlContainer.draw(c);


                        } catch (Exception e) {
                            continue;
                        }

                        BitmapHolder pageBitmap = new BitmapHolder(sp, bmp);
                        ((Vector) pageCache.pages).add(pageBitmap);
                        currentPage = savedPage;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        setCurrentPageIndex(pageToCenter);
        isRendering = false;
    }

    public final Bitmap createBlankBitmap(int color) {
        Bitmap blank = null;
        try {
            int w = (int) (getRealWidth() * curlQuality);
            int h = (int) (getRealHeight() * curlQuality);
            blank = Bitmap.createBitmap(
                    w,
                    h,
                    pageBitmapConfig);
            blank.eraseColor(color);
        } catch (Exception e) {
        }
        return blank;
    }

    public final Bitmap getNextPageBitmap(boolean forceRefresh) {
        Bitmap bitmap = null;
        try {
            if (animationMode2 != PageTurnEffect.Curl)
                return null;
            if (getCurrentPageIndex() >= book.spineItems.size() - 1) {
                return null;
            }
            int nextIndex = getCurrentPageIndex() + 1;
            nextPageView = findPageView(nextIndex);
            if (nextPageView == null)
                return null;
            if (isPagingVertical()) {
                if (isPageRenderDue(nextPageView) || forceRefresh) {
                } else {
                    nextPageView.snapshot = buildPageBitmap();
                    return nextPageView.snapshot;
                }
            } else {
                if (isPageRenderDue(nextPageView)) {
                } else {
                    return buildPageBitmap();
                }
            }
            if (nextPageView.snapshot == null || nextPageView.snapshot.isRecycled()) {
                if (hasPageBitmap()) {
                    scrollToPage(nextPageView, 0);
                    nextPageView.invalidate();
                    nextPageView.postInvalidate();
                    currentPageContainer.invalidate();
                    footerContainer.invalidate();
                    bitmap = Bitmap.createBitmap((int) (curlContainer.getWidth() * curlQuality), (int) (curlContainer.getHeight() * curlQuality), pageBitmapConfig);
                    Canvas c = new Canvas(bitmap);
                    c.scale((float) curlQuality, (float) curlQuality);
                    footerContainer.draw(c);
                    nextPageView.snapshot = bitmap.copy(pageBitmapConfig, true);

                } else {
                    return buildPageBitmap();
                }
            } else {
                return nextPageView.snapshot;
            }
            int nextpage = nextPageView.pageIndex;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    public final String evaluateScript(int timeout, String command) {
        javascriptBridge.evaluate(toUtf8(command));

        try {
            loadLatch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
        return javascriptBridge.result;
    }

    public final void updateLayerType() {

        if (webView == null) {
            return;
        }

        if (hardwareAccelerated) {
            return;
        }

        if (getOSVersion() <= 10) {
            return;
        }

        fixedLayout = true;
        webView.setLayerType(!hardwareAccelerated ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void refreshPage() {

        goToPage(currentPage);

        startTimer();
    }

    public final com.bumptech.glide.manager.t_2 createRects(boolean minimal, int top, int start, int width, int height) {
        try {
            String result = evaluateJsSync(String.format(Locale.US, "getRects(%d,%d,%d,%d)",
                    top,
                    start,
                    width,
                    height));
            if ((result == null) || (result.isEmpty())) {
                return null;
            }
            return new com.bumptech.glide.manager.t_2(result, this, minimal);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String getSelectedText() {
        TouchTarget leftHandle = leftPageView.handles[0];
        TouchTarget rightHandle = leftPageView.handles[1];
        if (leftHandle == null || rightHandle == null) {
            return null;
        }
        if (leftHandle.enabled) {
            return getTextByIndexes(leftHandle.marginX, leftHandle.marginY, rightHandle.marginX, rightHandle.marginY);
        }
        return getTextByIndexes(rightHandle.marginX, rightHandle.marginY, leftHandle.marginX, leftHandle.marginY);
    }

    public final String getTextByIndexes(int start, int end, int index1, int index2) {
        return evaluateJsSync(String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", start,
                end,
                index1,
                index2));
    }

    public String getSelectedText2() {
        TouchTarget leftHandle = leftPageView.handles[0];
        TouchTarget rightHandle = leftPageView.handles[1];
        if (leftHandle == null || rightHandle == null) {
            return null;
        }
        if (leftHandle.enabled) {
            return getTextByIndexes(leftHandle.marginX, leftHandle.marginY, rightHandle.marginX, rightHandle.marginY + 1);
        }
        return getTextByIndexes(rightHandle.marginX, rightHandle.marginY, leftHandle.marginX, leftHandle.marginY + 1);
    }

    public final void cancelPageTimer() {
        if (delayedTimer != null) {
            delayedTimer.cancel();
        }
        delayedTimer = null;
    }

    public final Highlight2 findMatchingParams(Highlight2 o) {
        for (int i = 0; i < cachedParams.size(); i++) {
            final Highlight2 other = (Highlight2) cachedParams.get(i);
            boolean sameFontParams = other.bookId == o.bookId
                    && other.chapterIndex == o.chapterIndex
                    && other.fontName.equals(o.fontName)
                    && other.fontSize == o.fontSize
                    && other.lineSpacing == o.lineSpacing
                    && other.heightRatio == o.heightRatio
                    && other.horizontalGapRatio == o.horizontalGapRatio
                    && other.isPortrait == o.isPortrait
                    && other.doublePaged == o.doublePaged;
            boolean sameBoundParams = other.height == o.height && other.width == o.width;
            if (sameFontParams && sameBoundParams) {
                return other;
            }

        }
        return null;
    }

    public final void movePage2(boolean isForward) {

        int targetpage = curlView.currentIndex, countpage = getPageCount();
        if (isRightToLeftPaging()) {
            if (isPagingVertical()) {

                if (isForward) {
                    targetpage -= 3;
                    targetpage = countpage - targetpage - 1;
                    if (targetpage > getPageCount() - 1) {
                        animationMode = 0;
                        onDragEnd();
                        onPagingStart();
                        return;
                    }
                } else {
                    targetpage--;
                    targetpage = countpage - targetpage - 1;
                    if (targetpage < 0) {
                        animationMode = 2;
                        onDragEnd();
                        onPagingEnd();
                        return;
                    }
                }
            } else {
                targetpage--;
                if (isForward) {
                    targetpage = countpage - targetpage;
                    if (targetpage > getPageCount() - 1) {
                        animationMode = 0;
                        onDragEnd();
                        onPagingStart();
                        return;
                    }
                } else {
                    targetpage = countpage - 2 - targetpage;
                    if (targetpage < 0) {
                        animationMode = 2;
                        onDragEnd();
                        onPagingEnd();
                        return;
                    }
                }
            }
        } else {
            if (isPagingVertical()) {

                if (isForward) {
                    targetpage -= 3;
                    if (targetpage < 0) {
                        animationMode = 2;
                        onDragEnd();
                        onPagingEnd();
                        return;
                    }
                } else {
                    targetpage--;
                    if (targetpage > getPageCount() - 1) {
                        animationMode = 0;
                        onDragEnd();
                        onPagingStart();
                        return;
                    }
                }
            } else {
                if (isForward) {

                    targetpage -= 2;
                    if (targetpage < 0) {
                        animationMode = 2;
                        onDragEnd();
                        onPagingEnd();
                        return;
                    }
                } else {
                    if (targetpage > getPageCount() - 1) {
                        animationMode = 0;
                        onDragEnd();
                        onPagingStart();
                        return;
                    }
                }
            }
        }


        goToPage(targetpage);
    }

    public final void postMediaOverlayItem(MediaOverlayItem item) {
        if (mediaOverlayListener != null) {
            if (hasMediaOverlay()) {
                pendingMediaOverlayItem = item;
                handler.obtainMessage(1).sendToTarget();
            }
        }
    }

}
