package app.reader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Debug;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import content.PageAdapter;
import search.TextRange;
import tracking.SessionTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public abstract class BaseBookView extends RelativeLayout implements PageEventListener, WebViewListener, SelectionListener {
    public float scaleFactor;
    public Highlight pendingSelection;
    public String selectedText;
    public boolean chapterLoadRequested;
    public CountDownLatch loadLatch;
    public boolean ignoreNextClick;
    public CountDownLatch renderLatch;
    public PageSource pageSource;
    public SelectionHandler selectionHandler;
    public ChapterListener chapterListener;
    public ReaderDelegate readerDelegate;
    public AnnotationStore annotationStore;
    public Bitmap currentBitmap;
    public HighlightManager highlightManager;
    public Bitmap singlePageBitmap;
    public MediaListener mediaListener;
    public Bitmap doublePageBitmap;
    public ReaderCallback readerCallback;
    public boolean fontSizeChanged;
    public int pendingNavigation;
    public boolean settingsChanged;
    public int lastLoadedPage;
    public PageStateListener pageStateListener;
    public int targetPage;
    public String lastUrl;
    public PageTransition transition;
    public BookInfo book;
    public int chapterIndex;
    public double readingProgress;
    public String targetElementId;
    public Highlight targetHighlight;
    public final boolean fixedLayout;
    public double lineHeight;
    public double horizontalMargin;
    public double verticalMargin;
    public final SessionTracker sessionTracker;
    public boolean justifyText;
    public String fontPath;
    public String themeName;
    public int backgroundColor;
    public int fontSize;
    public String fontFamily;
    public int fontStyle;
    public boolean isClosing;
    public ArrayList bookmarks;
    public int totalPages;
    public double pageRatio;
    public PageTimer activeTimer;
    public final ArrayList pageTimers;
    public boolean autoPlay;
    public boolean useBackgroundColor;
    public boolean checkDeviceQuirks;
    public int tapCount;
    public String fontSizeUnit;
    public boolean nightMode;
    public boolean needsSoftwareLayer;
    public boolean hyphenation;
    public int pendingChapter;
    public boolean twoColumn;
    public int columnCount;
    public boolean fullScreen;
    public boolean showPageNumbers;
    public final double contentScaleX;
    public final double contentScaleY;
    public boolean selectionActive;
    public boolean selectionMode;
    public boolean pageTurning;
    public boolean customThemeApplied;
    public boolean customFontApplied;
    public boolean keepBackgroundColor;
    public final ArrayList webViewPool;
    public final int webViewPoolSize;
    public boolean footnoteLinkPending;
    public boolean mediaInterrupted;
    public double pageGap;
    public boolean pageShadow;
    public boolean pendingScrollRestore;
    public boolean curlCacheEnabled;
    public ArrayList clickEvents;
    public int cpuSpeed;
    public int cpuCores;
    public int cachedOsVersion;
    public boolean pageLoaded;
    public int lastNavigation;
    public boolean pendingFirstPageAction;
    public boolean deviceQuirk;
    public boolean searchActive;
    public boolean navigatedToEnd;
    public boolean orientationChanged;
    public int reloadDelay;
    public int scrollOffset;
    public int clickDelay;
    public double delayFactor;
    public int marginTop;
    public int baseRenderDelay;
    public RelativeLayout contentLayout;
    public CurlView curlView;
    public CurlView secondaryCurlView;
    public View overlayView;
    public RelativeLayout pageContainer;
    public TouchHandler touchHandler;
    public BookWebView webView;
    public RelativeLayout mediaLayout;
    public ImageView leftShadow;
    public ImageView rightShadow;
    public TextView statusText;

    // Delay in milliseconds before the page transition runs.
    public final long computeTransitionDelay(long requested) {
        int page = getPageIndex();
        PageSource source = pageSource;
        long delay;
        if (source == null || ((PageAdapter) source).getItem(page).getMediaCount() == 0) {
            if (twoColumn) {
                delay = 300L;
            } else {
                delay = 200L;
            }
            if (Debug.isDebuggerConnected()) {
                delay += 200L;
            }
        } else {
            delay = 250L;
            if (requested < 100L) {
                requested = 250L;
            }
            if (requested <= 200L || requested >= 600L) {
                delay = requested;
            }
            if (delay >= 600L && delay < 1000L) {
                delay = 600L;
            }
            if (delay >= 1000L) {
                delay = 1000L;
            }
        }
        int navigation = pendingNavigation;
        if (navigation == 8) {
            delay += 800L;
        }
        if (navigation == 16) {
            delay += 800L;
        }
        return (int) ((isSlowDevice() ? delay + 1000L : delay) * delayFactor);
    }

    public final boolean hasPageBitmap() {
        if (isTwoPage()) {
            return doublePageBitmap != null;
        }
        return singlePageBitmap != null;
    }

    public final void handleElementClick(String query) {
        try {
            if (query == null || query.isEmpty()) {
                new Handler().post(new ViewTask(this, 25));
            }
            String name = extractValue(query, "name=", "&source");
            String source = extractValue(query, "source=", "&mediaSource");
            String mediaSource = extractValue(query, "mediaSource=", "&hReference");
            String reference = extractValue(query, "hReference=", "&hasVideo");
            extractValue(query, "hasVideo=", "&hasFrame");
            extractValue(query, "hasFrame=", "&end");
            String tag = (name == null || name.isEmpty() ? "html" : name).toLowerCase();
            if (!ignoreNextClick && mediaListener != null) {
                boolean isVideo = tag.toLowerCase().contains("video");
                boolean isAudio = tag.toLowerCase().contains("audio");
                if (tag.toLowerCase().contains("video") || tag.toLowerCase().contains("audio")
                        || tag.toLowerCase().contains("iframe")) {
                    if (tag.toLowerCase().contains("video")) {
                        new Handler().post(new MediaTask(this, mediaSource, 0));
                        if (!isMediaEnabled("video")) {
                            pauseMedia();
                            mediaInterrupted = true;
                        }
                    }
                    if (tag.toLowerCase().contains("audio")) {
                        new Handler().post(new MediaTask(this, mediaSource, 1));
                    }
                    if (tag.toLowerCase().contains("iframe")) {
                        pauseMedia();
                        new Handler().postDelayed(new ViewTask(this, 29), 2000L);
                        new Handler().post(new MediaTask(this, source, 2));
                    }
                }
                boolean isImage;
                if (source != null && !source.isEmpty() && !source.contains("caret") && tag.contains("img")) {
                    new Handler().post(new MediaTask(this, source, 3));
                    isImage = true;
                } else {
                    isImage = false;
                }
                footnoteLinkPending = false;
                if (getOSVersion() >= 16 && getOSVersion() < 19 && reference != null && !reference.isEmpty()
                        && !reference.equalsIgnoreCase("undefined")) {
                    footnoteLinkPending = true;
                    pauseMedia();
                    openLink(reference);
                }
                if (reference != null && reference.contains("showFootnote")) {
                    String script = reference.replace("javascript", "");
                    if (!supportsEvaluateJavascript()) {
                        runScript(webView, script);
                    } else {
                        webView.evaluateJavascript(script, new ScriptResultCallback(this, 6));
                    }
                    return;
                }
                new Handler().postDelayed(new ViewTask(this, 27), clickDelay);
                if (!isImage && !isAudio && !isVideo && !selectionActive) {
                    new Handler().post(new ViewTask(this, 28));
                }
            }
            ignoreNextClick = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Bitmap copyPageBitmap(boolean left) {
        Bitmap bitmap = null;
        try {
            if (!curlCacheEnabled) {
                return null;
            }
            if (transition != PageTransition.Curl) {
                return null;
            }
            bitmap = Bitmap.createBitmap(isTwoPage() ? captureBitmap(left) : captureBitmap(left));
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

    public final void parseSelection(String query) {
        try {
            pendingSelection = new Highlight();
            if (query == null) {
                pendingSelection = null;
                return;
            }
            int startOffset = (int) Double.parseDouble(extractValue(query, "startOffset=", "&endIndex"));
            int endOffset = (int) Double.parseDouble(extractValue(query, "endOffset=", "&text"));
            String text = extractValue(query, "text=", "&endselection");
            Highlight selection = pendingSelection;
            selection.chapterIndex = chapterIndex;
            selection.pageIndex = getPageIndex();
            Highlight range = pendingSelection;
            range.startIndex = 0;
            range.startOffset = startOffset;
            range.endIndex = 0;
            range.endOffset = endOffset;
            range.text = text;
        } catch (Exception e) {
            pendingSelection = null;
            e.printStackTrace();
        }
    }

    public final CharacterInfo parseCharacterInfo(String query) {
        if (query != null && !query.isEmpty()) {
            if (query.contains("nomatch")) {
                return null;
            }
            if (!query.contains("left")) {
                return null;
            }
            CharacterInfo info = new CharacterInfo(contentScaleX, contentScaleY);
            info.left = (int) toViewX((int) Double.parseDouble(extractValue(query, "left=", "&rig")));
            info.width = (int) toViewX((int) Double.parseDouble(extractValue(query, "right=", "&top"))) - info.left;
            int top = (int) toViewY((int) Double.parseDouble(extractValue(query, "top=", "&bot")));
            info.height = (int) toViewY((int) Double.parseDouble(extractValue(query, "bottom=", "&cha"))) - top;
            info.centerY = info.height / 2 + top;
            decodeCharacter(extractValue(query, "char=", "&ind"));
            info.index = (int) Double.parseDouble(extractValue(query, "index=", "&off"));
            info.offset = (int) Double.parseDouble(extractValue(query, "offset=", "&tot"));
            Double.parseDouble(extractValue(query, "totallength=", "&coc"));
            info.count = (int) Double.parseDouble(extractValue(query, "coc=", "&end"));
            int halfHeight = info.height / 2;
            info.bounds = new Rect(info.left, info.centerY - halfHeight, info.height + info.left,
                    halfHeight + info.centerY);
            if (info.index <= 0) {
                return null;
            }
            if (info.offset < 0) {
                return null;
            }
            return info;
        }
        return null;
    }

    public final boolean hasCustomStyle() {
        if (customFontApplied) {
            return true;
        }
        if (customThemeApplied) {
            return true;
        }
        return false;
    }

    public final Highlight highlightFromSearchResult(SearchResult result) {
        Highlight highlight = new Highlight();
        highlight.chapterIndex = chapterIndex;
        highlight.pageIndex = getPageIndex();
        highlight.startIndex = 0;
        highlight.endIndex = 0;
        TextRange range = result.range;
        highlight.startOffset = range.start;
        highlight.endOffset = range.end;
        highlight.text = (String) range.text;
        highlight.fromSearch = true;
        return highlight;
    }

    public final LayoutInfo createLayoutInfo(int pageIndex, int pageCount) {
        LayoutInfo info = new LayoutInfo();
        info.chapterIndex = chapterIndex;
        info.pageIndex = pageIndex;
        if ((info.fontFamily = fontFamily).contains("Book Fonts")) {
            info.fontFamily = "";
        }
        info.fontSize = fullScreen ? fontSize * 100 : fontSize;
        info.fontStyle = fontStyle;
        info.twoPage = isTwoPage();
        info.margin = horizontalMargin;
        info.lineHeight = lineHeight;
        info.pageCount = pageCount;
        info.justify = justifyText;
        info.width = contentLayout.getWidth();
        info.height = contentLayout.getHeight();
        return info;
    }

    // Slow if the OS is old, or there are fewer than 4 cores or under 1200 MHz.
    public final boolean isSlowDevice() {
        int speed = this.cpuSpeed;
        boolean slow = true;
        if (speed == -1 || cpuCores == -1 || cachedOsVersion == -1) {
            this.cpuSpeed = getMaxCPUSpeed();
            int cores = 1;
            try {
                cores = new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter(this)).length;
            } catch (Exception e) {}
            cpuCores = cores;
            cachedOsVersion = getOSVersion();
        }
        if (cachedOsVersion < 16) {
            return true;
        }
        return cpuCores >= 4 && this.cpuSpeed >= 1200 ? false : slow;
    }

    public final void loadChapter(int index, boolean showLoading) {
        try {
            BookInfo book = this.book;
            if (book == null) {
                return;
            }
            ArrayList chapters = book.chapters;
            if (chapters == null || index < 0 || index > chapters.size() - 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList pool = webViewPool;
        try {
            if (pool.size() == 0) {
                return;
            }
            if (!fontFamily.toLowerCase().contains("book fonts") && !fontFamily.isEmpty()) {
                customFontApplied = true;
            } else {
                customFontApplied = false;
            }
            if (showLoading) {
                chapterLoadRequested = true;
                pendingChapter = index;
                if (lastLoadedPage != getPageIndex() - 1) {
                    setLoadState(LoadState.LOADING);
                }
                hideContent();
            }
            BookWebView existing = findWebViewForChapter(index);
            if (existing != null) {
                if (showLoading) {
                    existing.layoutTime = -1L;
                } else {
                    markLayoutPending(existing);
                }
                return;
            }
            // Reuse a free web view, otherwise the one holding the farthest chapter.
            int farthest = -100;
            BookWebView target = null;
            for (int i = 0; i < pool.size(); i++) {
                BookWebView candidate = (BookWebView) pool.get(i);
                int candidateChapter = candidate.chapterIndex;
                if (candidateChapter == -1) {
                    target = candidate;
                    break;
                }
                int distance = Math.abs(candidateChapter - index);
                if (distance > farthest) {
                    target = candidate;
                    farthest = distance;
                }
            }
            target.chapterIndex = index;
            target.loaded = false;
            String url = ((ChapterEntry) this.book.chapters.get(index)).url;
            if (showLoading) {
                target.layoutTime = -1L;
            } else {
                markLayoutPending(target);
            }
            target.loadTime = System.currentTimeMillis();
            try {
                target.loadUrl(url);
                target.refreshDrawableState();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PageTransition current = this.transition;
            PageTransition curl = PageTransition.Curl;
            if (current == curl) {
                Bitmap bitmap = target.leftBitmap;
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        target.leftBitmap.recycle();
                    }
                    target.leftBitmap = null;
                }
            }
            if (this.transition == curl) {
                Bitmap bitmap = target.rightBitmap;
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        target.rightBitmap.recycle();
                    }
                    target.rightBitmap = null;
                }
            }
            lastLoadedPage = getPageIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applySoftwareLayer(View view) {
        if (getWebViewVersion() < 44) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public final boolean isFullyFixedLayout() {
        if (!fixedLayout) {
            return false;
        }
        for (int i = 0; i < book.chapters.size(); i++) {
            if (((ChapterEntry) book.chapters.get(i)).layoutType != 2) {
                return false;
            }
        }
        return true;
    }

    public final void resizeLayout(BookWebView target) {
        String rightToLeft = isRightToLeft() ? "true" : "false";
        String vertical = isVerticalLayout() ? "true" : "false";
        int width = contentLayout.getWidth();
        int height = contentLayout.getHeight() - 10;
        if (fullScreen) {
            width = pageContainer.getWidth();
            height = pageContainer.getHeight() - 10;
        }
        if (fontFamily.toLowerCase().contains("book fonts")) {
            fontFamily = "";
        }
        double size = fontSize;
        double scaledSize = fontSizeUnit.contains("em") ? size / 1000.0 : size;
        String columns = twoColumn ? "true" : "false";
        String spread = book.spreadEnabled ? "true" : "false";
        String fullScreenFlag = ((PagedBookView) this).fullScreen ? "true" : "false";
        String pageNumbers = !showPageNumbers ? "false" : "true";
        String shadow = !pageShadow ? "false" : "true";
        double gap = pageGap;
        runScript(target, wrapScript(String.format(Locale.US,
                "resizeLayout(%d,%d,'%s',%f,%d,%f,%f,%s,%s,%s,%s,%s,%s,%s,%s,%f,%s,%d,%s,%f)", Integer.valueOf(width),
                Integer.valueOf(height), fontFamily, Double.valueOf(scaledSize), Integer.valueOf(fontStyle),
                Double.valueOf(lineHeight), Double.valueOf(horizontalMargin), vertical, "false", rightToLeft, columns,
                spread, fullScreenFlag, "false", pageNumbers, Double.valueOf(gap), shadow, Integer.valueOf(0), "false",
                Double.valueOf(verticalMargin))));
    }

    public final boolean isSelectionMode() {
        try {
            return selectionMode;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // True if a click within the last second was not handled by the page.
    public final boolean hasRecentUnhandledClick() {
        try {
            for (int i = clickEvents.size() - 1; i >= 0; i--) {
                ClickEvent event = (ClickEvent) clickEvents.get(i);
                boolean recent = Math.abs(new Date().getTime() - event.time) < 1000L;
                if (!recent) {
                    return false;
                }
                if (event.result.contains("false")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void onPageLoaded() {
        try {
            getDPF();
            getBookLayoutString();
            if (getOSVersion() >= 19) {
                setActiveChapter(webView.chapterIndex);
            }
            if (!keepBackgroundColor) {
                runScript(webView, "removeBackgroundColor();");
            }
            pageLoaded = true;
            if (useBackgroundColor) {
                applyBackgroundColor(backgroundColor);
            } else {
                View view = webView;
                boolean makeTransparent = true;
                if (checkDeviceQuirks) {
                    // Devices that still get the transparent background, and devices that don't.
                    String[] transparentModels = {"SHV-E210S", "SHV-E300L", "SHW-M480W", "mako"};
                    String[] opaqueModels = {"SHW-M250L", "crespo", "SHW-M380W", "grouper", "flo"};
                    String modelName = getModelName();
                    String deviceName = getDeviceName();
                    boolean matched = false;
                    for (int i = 0; i < transparentModels.length; i++) {
                        String model = transparentModels[i];
                        if (model.equalsIgnoreCase(modelName) || model.equalsIgnoreCase(deviceName)) {
                            checkDeviceQuirks = false;
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        for (int i = 0; i < opaqueModels.length; i++) {
                            String model = opaqueModels[i];
                            if (model.equalsIgnoreCase(modelName) || model.equalsIgnoreCase(deviceName)) {
                                checkDeviceQuirks = false;
                                break;
                            }
                        }
                        makeTransparent = false;
                    }
                }
                if (makeTransparent) {
                    if (view != null) {
                        view.setBackgroundColor(Color.argb(1, 0, 0, 0));
                        if (webView != null && getOSVersion() > 10 && needsSoftwareLayer) {
                            needsSoftwareLayer = false;
                            applySoftwareLayer(webView);
                        }
                    }
                    useBackgroundColor = false;
                } else {
                    useBackgroundColor = true;
                }
            }
            PageTimer timer = this.activeTimer;
            if (timer != null) {
                timer.stop();
            }
            (this.activeTimer = (PageTimer) pageTimers.get(getPageIndex())).start();
            getPageIndex();
            if (pendingScrollRestore) {
                new Handler().postDelayed(new DelayedViewTask(this, 17), 100L);
            }
            if (needsOverlayRefresh()) {
                refreshOverlay();
            }
            long duration = getLoadDuration(webView);
            int scaled = (int) Math.pow(duration / 3L, 1.025);
            if (scaled < 0) {
                scaled = 0;
            }
            int revealDelay = 50;
            if (scaled >= 100 && scaled <= 400) {
                scaled = 50;
            }
            if (scaled > 400 && scaled < 600) {
                scaled = 300;
            }
            double base = scaled >= 600 ? 450 : scaled;
            double factor = this.delayFactor;
            int adjusted = (int) (base * factor);
            if (adjusted >= 50) {
                revealDelay = adjusted;
            }
            long showDelay = revealDelay > 200 ? 200 : revealDelay;
            int half = (int) (duration / 2L);
            int capped = half >= 1500 ? 1500 : half;
            int total = baseRenderDelay + capped;
            long finishDelay = (int) ((total >= 800 ? 800 : total) * factor);
            if (fontSizeChanged || this.orientationChanged || this.settingsChanged) {
                finishDelay = (long) ((long) reloadDelay * factor);
            }
            if (transition != PageTransition.Curl) {
                finishDelay = 10L;
            }
            int navigation = pendingNavigation;
            lastNavigation = navigation;
            switch (navigation) {
                case 0:
                    goToPage(targetPage);
                    break;
                case 1:
                    goToFirstPage();
                    if (pendingFirstPageAction) {
                        new Handler().postDelayed(new DelayedViewTask(this, 18), 1000L);
                        pendingFirstPageAction = false;
                    }
                    break;
                case 2:
                    navigatedToEnd = true;
                    getNumberOfPagesInChapter();
                    goToPage(getPageCount() - 1);
                    break;
                case 8:
                    if (!supportsEvaluateJavascript()) {
                        jumpToPage(getPageIndexForId(targetElementId));
                    } else {
                        String script = String.format(Locale.US, "getPageIndexById3('%s')", targetElementId);
                        webView.evaluateJavascript(script, new ScriptResultCallback(this, 0));
                    }
                    break;
                case 16:
                    if (isRightToLeft()) {
                        new Handler().postDelayed(new ViewTask(this, 2), 100L);
                    } else {
                        showHighlight(targetHighlight);
                    }
                    break;
                case 32:
                    if (isRightToLeft() || getOSVersion() <= 18) {
                        new Handler().postDelayed(new ViewTask(this, 1), 1);
                    } else {
                        showHighlight(targetHighlight);
                    }
                    break;
                case 64:
                    restorePosition();
                    break;
                default:
                    break;
            }
            new Handler().postDelayed(new ViewTask(this, 3), 10L);
            pageContainer.invalidate();
            getWebViewVersion();
            if (needsLongDelay()) {
                showDelay = 500L;
            }
            if (lastNavigation != 8) {
                if (this.orientationChanged) {
                    new Handler().postDelayed(new ViewTask(this, 4), showDelay);
                } else {
                    showContent();
                    CurlView view = curlView;
                    view.drawSnapshot = false;
                    view.invalidate();
                }
            }
            if (selectionHandler != null) {
                new Handler().post(new ViewTask(this, 5));
            }
            new Handler().postDelayed(new ViewTask(this, 6), finishDelay);
        } catch (Exception e) {}
    }

    public final BookWebView findWebViewForChapter(int index) {
        for (int i = 0; i < webViewPoolSize; i++) {
            BookWebView candidate = (BookWebView) webViewPool.get(i);
            if (candidate.chapterIndex == index) {
                return candidate;
            }
        }
        return null;
    }

    public final boolean needsLongDelay() {
        String modelName = getModelName();
        if (modelName.contains("SHV-E250")) {
            deviceQuirk = false;
            return true;
        }
        boolean excluded = modelName.contains("LGM-V300-EXCLUDE");
        deviceQuirk = false;
        if (excluded) {
            return true;
        }
        return false;
    }
}
