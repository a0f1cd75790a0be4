/*
 * Builds an EPUB page reader as a RelativeLayout. The constructor assembles the web views, image
 * layers, highlight overlays, a curl view and a touch view, and prepareReader then parses the book
 * and sets up speech readers, media-overlay controllers and stored page counts. Chapters load into
 * a pool of six web views, each tagged with its chapter in pageIndex, and onPageLoaded places the
 * page by the navigation code in animationMode. Page turns update currentPage and reach the page
 * script through loadUrl scripts, evaluateJavascript callbacks or evaluateScript, which waits on a
 * latch. Follow-up steps are posted through new Handler() objects, so calls must come from a
 * thread with a looper.
 */
package app.reader;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import events.AnalyticsEventBuffer;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import app.bridge.ReaderCallbacks;
import app.bridge.ReaderWiring;
import org.w3c.dom.Node;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import javax.xml.parsers.DocumentBuilderFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.Debug;
import java.util.Date;
import android.media.MediaPlayer;
import android.os.Build;
import android.webkit.WebView;
import java.net.URLDecoder;
import reader.tasks.SavePagingData;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import android.os.Vibrator;
import app.delegate.ServiceDelegate;
import server.ServerPort;
import app.coroutines.CoroutineLauncher;
import dispatch.AppDispatchers;
import android.provider.Settings;

/**
 * Abstract base of the reader view. It implements the listener interfaces itself, so its child
 * views, script bridges and posted tasks call straight back into it. The constructor casts this to
 * ReaderView when it wires the overlay views, so any concrete subclass must be a ReaderView or
 * construction fails with a ClassCastException.
 */
public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator, PageEventListener, WebViewListener, SelectionListener {
    // Members the Kotlin host (ReaderActivity, HighlightOverlayView, ReaderToolbarClickListener) uses.
    /** Page margins and offsets as ratios of the view size, per orientation (set on Android before 8). */
    public double horizontalMarginPortraitRatio, horizontalMarginLandscapeRatio;
    public double horizontalOffsetPortraitRatio, horizontalOffsetLandscapeRatio;
    public double verticalMarginPortraitRatio, verticalMarginLandscapeRatio;
    public double verticalOffsetPortraitRatio, verticalOffsetLandscapeRatio;
    /** The system's text-selection action menu is shown for a selection. */
    public boolean systemSelectionMenu;
    /** The highlight the host's note sheet and colour buttons act on. */
    public TrackInfo selectedHighlight;
    /** Highlights are filled with their colour instead of the marker drawable. */
    public boolean colorFillHighlight;
    /** The licence key has been checked (the overlay keeps the result in hasPendingFlip). */
    public boolean curlOn;

    /** With global pagination the page counts of the whole book are cached, so font and spacing changes wait for the next opening. */
    public boolean getUsePageCache() {
        return globalPagination;
    }

    /** Changes the page colour of an open book in place. */
    public void changeBackgroundColor(int color) {
        // setBackgroundColor is overridden further down to store the colour in backgroundColor
        // only, so this line repaints nothing by itself; applyBackgroundColor then paints the page
        // web view and the content layout.
        setBackgroundColor(color);
        applyBackgroundColor(color);
        // ORing with 0xFF000000 forces full alpha on the bars, so a translucent page colour such
        // as 0x80FFFFFF still gives opaque bars of 0xFFFFFFFF.
        if (topBar != null) topBar.setBackgroundColor(color | 0xFF000000);
        if (bottomBar != null) bottomBar.setBackgroundColor(color | 0xFF000000);
        // refreshOverlay marks highlights as loaded and invalidates both overlay views, so the
        // highlights are redrawn over the new colour.
        refreshOverlay();
    }

    /** A media overlay has been started in this book (its player exists, playing or paused). */
    public boolean isPlayingMediaOverlay() {
        return getMediaOverlayMediaPlayer() != null;
    }

    /**
     * A blank final, so it is assigned exactly once, in the static block below.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Chapter (spine index) on show. getCurrentPageIndex returns it, and on API 19 and above
     * onPageLoaded sets it from the web view's pageIndex.
     */
    public int chapterIndex;
    public float density;
    public HighlightRect lastHighlight;
    /**
     * Page index within the chapter. moveToPage stores the requested value here without clamping,
     * so it can pass the last page while the page actually shown is clamped.
     */
    public int currentPage;
    /**
     * Set by displayPage(int, TrackInfo, ...) to the region list it was given for the current
     * selection.
     */
    public com.bumptech.glide.manager.t_2 pageList;
    public String bookTitle;
    public boolean touchable;
    public int defaultFontSize;
    public boolean hasPendingFlip;
    public Timer pagingTimer;
    public boolean slideThresholdReached;
    public int pageTurnCount;
    public boolean flipRequested;
    public Timer pageTimer;
    public int moveCount;
    public boolean multiPageSelectionActive;
    public boolean hasSelection;
    public int lastIndex;
    public boolean pageLoadTimeout;
    public ContentLoader contentLoader;
    public boolean dragPending;
    public int tapCount;
    public ContentProvider contentProvider;
    public int scheduledPage;
    public boolean delayActivated;
    public Timer delayedTimer;
    public CountDownLatch renderLatch;
    public boolean timersActive;
    public StatusListener statusListener;
    /**
     * evaluateScript waits on this latch for up to its timeout before it reads the bridge's
     * result.
     */
    public CountDownLatch loadLatch;
    public TimeoutHandler timeoutHandler;
    public int timeoutRetryCount;
    /**
     * Every use casts this to ReaderCallbacks, so a provider passed to setPagingListener must be
     * one, or the cast fails.
     */
    public TextProvider pageController;
    public double delayFactorValue;
    public BookmarkListener bookmarkListener;
    public boolean globalPagination;
    public ReaderHost pageChangeListener;
    public StartupListener startupListener;
    public int activeChildCount;
    public Bitmap backBitmap;
    /**
     * Set together with pageListener by setPageMovedListener. updateProgress and
     * notifyBookBoundary act only when it is present.
     */
    public PageMovedListener gestureHandler;
    public int startFlipAt;
    public boolean logEnabled;
    public Bitmap curlBitmap;
    public ClickListener clickListener;
    public int lineCount;
    public boolean containsEncryptedPages;
    public Bitmap frontBitmap;
    public boolean isRedrawPending;
    public int bgColor;
    public ReaderListener readerListener;
    public int contentHeight;
    public int prevChildCount;
    public LoadTimeoutHandler loadTimeoutHandler;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public boolean openBookLoaded;
    public int textWidth;
    public double pagePositionRatio;
    public int marginLeft;
    public boolean recurlTriedAfterEmptyPage;
    public double scrollRatio;
    public int marginRight;
    public int topMargin;
    public String chapterTitle;
    public double zoomFactor;
    /**
     * Created by prepareReader. Nearly every paging, search and link method dereferences it
     * without a check, so they must run after a book has been prepared.
     */
    public EpubParser book;
    public double currentZoomFactor;
    public int bottomMargin;
    public String chapterUrl;
    public PageInformation pageInfo;
    public MediaPlayer audioPlayer;
    public boolean ttsReady;
    public String curChapterTitle;
    public boolean ttsRestored;
    public boolean imageZoomIn;
    public int fontWeight;
    public int lastNightMode;
    public double scrollOffset;
    public boolean isDirectMoveMode;
    public String chapterId;
    public HighlightRect selectionHighlight;
    /**
     * Always true as constructed; startSearchLoading returns at once when it is false.
     */
    public final boolean isPreloadEnabled;
    public PageCache cache;
    public final Bitmap.Config pageBitmapConfig;
    public double horizontalGapRatio;
    public double heightRatio;
    public double marginTopRatio;
    /**
     * One PageBitmapCache is kept under three names (analyticsSupplier, analytics, pageCache), so
     * a reset through any one of them clears the curl pages for all.
     */
    public final PageBitmapCache analyticsSupplier;
    public boolean doublePaged;
    public String baseDirectory;
    public String bookName;
    public boolean flipAnimating;
    public boolean fingerTraction;
    public int backgroundColor;
    public int foregroundColor;
    /**
     * Holds the page count of the chapter on show, not a type size. getNumberOfPagesInChapter
     * returns it, and moveToPage clamps against it and raises 0 to 1 before dividing. A value of
     * -1 makes getTotalPageCount ask the web view instead.
     */
    public int fontSize;
    /**
     * Also used as the search keyword: highlightSearchResults searches the chapter text for it,
     * and resetSearch clears it.
     */
    public String fontFamily;
    public int lineSpacing;
    public boolean initialized;
    public com.bumptech.glide.manager.t_2 pageMap;
    public ArrayList pageRecords;
    public int pendingPageIndex;
    public double pageFactor;
    public double pageFactorBase;
    public boolean contentReady;
    public PlaybackController overlayController;
    public MediaOverlayListener mediaOverlayListener;
    /**
     * The speech reader loadPageText uses. Its paused flag there means the chapter's text has
     * already been handed to speak.
     */
    public TtsReader animation;
    /**
     * One TtsReader per spine item, added in spine order by prepareReader, so loadPageIfReady and
     * loadAllReadyPages can index it by chapter.
     */
    public final ArrayList<TtsReader> pageRenderers;
    public final ArrayList blankBitmaps;
    public double curlQuality;
    public boolean isFirstPageLoaded;
    public boolean isFallbackRender;
    public boolean clearSelection;
    public int selectorColor;
    public int selectionColor;
    /**
     * Page counts keyed by the full set of layout parameters (Highlight2). findMatchingParams
     * looks them up, and savePagingInformation adds or updates them.
     */
    public final ArrayList cachedParams;
    /**
     * -1 means not computed. getNumberOfPagesInBook stores the book total here once every chapter
     * has a count, and returns it from then on.
     */
    public int cachedPageCount;
    /**
     * -1 means not computed. getNumberOfPagesBeforeCurrentChapter fills it on its first call and
     * returns it on every later call.
     */
    public int cachedPagesBefore;
    public final ArrayList tracedAreas;
    public String fontSizeUnit;
    public boolean directRead;
    public boolean fixedLayout;
    public boolean isPageTurning;
    public boolean loaded;
    public boolean sendingEventsToAudioEnabled;
    public boolean hardwareAccelerated;
    public int lastPageIndex;
    public boolean globalOffset;
  // 0: start position is a ratio, 1: start position is a PagePosition
    public int pageStep;
    public boolean dragMode;
    public boolean fullSearch;
    public boolean isMirrored;
    public boolean isInitialized;
    public boolean ttsEnabled;
    public Locale ttsLanguage;
    public float ttsPitch;
    public float ttsSpeedRate;
    public boolean edgeTurnEnabled;
    public int spreadSize;
    public boolean swipeEnabled;
    public boolean highlightRectsOptimized;
    public boolean externalSynthesizerEnabled;
    /**
     * Passed, with minPageHeight, to each TouchTarget that parseHighlightRect builds.
     */
    public final double minPageWidth;
    public final double minPageHeight;
    public boolean isWaitingForFrame;
    /**
     * Set and cleared by appendScriptLog from the isSelected flag of script log records. While it
     * is true, onTouchEvent ignores touches and startPageTurn does not start.
     */
    public boolean isFrameReady;
    public ActivityState activityState;
    public boolean isHorizontalShiftOn;
    public boolean rtl;
    public boolean bookFontIgnored;
    public boolean isCustomFont;
    public double extractTextDelayFactor;
    public boolean htmlBackgroundColor;
    /**
     * Pool of pageCount2 web views. Each holds at most one chapter and keeps its index in
     * pageIndex (-1 when free); findWebViewForChapter and loadChapter search this list.
     */
    public final ArrayList<ReaderWebView> pageViews;
    /**
     * The same list object as pageWebViews, assigned in the constructor, so the six spare views
     * added to it are the ones startSearchLoading resets.
     */
    public final ArrayList spareViews;
    public double delayFactor;
    public boolean sigilStyleEnabled;
    public boolean bookStyleEnabled;
    public boolean spreadEnabled;
    public final int pageCount;
    public PagingMode pagingMode;
    public boolean customDrawHighlight;
    public boolean customDrawCaret;
    public boolean vibrationEnabled;
    public String internalServerIPAddress;
    public GestureCallback gestureCallback;
    public boolean needsLayout;
    public double scrollStartX;
    public double scrollStartY;
    /**
     * Number of slide moves counted before the page starts following the finger; onTouchEvent
     * compares moveCount with it.
     */
    public final int flipThreshold;
    public boolean touchMoved;
    public boolean longPressed;
    /**
     * Size of the chapter web-view pool. The constructor creates this many views, and the pool
     * loops use it as their bound.
     */
    public final int pageCount2;
    public boolean autoStartScan;
    public boolean pageLoadPending;
    public int pageRetryCount;
    public final int pageTimeout;
    public final long timeoutMillis;
    public int loadCounter;
    public final int retryLimit;
    public final ReaderTask readerTask;
    public boolean scrollPending;
    public boolean turning;
    public ReaderWebView pendingPage;
    public ReaderWebView prevPage;
    public final ArrayList pendingTasks;
    public boolean canScroll;
    public Timer scrollTimer;
    public final ReaderHandler stepHandler;
    public boolean forceRedrawAfterTurningPage;
    public double zoomScale;
    public int pageTurnDirection;
    public final ReaderHandler progressHandler;
    public boolean isHandlingScroll;
    public boolean isVideoPending;
    public String pendingUrl;
    public double scrollVelocity;
    public boolean recentlyTurned;
    public boolean autoAdjustContent;
    public boolean noUnicodeDecode;
    public boolean isRelayoutNeeded;
    public boolean continuousCurling;
    public int currentSearchIndex;
    /**
     * appendScriptLog keeps the last 100 log stamps here. While the list is not empty,
     * hasPendingLoads is true and startPageTurn refuses to start.
     */
    public ArrayList pendingLoads;
    /**
     * Device probe caches for prepareReader; -1 means not yet probed. isSlowDevice shares cpuSpeed
     * but keeps its own caches for core count and OS version.
     */
    public int cpuSpeed;
    public int cpuCoreCount;
    public int osVersionCache;
    public boolean isContentReady;
    public int lastAnimMode;
    public boolean isScrollPending;
    public int lastRenderedPage;
    public double pageScale;
    public int pendingSearchPage;
    public boolean isModelExcluded;
    public boolean isFlipDirty;
    public String currentChapterId;
    public final int animationDuration;
    public boolean isChapterJump;
    public int bitmapMaxSize;
    public double touchStartX;
    public double touchStartY;
    public double touchCurrentX;
    public double touchCurrentY;
    public double dragStartX;
    public double dragStartY;
    public double dragDeltaX;
    public double dragDeltaY;
    public boolean isTouchActive;
    public final ArrayList pendingSelections;
    public int renderedCount;
    public int renderedTotal;
    public int renderedIndex;
    public final ReaderTask pageRenderTask;
    public final ReaderTask pageRenderTaskAlt;
    public final ReaderHandler renderHandler;
    public boolean initialized2;
    public int reloadDelayTimeForRotation;
    public int reloadDelay;
    public int flipTime;
    public int pageSpacing;
    public int layoutDelay;
    public int endPage;
    public int pageCurlSize;
    public int autoTurnInterval;
    public double dynamicPageTurnInterval;
    public int activatingDelayTime;
    public int reloadDelayTime;
    public int basePageDelay;
    public int curlSteps;
    public RelativeLayout contentLayout;
    public ImageView coverImage;
    public RelativeLayout curlContainer;
    public ImageView backImage;
    public RelativeLayout overlayLayout;
    public RelativeLayout marginLayoutB;
    public RelativeLayout marginLayoutC;
    public ReaderWebView frontPage;
    public JsEvaluator javascriptBridge;
    public ReaderWebView backPage;
    public HighlightOverlayView rightPageView;
    public HighlightOverlayView leftPageView;
    public View topBar;
    public View bottomBar;
    public HighlightOverlayView highlightView;
    public RelativeLayout marginLayoutD;
    public ReaderHandler selectionController;
    public JsEvaluator contentBridge;
    public ReaderWebView webView;
    public RelativeLayout footerContainer;
    public ImageView navigationImage;
    public RelativeLayout currentPageContainer;
    public PageView curlView;
    public ImageView leftArrow;
    public ImageView imageOverlay;
    public ReaderTouchView touchView;
    public TextView pageNumberView;
    public Timer idleTimer;
    public int pendingPages;
    public int loadedPageCount;
    public boolean pendingRestore;
    public SearchListener searchListener;
    public boolean noAnimation;
    public boolean curlStarted;
    public int turnStartX;
    public boolean isShortBook;
    /**
     * Navigation code that onPageLoaded acts on after a chapter loads: 0 goes to targetPage, 1 to
     * the first page, 2 to the last page, 8 to an anchor, 16 and 32 to a highlight, and 64
     * restores the saved position. computeTransitionDelay adds 800 ms for 8 and for 16.
     */
    public int animationMode;
    public boolean haltReordering;
    public double startPosition;
    public PageData startPage;
    /**
     * Page turn effect. Curl enables the bitmap snapshots, Slide enables the finger-following
     * turns, and any other value turns pages in place.
     */
    public PageTurnEffect animationMode2;
    public int bookId;
    /** The current page's text range for getTextInPage3 (nothing sets it; the script reads the page itself). */
    public int pageStart;
    public int pageEnd;
    public TrackInfo selectedRange;
    public int fontSize2;
    public String fontName;
    public PlaybackController playbackController;
    public final ArrayList playbackList = new ArrayList();
    public int cpuCount;
    public int cpuTier;
    public final ArrayList pageWebViews = new ArrayList();
    public double scrollStep;
    public int pageCountHint;
    public ReaderWebView secondaryWebView;
    public double delayForLastPage;
    public boolean isSearching;
    public boolean sequenceBasedForMediaOverlay;
    public final ArrayList emptyPages = new ArrayList();
    public int fontSize3;
    public ReaderTouchView overlayView;
   /**
    * Unique element index that restorePage tries first. Each attempt advances it, and the advance
    * is kept after the call.
    */
   public int uniqueIndex;
   public float edgeTapRatio;
   public boolean nightMode;
   public boolean chapterLoaded;
   public boolean ignorePagingCache;
   public int touchDownX;
   public boolean selectionActive;
   public int touchDownY;
   public Timer longPressTimer;
   public LinkListener linkListener;
   public int tapX;
   public SlideListener slideListener;
   public int tapY;
   public SelectionListener selectionListener;
   public boolean curlInProgress;
   public PagingProvider pagingProvider;
   public int curlOffset;
   public HighlightListener highlightListener;
   public boolean tapReleased;
   public Bitmap alternateBitmap;
   public int documentTapX;
   public int documentTapY;
   public StateListener stateListener;
   public Bitmap coverBitmap;
   public Bitmap footerBitmap;
   public boolean hideViewsDirectly;
   /**
    * Last navigation step: 0 at a forward chapter boundary, 2 when going back a chapter, 4 after
    * moveToPage.
    */
   public int navigationState;
   public boolean scrollEnabled;
   public double chapterProgress;
   public int themeIndex;
   /**
    * ARGB_4444 uses half the memory per pixel of ARGB_8888, at the cost of colour depth;
    * captureBitmap and captureCurrentPage draw with it.
    */
   public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_4444;
   public int captureType;
   public int marginSize;
   public com.bumptech.glide.manager.t_2 linkAreas;
   /**
    * Tap areas that onTap checks before anything else. The first one on the current page that
    * contains the tap opens its link target.
    */
   public ArrayList tapRegions;
   public double pageOffset;
   public PageLoadListener pageLoadListener;
   public ScriptListener scriptListener;
   public final ArrayList pendingScripts = new ArrayList();
   public double captureScale;
   public boolean slidePending;
   /**
    * PagingInfo records, at most one per layout key and chapter. findCachedPaging searches it, and
    * lookupPageCount and updatePageInfo add to it.
    */
   public final ArrayList pagingCache = new ArrayList();
   public int searchIndex;
   public boolean pageLoading;
   public boolean firstLayout;
   public boolean pagingDone;
   public boolean textSelectable;
   public boolean highlightsLoaded;
   public int lastOrientation;
   public boolean fullScreen;
   public int readingDirection;
   public boolean suppressPageChange;
   public boolean doubleTapEnabled;
   public boolean edgeTapEnabled;
   public boolean longPressEnabled;
   public boolean navigationLocked;
   public ReaderWebView previousPageView;
   public boolean autoScrollRunning;
   public Timer autoScrollTimer;
   public boolean contentHidden;
   public boolean rawScriptResults;
   public boolean curlPreviewEnabled;
   public int highlightColor;
   public double scanScale;
   public boolean forceRedraw;
   /**
    * Zero, so the follow-up ReaderTask of nextPage and previousPage is posted with no delay.
    */
   public final int turnDelay = 0;
   public boolean rtlLayout;
   public int scrollPosition;
   public int autoScrollInterval;
   public ImageView contentImage;
   public ReaderWebView nextPageView;
   public ReaderWebView backPageView;
   public ReaderWebView frontOverlay;
   public ReaderWebView backOverlay;
   public ImageView bookmarkIcon;
   public ImageView leftEdgeShadow;
   public ImageView rightEdgeShadow;
    public float scaleFactor;
    public TrackInfo pendingSelection;
    public String selectedText;
    public boolean chapterLoadRequested;
    public boolean ignoreNextClick;
    public PageSource pageSource;
    public SelectionHandler selectionHandler;
    public ChapterListener chapterListener;
    public ReaderDelegate readerDelegate;
    public Bitmap currentBitmap;
    public Bitmap singlePageBitmap;
    public MediaListener mediaListener;
    public Bitmap doublePageBitmap;
    public ReaderCallback readerCallback;
    public boolean fontSizeChanged;
    public boolean settingsChanged;
    public int lastLoadedPage;
    public PageStateListener pageStateListener;
    public int targetPage;
    public String lastUrl;
    public double readingProgress;
    public double lineHeight;
    public double horizontalMargin;
    public double verticalMargin;
    public boolean justifyText;
    public String fontPath;
    public String themeName;
    public int fontStyle;
    public boolean isClosing;
    public ArrayList bookmarks;
    public double pageRatio;
    public PageTimer activeTimer;
    /**
     * One PageTimer per page index, created when that page is first shown in onPageLoaded;
     * activeTimer is the one running.
     */
    public final ArrayList pageTimers = new ArrayList();
    public boolean autoPlay;
    public boolean useBackgroundColor;
    public boolean checkDeviceQuirks;
    public boolean needsSoftwareLayer;
    public boolean hyphenation;
    public int pendingChapter;
    public boolean twoColumn;
    public int columnCount;
    public boolean showPageNumbers;
    public final double contentScaleX = 1.0;
    public final double contentScaleY = 1.0;
    public boolean selectionMode;
    public boolean pageTurning;
    public boolean customThemeApplied;
    public boolean customFontApplied;
    public boolean keepBackgroundColor;
    public final ArrayList webViewPool = new ArrayList();
    public final int webViewPoolSize = 0;
    public boolean footnoteLinkPending;
    public boolean mediaInterrupted;
    public double pageGap;
    public boolean pageShadow;
    public boolean pendingScrollRestore;
    public boolean curlCacheEnabled;
    /**
     * Click records, which hasRecentUnhandledClick scans from the newest.
     */
    public ArrayList clickEvents;
    public int cpuCores;
    /**
     * isSlowDevice's own caches of core count and OS version, -1 until probed.
     */
    public int cachedOsVersion;
    public boolean pageLoaded;
    public boolean pendingFirstPageAction;
    public boolean deviceQuirk;
    public boolean searchActive;
    public boolean navigatedToEnd;
    public boolean orientationChanged;
    public int clickDelay;
    public int marginTop;
    public int baseRenderDelay;
    public PageView secondaryCurlView;
    public RelativeLayout pageContainer;
    public RelativeLayout mediaLayout;
    public ImageView leftShadow;
    public ImageView rightShadow;
    public TextView statusText;
    public int searchCount;
    public boolean searchCancelled;
    public boolean locked;
    public boolean isPageTimeout;
    public int anchorStart;
    public JsEvaluator chapterLoader;
    public int anchorEnd;
    public Bitmap pageBitmap;
    public Bitmap emptyBackground;
    public Bitmap cachedBitmap;
    public int firstVisibleIndex;
    public int firstVisibleItemTopOffset;
    public boolean isFlipping;
    public int chapterSplitSize;
    public int chapterOverlap;
    public String pendingAnchor;
    public boolean isReloading;
    public final PageBitmapCache analytics;
    public int lastPageSectionIndex;
    public boolean pagerEnabled;
    public double portraitTopMargin;
    public double portraitBottomMargin;
    public double portraitLeftMargin;
    public double portraitRightMargin;
    public double landscapeTopMargin;
    public double landscapeBottomMargin;
    public double landscapeLeftMargin;
    public double landscapeRightMargin;
    public boolean displayBlankPage;
    public int guideCurtainCounter;
    public int animDurationBase;
    public TextView pageNumberText;
    public boolean isRendering;
    public MediaOverlayItem pendingMediaOverlayItem;
    /**
     * Set by setRotationState, which also informs the state listener. beginFlip proceeds only from
     * NORMAL or ROTATING.
     */
    public LoadState animationState;
    public double lastScale;
    public boolean flipping;
    public final PageBitmapCache pageCache;
    public boolean useRawSize;
    public boolean componentsInitialized;
    public TtsReader ttsReader;
    public final ArrayList pageSlots = new ArrayList();
    public boolean pagingInitializing;
    public boolean dragging;
    public boolean sharedWebViewInit;
    public final ArrayList correctionHistory = new ArrayList();
    public int scanStartPage;
    public double lastScanScale;
    public int lastScanSize;
    public final ReaderHandler handler;
    public TrackInfo currentInfo;
    public int touchDeltaX;
    public int lastTouchX;
    public int flipDuration;
    public int pageType;
    public double pageProgress;
    public String backgroundColorName;
    public int bookmarkIndex;
    public boolean continuousScroll;
    public boolean sliding;
    public boolean drawingHighlightOnFront;
    public boolean layoutChanged;
    public boolean dragEnabled;
    public ActivityState m_activityState;
    public boolean relayoutNeeded;
    public boolean extractText;
    public boolean pagePrepared;
  public float edgeRatio;
  public int searchResultCount;
  public String searchKeyword;
  public Timer timerForPageCounting;
  /**
   * True from startPaging until paging ends. With lockDuringPaging it makes canTurnPage stop at
   * chapter edges.
   */
  public boolean isPaging;
  public boolean selectionControlActive;
  public boolean isFlippingNow;
  public boolean forceSinglePage;
  public PageMovedListener pageListener;
  public Bitmap pageImage;
  public boolean lockDuringPaging;
  public ScriptListener annotationListener;
  public double scrollX;
  public double scrollY;
  public PageData startPagePosition;
  public int pageIndexInChapter;
  public String licenseKey;
  public int currentPageNumber;
  public boolean curlRefreshNeeded;
  public double verticalGapRatio;
  public boolean immersiveMode;
  public int fontColor;
  public double pageWidth;
  public double pageHeight;
  public NoteListener noteListener;
  public final ArrayList<TtsReader> ttsReaders = new ArrayList<>();
  public boolean isBookContentLoading;
  public boolean lastChapter;
  public int lockedColor;
  public int selectedColor;
  public final ArrayList exclusionRects = new ArrayList();
  public int touchLeft;
  public int touchTop;
  public boolean clearSelectionNeeded;
  public boolean legacyTouchEnabled;
  public boolean sendingEventsToIFrameEnabled;
  public boolean sendingEventsToVideoEnabled;
  public boolean verticalMode;
  public boolean horizontalFake;
  public boolean systemSelectionEnabled;
  public Locale ttsLang;
  public float ttsSpeechRate;
  public boolean longClickEnabled;
  public float scrollMultiplier;
  public double scrollTarget;
  public boolean strictMode;
  public int maxBackgroundSize;
  public final ArrayList chapterList = new ArrayList();
  public int pagingChapterIndex;
  public boolean isInitialized2;
  public int loadDelayTime;
  public int cachedWidth;
  public int cachedHeight;
  public int hideBottomControlsDuration;
  public RelativeLayout scrollLayout;
  /** Number of reader views made in this process. */
  public static int instanceCount;
  /** Chapter of the reader now open, -1 when none is. */
  public static int activeIndex = -1;
  /** Page-turn state kept while a highlight list is redrawn, restored afterwards. */
  public int savedAnimationMode;
  public double savedPagePosition;
  /** Inset of the synthetic curl touches from the page edge. */
  public int edgeOffset;
  /** Chapter a load was asked for, -1 when none waits. */
  public int targetChapterIndex = -1;
  public boolean chapterLoading;
  public boolean layoutPending;
  public boolean layoutInProgress;
  public boolean backPagePaging;
  public boolean skipNextLoad;
  public boolean turnFinishDeferred;
  public boolean preloadPaused;
  public boolean interactionBlocked;
  public boolean invalidated;
  public int lastReportedPage = -1;
  public int queuedPageIndex = -1;
  public int fontSizeLevel;
  public int displayMode;
  public long flipDelay;
  public long postLoadDelay = 100L;
  /** The media-overlay item now playing. */
  public PageItem pendingCallback;
  /** The selection being edited with the handles. */
  public TrackInfo currentSelection;
  public android.content.BroadcastReceiver epubErrorReceiver;
  public Object compatHelper;
  /** Bookmark position to open once the first page is shown. */
  public PageData pendingBookmark;
  public boolean initialPageShown;
  public boolean hasBookmarkPosition;
  public boolean autoOpenEnabled = true;
  public boolean hasTableOfContents;
  public boolean highlightPending;
  public boolean selectionPending;
  public HighlightOverlayView highlightOverlay;
  /** In-book search: chunks asked for and answered, and whether the first result is shown. */
  public int requestedCount;
  public int receivedCount;
  public boolean resultShown;
  public boolean searchPending;
  /** Highlight redraw progress. */
  public int processedCount;
  public int totalCount;
  /** Paging retries: a check of all chapters repeats until each is paged or the limits are used. */
  public int pagingAttempts;
  public int maxPagingAttempts = 5;
  public int scanAttempts;
  public int maxScanAttempts = 3;
  public long pagingRetryDelay = 1000L;
  public boolean pagingPending;
  public int emptyRetryCount;
  /** Scan of pages that came out empty. */
  public int scanIndex;
  public boolean scanRunning;
  public int currentEmptyPage = -1;
  /**
   * Bound to the main looper, so its posts run on the UI thread whatever thread uses it. The new
   * Handler() calls elsewhere take the caller's looper instead.
   */
  public android.os.Handler invalidateHandler = new android.os.Handler(android.os.Looper.getMainLooper());
  public final Runnable pagingCheck = new ReaderTask(this, 13);
  /**
   * The same task object as pagingCheck under a second name; readerTask is a separate ReaderTask
   * of the same kind.
   */
  public final Runnable pagingTask = pagingCheck;
  /** Ends paging (ReaderTask 12): the view unlocks and the page count is final. */
  public final Runnable pagingEndRunnable = new ReaderTask(this, 12);
  /**
   * currentEmptyPage is read when the step runs, not when the lambda is built, so the step follows
   * the latest empty page.
   */
  public final Runnable emptyPageStep = () -> loadPageIfReady(currentEmptyPage);


    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Builds the whole view tree once; no book is opened here, since prepareReader does that.
     * Order matters: fields read later, such as the pool lists and the JavaScript bridge, are set
     * before the views that use them. Children are added in z-order, so later ones draw above
     * earlier ones.
     */
    public BaseBookView(Context context) {
        super(context);
        this.isPreloadEnabled = true;
        this.cache = new ReaderCache(getContext());
        this.pageBitmapConfig = Bitmap.Config.ARGB_4444;
        this.horizontalGapRatio = 0.15;
        this.heightRatio = 0.1;
        this.marginTopRatio = 0.5;
        this.analyticsSupplier = new PageBitmapCache(13);
        this.analytics = this.analyticsSupplier;
        this.pageCache = this.analyticsSupplier;
        this.doublePaged = false;
        this.baseDirectory = "";
        this.bookName = "";
        this.flipAnimating = false;
        this.fingerTraction = true;
        this.backgroundColor = Color.WHITE;
        this.foregroundColor = Color.WHITE;
        // 0 marks the chapter page count as unknown; moveToPage and setCurrentPageIndex raise it
        // to 1 before dividing by it.
        this.fontSize = 0;
        this.fontFamily = "";
        this.lineSpacing = -1;
        this.initialized = false;
        this.pageMap = new com.bumptech.glide.manager.t_2(this);
        this.pageRecords = new ArrayList();
        this.pendingPageIndex = 0;
        this.pageFactor = 0;
        this.pageFactorBase = 0;
        this.contentReady = false;
        this.overlayController = null;
        this.mediaOverlayListener = null;
        this.animation = null;
        this.pageRenderers = new ArrayList<>();
        this.blankBitmaps = new ArrayList();
        this.curlQuality = 1;
        this.isFirstPageLoaded = false;
        this.isFallbackRender = false;
        this.clearSelection = false;
        this.selectorColor = -12303292;
        this.selectionColor = 572662306;
        this.cachedParams = new ArrayList();
        this.cachedPageCount = -1;
        this.cachedPagesBefore = -1;
        new ArrayList();
        this.tracedAreas = new ArrayList();
        this.fontSizeUnit = "px";
        this.directRead = false;
        this.fixedLayout = false;
        this.isPageTurning = true;
        this.loaded = true;
        this.sendingEventsToAudioEnabled = true;
        this.hardwareAccelerated = false;
        this.lastPageIndex = -1;
        this.globalOffset = false;
        this.pageStep = 0;
        this.dragMode = false;
        this.fullSearch = false;
        this.isMirrored = false;
        this.isInitialized = false;
        this.ttsEnabled = false;
        this.ttsLanguage = null;
        this.ttsPitch = 1.0F;
        this.ttsSpeedRate = 1.0F;
        this.edgeTurnEnabled = true;
        this.spreadSize = 1;
        this.swipeEnabled = true;
        this.highlightRectsOptimized = true;
        this.externalSynthesizerEnabled = false;
        this.minPageWidth = 6.0;
        this.minPageHeight = 3.0;
        this.isWaitingForFrame = false;
        this.isFrameReady = false;
        this.activityState = ActivityState.Started;
        this.isHorizontalShiftOn = true;
        this.rtl = false;
        this.bookFontIgnored = true;
        this.isCustomFont = false;
        this.extractTextDelayFactor = 2.0;
        this.htmlBackgroundColor = true;
        this.pageViews = new ArrayList<>();
        this.spareViews = this.pageWebViews;
        this.delayFactor = 1.0f;
        this.sigilStyleEnabled = true;
        this.bookStyleEnabled = true;
        // the handlers are bound to the concrete book view
        BaseBookView bookView = this;
        // Each ReaderHandler, JsEvaluator and ReaderWebViewClient is given a kind number, so one
        // class serves several roles for this view.
        this.handler = new ReaderHandler(bookView, 0);
        this.spreadEnabled = false;
        this.pageCount = 2;
        // Estimation lets getPageCount guess a chapter's page count from a scale when no count is
        // stored.
        this.pagingMode = PagingMode.PAGING_ESTIMATION;
        this.customDrawHighlight = false;
        this.customDrawCaret = false;
        this.vibrationEnabled = true;
        this.internalServerIPAddress = "";
        this.gestureCallback = null;
        this.needsLayout = false;
        this.scrollStartX = 0.0;
        this.scrollStartY = 0.0;
        this.flipThreshold = 1;
        this.touchMoved = false;
        this.longPressed = false;
        this.pageCount2 = 6;
        this.autoStartScan = false;
        this.pageLoadPending = false;
        this.pageRetryCount = 0;
        this.pageTimeout = 30;
        this.timeoutMillis = 1000L;
        this.loadCounter = 0;
        this.retryLimit = 3;
        this.readerTask = new ReaderTask(this, 13);
        this.scrollPending = false;
        this.turning = false;
        this.pendingPage = null;
        this.prevPage = null;
        this.pendingTasks = new ArrayList();
        this.canScroll = true;
        this.scrollTimer = null;
        this.stepHandler = new ReaderHandler(bookView, 3);
        this.forceRedrawAfterTurningPage = false;
        this.zoomScale = 0;
        this.pageTurnDirection = 0;
        this.progressHandler = new ReaderHandler(bookView, 4);
        this.isHandlingScroll = false;
        this.isVideoPending = false;
        this.pendingUrl = null;
        this.scrollVelocity = 5.5;
        this.recentlyTurned = false;
        this.autoAdjustContent = true;
        this.noUnicodeDecode = false;
        this.isRelayoutNeeded = false;
        this.continuousCurling = true;
        this.currentSearchIndex = -1;
        this.pendingLoads = new ArrayList();
        this.cpuSpeed = -1;
        this.cpuCoreCount = -1;
        this.osVersionCache = -1;
        this.isContentReady = false;
        this.lastAnimMode = -1;
        this.isScrollPending = false;
        this.lastRenderedPage = -1;
        this.pageScale = 1;
        this.pendingSearchPage = -1;
        this.isModelExcluded = false;
        this.isFlipDirty = false;
        this.currentChapterId = "";
        this.animationDuration = 500;
        this.isChapterJump = false;
        this.bitmapMaxSize = 512;
        this.touchStartX = 0.0;
        this.touchStartY = 0.0;
        this.touchCurrentX = 0.0;
        this.touchCurrentY = 0.0;
        this.dragStartX = 0.0;
        this.dragStartY = 0.0;
        this.dragDeltaX = 0.0;
        this.dragDeltaY = 0.0;
        new ReaderHandler(bookView, 1);
        this.isTouchActive = true;
        this.pendingSelections = new ArrayList();
        this.renderedCount = 0;
        this.renderedTotal = 0;
        this.renderedIndex = 0;
        this.pageRenderTask = new ReaderTask(this, 11);
        this.pageRenderTaskAlt = new ReaderTask(this, 12);
        this.renderHandler = new ReaderHandler(bookView, 2);

        // A ViewGroup skips its own onDraw by default; turning that off lets this view draw itself
        // as well as its children.
        setWillNotDraw(false);
        this.initialized = false;
        this.initialized2 = true;
        this.clearSelection = false;
        this.reloadDelayTimeForRotation = 1000;
        this.reloadDelay = 500;
        this.flipTime = 1200;
        this.pageSpacing = 200;
        this.layoutDelay = 50;
        this.endPage = 200;
        this.pageCurlSize = 100;
        this.autoTurnInterval = 500;
        this.dynamicPageTurnInterval = -1.0;
        this.activatingDelayTime = 500;
        this.reloadDelayTime = 100;
        this.basePageDelay = 50;
        this.curlSteps = 100;
        // On API 19 and above the reload delay doubles to 1000 ms. After a font, orientation or
        // settings change, onPageLoaded waits reloadDelay times delayFactor.
        if (getOSVersion() >= 19) {
            this.reloadDelay = 1000;
        }

        this.contentLayout = new RelativeLayout(getContext());
        this.pageContainer = this.contentLayout; // one layout under two names (onPageLoaded, resizeLayout)
        this.coverImage = new ImageView(getContext());
        this.contentImage = this.coverImage; // the image over the content, under its other name (showContent, hideContent)
        this.coverImage.setOnTouchListener(new CoverTouchListener(this));
        this.curlContainer = new RelativeLayout(getContext());
        this.backImage = new ImageView(getContext());
        this.overlayLayout = new RelativeLayout(getContext());
        this.marginLayoutB = new RelativeLayout(getContext());
        this.marginLayoutC = new RelativeLayout(getContext());
        // Front scratch page: transparent, script enabled with the GJI bridge of kind 2, disabled
        // and not long-clickable. reapplyLayout and the search loader (loadNextChapter) load into
        // it.
        this.frontPage = new ReaderWebView(getContext());
        this.frontPage.setBackgroundColor(Color.TRANSPARENT);
        this.frontPage.setId(103);
        this.frontPage.getSettings().setJavaScriptEnabled(true);
        this.frontPage.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // This bridge also goes into every pooled view that createWebView makes. evaluateScript
        // sends its commands through it and reads its result field.
        this.javascriptBridge = new JsEvaluator(bookView, 2);
        this.frontPage.addJavascriptInterface(this.javascriptBridge, "GJI");
        this.frontPage.setWebViewClient(new ReaderWebViewClient(this, 3));
        this.frontPage.setScrollBarStyle(0);
        this.frontPage.setScrollbarFadingEnabled(true);
        this.frontPage.reader = this;
        this.frontPage.setEnabled(false);
        this.frontPage.setLongClickable(false);
        // setOverview(..., false) turns overview loading on and true turns it off, so API 19 and
        // above load with overview mode and older systems load without it.
        if (getOSVersion() >= 19) {
            setOverview(this.frontPage, false);
        } else {
            setOverview(this.frontPage, true);
        }
        // Default zoom by screen density: 120 dpi gets CLOSE, 160 gets MEDIUM, and every other
        // density, for example 320, gets FAR.
        int dpi = this.getResources().getDisplayMetrics().densityDpi;
        if (dpi == 120) {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi != 160) {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // Back scratch page, set up like the front one but with bridge and client of kind 1;
        // resizeLayout2 loads its layout script into it.
        this.backPage = new ReaderWebView(getContext());
        this.backPage.setBackgroundColor(Color.TRANSPARENT);
        this.backPage.setId(102);
        this.backPage.getSettings().setJavaScriptEnabled(true);
        this.backPage.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        JsEvaluator backBridge = new JsEvaluator(bookView, 1);
        this.backPage.addJavascriptInterface(backBridge, "GJI");
        this.backPage.setWebViewClient(new ReaderWebViewClient(this, 1));
        this.backPage.setScrollBarStyle(0);
        this.backPage.setScrollbarFadingEnabled(true);
        this.backPage.reader = this;
        this.backPage.setEnabled(false);
        this.backPage.setLongClickable(false);
        if (getOSVersion() >= 19) {
            setOverview(this.backPage, false);
        } else {
            setOverview(this.backPage, true);
        }
        int dpi1 = this.getResources().getDisplayMetrics().densityDpi;
        if (dpi1 == 120) {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi1 != 160) {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // The right overlay uses custom selection and the left one does not. The left one holds
        // the selection handles that getSelectedText and highlightSelection read.
        this.rightPageView = new HighlightOverlayView(getContext());
        this.rightPageView.setId(68040);
        this.rightPageView.selectionListener = this;
        this.rightPageView.reader = (ReaderView) this;
        this.rightPageView.customSelection = true;
        this.leftPageView = new HighlightOverlayView(getContext());
        this.leftPageView.setId(68041);
        this.leftPageView.selectionListener = this;
        this.leftPageView.reader = (ReaderView) this;
        this.leftPageView.customSelection = false;
        this.topBar = new View(getContext());
        this.bottomBar = new View(getContext());
        this.highlightView = new HighlightOverlayView(getContext());
        this.highlightView.reader = (ReaderView) this;
        this.marginLayoutD = new RelativeLayout(getContext());
        this.selectionController = new ReaderHandler(bookView, 5);
        // contentLayout's children end up ordered: front page, back page, spare views, pool views,
        // footer, curl container, curl view, then the two edge strips. Later children draw over
        // earlier ones, so the curl view covers the web views.
        this.contentLayout.addView(this.frontPage);
        this.contentLayout.addView(this.backPage);
        // frontOverlay and backOverlay are only other names for the two scratch pages; displayPage
        // and moveToPage invalidate them.
        this.frontOverlay = this.frontPage;
        this.backOverlay = this.backPage;

        // Children of this view in drawing order: top bar, cover image, touch view, content
        // layout, overlay layout, then the hidden info text.
        this.addView(this.topBar);
        this.addView(this.coverImage);

        // Six spare web views for marginLayoutC, each with id 107 and client kind 2 but no script
        // bridge. They land in spareViews, which is pageWebViews.
        for (int i=0; i<6; i++)
        {
            ReaderWebView pageView = new ReaderWebView(getContext());

            pageView.setBackgroundColor(Color.TRANSPARENT);
            pageView.setId(107);
            pageView.getSettings().setJavaScriptEnabled(true);
            pageView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            pageView.setWebViewClient(new ReaderWebViewClient(this, 2));
            pageView.setScrollBarStyle(0);
            pageView.setScrollbarFadingEnabled(true);
            pageView.reader = this;
            pageView.setEnabled(false);
            pageView.setLongClickable(false);
            if(getOSVersion() >= 19)
            {
                setOverview(pageView, false);
            }
            else
            {
                setOverview(pageView, true);
            }

            this.marginLayoutC.addView(pageView);
            this.spareViews.add(pageView);
        }

        this.contentBridge = new JsEvaluator(bookView, 0);
        // The chapter pool: pageCount2 views from createWebView, placed in marginLayoutB. webView
        // starts as the first of them and, with pageIndex -1, shows no chapter yet.
        for (int i=0; i<this.pageCount2; i++)
        {
            ReaderWebView wv = this.createWebView();
            this.marginLayoutB.addView(wv);
            this.pageViews.add(wv);
        }

        this.webView = (ReaderWebView) this.pageViews.get(0);

        this.footerContainer = new RelativeLayout(getContext());
        this.navigationImage = new ImageView(getContext());
        this.currentPageContainer = new RelativeLayout(getContext());
        this.footerContainer.addView(this.navigationImage);
        this.footerContainer.addView(this.currentPageContainer);
        this.curlContainer.addView(this.bottomBar);
        this.curlContainer.addView(this.backImage);
        this.curlContainer.addView(this.leftPageView);
        this.curlContainer.addView(this.marginLayoutD);
        this.curlContainer.addView(this.rightPageView);
        this.curlContainer.addView(this.highlightView);
        this.contentLayout.addView(this.marginLayoutC);
        this.contentLayout.addView(this.marginLayoutB);

        // The curl view gets an event buffer and its own PageBitmapCache, separate from the shared
        // pageCache, and calls back into this view through host.
        this.curlView = new PageView(getContext());
        this.curlView.eventBuffer = new AnalyticsEventBuffer(bookView);
        this.curlView.mode = 0;
        this.curlView.applyMode();
        this.curlView.requestRender();
        this.curlView.analytics = new PageBitmapCache(bookView);
        this.curlView.host = this;
        this.curlView.setId(7575);

        this.contentLayout.addView(this.footerContainer);
        this.contentLayout.addView(this.curlContainer);
        this.contentLayout.addView(this.curlView);
        this.leftArrow = new ImageView(getContext());
        this.contentLayout.addView(this.leftArrow);
        this.imageOverlay = new ImageView(getContext());
        this.contentLayout.addView(this.imageOverlay);
        this.leftEdgeShadow = this.leftArrow; // the page's edge shadows under the names showContent uses
        this.rightEdgeShadow = this.imageOverlay;
        this.touchView = new ReaderTouchView(getContext());
        this.touchView.reader = this;
        this.overlayView = this.touchView; // the touch view under the name setTouchEnabled uses
        this.addView(this.touchView);
        this.addView(this.contentLayout);
        this.addView(this.overlayLayout);
        // A scrolling text view holding a fixed banner string, kept invisible. It is stored as
        // pageNumberView and laid over the whole view.
        TextView infoView = new TextView(getContext());
        infoView.setMovementMethod(new ScrollingMovementMethod());
        infoView.setTextColor(Color.BLACK);
        infoView.setBackgroundColor(Color.WHITE);
        infoView.setSingleLine(false);
        infoView.setPadding(100, 250, 100, 200);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        infoView.setText("SkyEpub SDK 862 BUILD 92\n");
        this.pageNumberView = infoView;
        infoView.setBackgroundColor(Color.WHITE);
        this.pageNumberView.setVisibility(View.INVISIBLE);
        this.addView(this.pageNumberView);
        setLayoutParamsFullMatchParent(this.touchView);
        setLayoutParamsFullMatchParent(this.contentLayout);
        setLayoutParamsFullMatchParent(this.curlContainer);
        setLayoutParamsFullMatchParent(this.backImage);

        for (int i=0; i<this.pageCount2; i++)
        {
            this.setLayoutParamsFullMatchParent((ReaderWebView) this.pageViews.get(i));
        }
        for (int i=0; i<6; i++)
        {
            this.setLayoutParamsFullMatchParent((ReaderWebView) this.spareViews.get(i));
        }
        setLayoutParamsFullMatchParent(this.frontPage);
        setLayoutParamsFullMatchParent(this.backPage);
        setLayoutParamsFullMatchParent(this.leftPageView);
        setLayoutParamsFullMatchParent(this.rightPageView);
        setLayoutParamsFullMatchParent(this.highlightView);
        setLayoutParamsFullMatchParent(this.pageNumberView);
        setLayoutParamsFullMatchParent(this.curlView);
        setLayoutParamsFullMatchParent(this.overlayLayout);
        // Both edge strips start 12 px wide. The view has no size yet at construction, and
        // showContent later sets the strips to 8 or 12 px from the measured layout.
        setLayoutBounds(this.leftArrow, 0, 0, 12, this.getRealHeight());
        setLayoutBounds(this.imageOverlay, this.getWidth()-12, 0, 12, this.getRealHeight());

        setLayoutParamsFullMatchParent(this.coverImage);
        setLayoutParamsFullMatchParent(this.navigationImage);
        setLayoutParamsFullMatchParent(this.marginLayoutD);
        setLayoutParamsFullMatchParent(this.marginLayoutB);
        setLayoutParamsFullMatchParent(this.marginLayoutC);
        setLayoutParamsFullMatchParent(this.currentPageContainer);
        setLayoutParamsFullMatchParent(this.footerContainer);

        this.leftArrow.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageOverlay.setScaleType(ImageView.ScaleType.FIT_XY);
        this.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.backImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.navigationImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // A model in either list switches the check off; only the first list keeps the translucent page background.
        for (int i = 0; i < this.pageViews.size(); i++)
        {
            boolean flag;
            ReaderWebView currentItemView = (ReaderWebView) this.pageViews.get(i);
            int j;
            // clearSelection was set to false just above, so as constructed every pool view takes
            // the else branch: flag is true, the view gets the nearly transparent background, and
            // isFallbackRender ends false. The model lists are checked only when clearSelection is
            // true.
            if (clearSelection)
            {
                String oughtExclusionDevices[] = {"SHV-E210S", "SHV-E300L", "SHW-M480W", "mako"};
                String newExclusionDevices[] = {"SHW-M250L", "crespo", "SHW-M380W", "grouper", "flo"};
                String modelname = this.getModelName();
                String devname = this.getDeviceName();
                flag = false;
                for (j = 0; j < 4; j++)
                    if (oughtExclusionDevices[j].equalsIgnoreCase(modelname) || oughtExclusionDevices[j].equalsIgnoreCase(devname))
                    {
                        clearSelection = false;
                        flag = true;
                        break;
                    }
                if (!flag)
                    for (j = 0; j < 5; j++)
                        if (newExclusionDevices[j].equalsIgnoreCase(modelname) || newExclusionDevices[j].equalsIgnoreCase(devname))
                        {
                            clearSelection = false;
                            break;
                        }
            }
            else  flag = true;

            if (flag)
            {
                if (currentItemView != null)
                {
                    // Color.argb(1, 0, 0, 0) is black at alpha 1 of 255, almost but not fully
                    // transparent.
                    currentItemView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                    // fixedLayout is false as constructed, so this layer switch does not happen
                    // here.
                    if (webView != null && getOSVersion() > 10 && fixedLayout)
                    {
                        fixedLayout = false;
                        enableHardwareLayer(webView);
                    }
                }
                isFallbackRender = false;
            }
            else  isFallbackRender = true;
        }

        for (int i = 0; i < this.pageViews.size(); i++)
        {
            ReaderWebView currentItemView = (ReaderWebView) this.pageViews.get(i);
            // Same density mapping as for the scratch pages, applied to each pool view.
            int densityDPI = this.getResources().getDisplayMetrics().densityDpi;
            if (densityDPI == 120)
            {
                currentItemView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
            } else if (densityDPI == 160)
            {
                currentItemView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            } else
            {
                currentItemView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            }
        }

        // PlayerTask kind 1 runs every 100 ms, starting after 100 ms, on the Timer's own thread
        // rather than the UI thread, for as long as the timer lives.
        this.idleTimer = new Timer();
        PlayerTask playerTask = new PlayerTask(this, 1);
        this.idleTimer.schedule(playerTask, 100L, 100L);
    }

    /**
     * Records a page-script log line. The isSelected flag between "isSelected=" and "&end" drives
     * the selection flags: true sets both isWaitingForFrame and isFrameReady, and anything else
     * clears both. A missing flag reads as "" and counts as false.
     */
    public static void appendScriptLog(BaseBookView view, String paramString) {
        if (substringBetween(paramString, "isSelected=", "&end").contains("true")) {
            view.isWaitingForFrame = true;
            view.isFrameReady = true;
        } else {
            view.isFrameReady = false;
            if (view.isWaitingForFrame) {
                view.isWaitingForFrame = false;
            }
        }
        // Keeps at most 100 records: with 100 already held, the oldest is dropped before the new
        // one is added.
        if (view.pendingLoads.size() > 99)
            view.pendingLoads.remove(0);
        view.pendingLoads.add(new Stamp(view, paramString));
    }

    /**
     * Round-trips the text through UTF-8. Ordinary text comes back unchanged, while unpaired
     * surrogate characters come back as '?'. A null argument throws inside the try, so the result
     * is null.
     */
    public static String toUtf8(String paramString)
    {
        String str = null;
        try
        {
            str = new String(paramString.getBytes("UTF-8"), "UTF-8");
        }
        catch (Exception localException)
        {
        }
        return str;
    }

    public static int parseQuotedInt(BaseBookView view, String paramString)
    {
        // Strips every double quote before parsing, so a script result of "\"42\"" gives 42. Any
        // other text makes parseInt throw a NumberFormatException to the caller.
        return Integer.parseInt(paramString.replaceAll("\"", ""));
    }

    public static MotionEvent obtainMotionEvent(int x, int y, int action)
    {
        // Down time and event time are both now, and meta state is 0. action is a raw MotionEvent
        // action code, such as 0 for down.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }


    /**
     * Reads the kernel's per-frequency time table, one "frequency time" pair per line. It returns
     * the highest frequency with non-zero time, divided by 1000, so a line "1800000 532" gives
     * 1800. An unreadable file gives -1; a malformed line throws to the caller, since only
     * IOException is caught.
     */
    public static int getMaxCPUSpeed() {
        int maxKHz = -1;
        try {
            RandomAccessFile reader = new RandomAccessFile(
                    "/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state",
                    "r");
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] split = line.split("\\s+");
                if (Integer.parseInt(split[1]) > 0) {
                    int kHz = Integer.parseInt(split[0]) / 1000;
                    if (kHz > maxKHz) {
                        maxKHz = kHz;
                    }
                }
            }
            return maxKHz;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return maxKHz;
    }

    /**
     * Both tags are searched from the start of str, independently, so the end tag is its first
     * occurrence anywhere. For "a=1&b=2" with "a=" and "&" the result is "1". Empty or null input,
     * an empty tag, or an end tag before the start gives null.
     */
    public static String getStringBetweenTwoString(String str, String firstTag,
                                            String lastTag) {
        String betweenPart;
        int indexOfFirstTag, indexOfLastTag, indexOfBetweenStart;
        try {
            if (str == null || str.length() == 0 || firstTag.length() == 0 || lastTag.length() == 0) {
                return null;
            }
            indexOfFirstTag = str.indexOf(firstTag);
            indexOfLastTag = str.indexOf(lastTag);
            indexOfBetweenStart = indexOfFirstTag + firstTag.length();
            if(indexOfBetweenStart > indexOfLastTag || indexOfBetweenStart < 0) {
                return null;
            }
            betweenPart = str.substring(indexOfBetweenStart, indexOfLastTag);
            return betweenPart;
        }catch(Exception err) {
            err.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the start of each case-insensitive, non-overlapping match as a boxed Integer.
     * "abcABC" with "bc" gives [1, 4], and "aaaa" with "aa" gives [0, 2], because each hit skips
     * its own length.
     */
    public static ArrayList indexesOfSubString(String str, String subString) {
        ArrayList indexes = new ArrayList();

        // Compared character by character: lowering the whole text lengthens it (a capital
        // dotted I becomes two characters), which would move every later hit.
        for (int index = 0; index + subString.length() <= str.length(); index++) {
            if (str.regionMatches(true, index, subString, 0, subString.length())) {
                indexes.add(new Integer(index));
                // Always advance past the hit, so an empty substring cannot loop forever
                index += Math.max(subString.length(), 1) - 1;
            }
        }

        return indexes;
    }

    public static void setLayoutParamsFullMatchParent(View view) {
        // The first params object is replaced at once. The one kept aligns the view to the
        // parent's top left, then sets both sizes to MATCH_PARENT.
        RelativeLayout.LayoutParams ly = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ly = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ly.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                RelativeLayout.TRUE);
        ly.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        ly.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ly.height = ViewGroup.LayoutParams.MATCH_PARENT;

        view.setLayoutParams(ly);
    }

    public static void setLayoutParams(View view, int x, int y, int width,
                                int height) {

        RelativeLayout.LayoutParams ly = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ly = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The params are attached before their fields are set. The view keeps this same object, so
        // the margins and size written below take effect at its next layout pass.
        view.setLayoutParams(ly);

        ly.leftMargin = x;
        ly.topMargin = y;

        ly.width = width;
        ly.height = height;
    }

    /**
     * Runs a script by loading it as a URL, so no result comes back, unlike evaluateJavascript. A
     * null view is ignored, and a failing load is printed rather than thrown.
     */
    public static void setJs(ReaderWebView wv, String function) {
        function = android.support.v4.media.b_2.i("javascript:", function);
        if (wv != null) {
            try {
                wv.loadUrl(function);
                wv.refreshDrawableState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wide viewport is always off. The flag works against its name: false turns overview loading
     * on and true turns it off.
     */
    public static void setOverview(ReaderWebView wv, boolean isOverview) {

        if (!isOverview) {
            wv.getSettings().setUseWideViewPort(false);
            wv.getSettings().setLoadWithOverviewMode(true);
        } else {
            wv.getSettings().setUseWideViewPort(false);
            wv.getSettings().setLoadWithOverviewMode(false);

        }
    }

    /**
     * Opens the book into the view. In order, it: probes the device and picks a CPU tier; locks
     * rotation; parses the EPUB on the shared port; chooses delay factors; makes the playback
     * controllers and speech readers; restores stored page counts and highlights; fills the
     * overlay playlists; and moves to the start position. Nothing after the tier step happens
     * unless both bookName and baseDirectory are set.
     */
    public static void prepareReader(BaseBookView animation) {

        // Device capabilities are probed once and cached on the view
        if (animation.cpuSpeed == -1 || animation.cpuCoreCount == -1 || animation.osVersionCache == -1) {
            animation.cpuSpeed = getMaxCPUSpeed();

            try {
                animation.cpuCoreCount = new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter(animation)).length;
            } catch (Exception e) {
                animation.cpuCoreCount = 1;
            }

            animation.osVersionCache = animation.getOSVersion();
        }

        // Tier 0 unless the system is API 16 or above with at least 4 cores at 1200 MHz or more.
        // Within that, 8 cores or 1500 MHz give tier 2. So 4 cores at 1300 MHz is tier 1, 4 cores
        // at 1800 MHz is tier 2, and 8 cores at 1000 MHz is tier 0.
        if (animation.osVersionCache >= 16 && animation.cpuCoreCount >= 4 && animation.cpuSpeed >= 1200) {
            animation.cpuTier = 1;

            if (animation.cpuCoreCount == 4) {
                animation.cpuTier = 1;
            }

            if (animation.cpuCoreCount >= 8 || animation.cpuSpeed >= 1500) {
                animation.cpuTier = 2;
            }
        } else {
            animation.cpuTier = 0;
        }

        // Rotation stays locked while the book opens, unless animations are off; resetSearch and
        // setRotationLocked unlock it again.
        if (!animation.noAnimation) {
            animation.lockRotation();
        }

        if (!animation.bookName.isEmpty() && !animation.baseDirectory.isEmpty()) {

            // Only one trailing slash is removed: "/books/" becomes "/books".
            if (animation.baseDirectory.endsWith("/")) {
                animation.baseDirectory = animation.baseDirectory.substring(0, animation.baseDirectory.length() - 1);
            }

            animation.book = new EpubParser(animation.getContext(), animation.directRead);

            if (!animation.internalServerIPAddress.isEmpty()) {
                animation.book.host = animation.internalServerIPAddress;
            }
            animation.book.fileName = animation.bookName;
            animation.book.baseUrl = animation.baseDirectory;

            // A random port in the dynamic range, chosen once per process
            if (ServerPort.port == -1) {
                // Math.random() is below 1, so the port falls between 49152 and 65531. onLayout
                // reads the same static port when it starts the content loader.
                ServerPort.port = (int) (Math.random() * 16380d) + 49152;
            }

            animation.book.parseBook(ServerPort.port);

            // A positive value set earlier through setDelayFactor is kept. Otherwise faster tiers
            // get shorter delays, and right-to-left books get longer ones than left-to-right books
            // at the same tier: tier 1 gives 0.5 or 0.75, tier 2 gives 0.25 or 0.5.
            if (!(animation.delayFactorValue > 0.0)) {
                if (!animation.book.rightToLeft) {
                    if (animation.cpuTier == 0) {
                        animation.delayFactorValue = 1;
                    } else if (animation.cpuTier == 1) {
                        animation.delayFactorValue = 0.5;
                    } else if (animation.cpuTier == 2) {
                        animation.delayFactorValue = 0.25;
                    }
                } else {
                    if (animation.cpuTier == 0) {
                        animation.delayFactorValue = 1;
                    } else if (animation.cpuTier == 1) {
                        animation.delayFactorValue = 0.75;
                    } else if (animation.cpuTier == 2) {
                        animation.delayFactorValue = 0.5;
                    }
                }
            }

            // Cache folder beside the book: base directory "/data/books" and book "novel.epub"
            // give "/data/books/novel/caches". Every ".epub" in the name is removed.
            animation.chapterUrl = animation.baseDirectory + "/" + animation.bookName.replace(".epub", "") + "/caches";
            File chapterDir = new File(animation.chapterUrl);
            if (!chapterDir.exists()) {
                chapterDir.mkdirs();
            }
            // One controller per chapter that has a media overlay. controller.index keeps the
            // spine index it belongs to, and timeBased is the opposite of
            // sequenceBasedForMediaOverlay.
            for (int i = 0; i < animation.book.spineItems.size(); i++) {
                if (((SpineItem) animation.book.spineItems.get(i)).hasMediaOverlay) {
                    PlaybackController controller = new PlaybackController(animation.getContext());
                    controller.listener = animation;
                    controller.player.timeBased = !animation.sequenceBasedForMediaOverlay;
                    controller.index = i;
                    animation.playbackList.add(controller);
                }
            }

            // One reader per spine item, in spine order, so pageRenderers.get(i) belongs to
            // chapter i.
            for (int i = 0; i < animation.book.spineItems.size(); i++) {
                TtsReader tts = new TtsReader(animation.getContext(), animation.chapterUrl);
                // Pitch and rate are stored on the reader, and pushed to its engine only when the
                // engine already exists.
                float pitch = tts.pitch = animation.ttsPitch;
                TextToSpeech pitchEngine = tts.tts;
                if (pitchEngine != null) {
                    pitchEngine.setPitch(pitch);
                }
                float rate = tts.speechRate = animation.ttsSpeedRate;
                TextToSpeech rateEngine = tts.tts;
                if (rateEngine != null) {
                    rateEngine.setSpeechRate(rate);
                }
                tts.stopped = animation.externalSynthesizerEnabled;
                tts.callback = animation;
                tts.paused = false;

                if (animation.getOSVersion() > 16) {
                    tts.wakeMode = 0x00000001;
                }

                // With no language set, the book's own language code becomes the speech locale.
                Locale ttsLang = animation.ttsLanguage;
                if (ttsLang == null) {
                    ttsLang = new Locale(animation.book.language);
                }

                tts.locale = ttsLang;
                animation.pageRenderers.add(tts);
            }
            // Books with fewer than three spine items count as short.
            animation.isShortBook = animation.book.spineItems.size() < 3;

            AsyncWorker worker = new AsyncWorker(animation);
            worker.execute(null, null);
            animation.onDragEnd();

            // With a paging listener, collectUnpagedChapters lists the chapters that have no
            // stored count under the current layout. If none are missing, each chapter's stored
            // paging is loaded from the host store; otherwise highlights and titles come from the
            // host view model instead.
            if (animation.pageController != null) {
                animation.collectUnpagedChapters();
                if (animation.emptyPages.size() == 0) {
                    for (int i = 0; i < animation.book.spineItems.size(); i++) {
                        animation.loadStoredPaging(i);
                    }
                } else {
                    TextProvider provider = animation.pageController;
                    int providerBookId = animation.bookId;
                    int spineCount = animation.book.spineItems.size();
                    ReaderActivity activity = ((ReaderCallbacks) provider).activity;
                    ArrayList x;
                    if (activity.highlightsDisabled) {
                        x = null;
                    } else {
                        ReaderActivityViewModel model = activity.getViewModel();
                        x = new ArrayList<>();
                        // The loop asks for indexes 0 through spineCount inclusive, one more than
                        // there are chapters: with 3 chapters it asks for 0, 1, 2 and 3. Missing
                        // highlights are skipped, and the results are used only when exactly one
                        // per chapter came back.
                        if (spineCount >= 0) {
                            int i = 0;
                            while (true) {
                                PageHighlight highlight = model.getHighlightItem(providerBookId, i);
                                if (highlight != null) {
                                    x.add(highlight);
                                }
                                if (i == spineCount) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    if (x != null) {
                        if (x.size() == animation.book.spineItems.size()) {
                            for (int i = 0; i < animation.book.spineItems.size(); i++) {
                                SpineItem spine = (SpineItem) animation.book.spineItems.get(i);
                                spine.highlight = (PageHighlight) x.get(i);
                                String text = ((ReaderCallbacks) animation.pageController).getPageText(animation.bookId, i);
                                if (text != null && !text.isEmpty()) {
                                    spine.title = text;
                                }
                                // State 2 marks a chapter as paged; loadAllReadyPages and
                                // isAllPagesLoaded test for it.
                                spine.state = 2;
                            }
                        }
                    }
                }
            }

            // Hands the text of each paged chapter, in order, to its speech reader.
            animation.loadAllReadyPages();

            try {
                String opfDirectory = animation.book.opfDir;
                for (int i = 0; i < animation.playbackList.size(); i++) {
                    PlaybackController controller = (PlaybackController) animation.playbackList.get(i);

                    int spineIndex = controller.index;
                    int nodeIndex = 0;
                    SpineItem currentSpine = (SpineItem) animation.book.spineItems.get(spineIndex);
                    String content = currentSpine.content;

                    ArrayList items;

                    if (!content.contains("null")) {
                        // DocumentBuilder.parse(String) takes its argument as a URI, so content
                        // here is the location of the chapter's overlay document. Its first body
                        // element becomes a sequence tree whose items form the playlist.
                        Node body = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(content)
                                .getElementsByTagName("body").item(nodeIndex);
                        SeqNode bookNode = EpubParser.parseSeqTree(body);

                        items = bookNode.assignTitles();
                    } else {
                        items = null;
                    }

                    for (int j = 0; j < items.size(); j++) {
                        PageItem item = (PageItem) items.get(j);

                        // Media paths are made relative to the OPF directory
                        if (((String) item.buffer.src).indexOf("../") != -1) {
                            item.buffer.src = ((String) item.buffer.src).replace("../", "");
                        }
                        // Each item's path is the OPF directory plus the source. "../audio/a.mp3"
                        // loses its "../" and, with OPF directory "OEBPS", becomes
                        // "OEBPS/audio/a.mp3".
                        item.buffer.path = opfDirectory + "/" + (String) item.buffer.src;
                        // sortOrder keeps the playlist order, and count keeps the spine index of
                        // the chapter.
                        item.sortOrder = j;
                        item.count = controller.index;
                        controller.playlist.add(item);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // pageStep picks the form of the start position. 0 treats startPosition as a book-wide
            // ratio, with negative values raised to 0, and goes through setProgress; 1 opens the
            // PageData in startPage.
            if (animation.pageStep == 0) {

                if (animation.startPosition < 0) {
                    animation.startPosition = 0;
                }

                animation.setProgress(animation.startPosition);

            } else if (animation.pageStep == 1) {

                animation.onStartPositionSet(animation.startPage);

            }
        }
    }

    public final void applyLayoutScript(ReaderWebView page, boolean useTwoColumns) {
        int pageIndex = page.pageIndex;

        String fontUnit = String.format(Locale.US, "setFontUnit('%s')", fontSizeUnit);
        setJs(page, fontUnit);

        String rtl = isRightToLeftPaging() ? "true" : "false";
        String vertical = isPagingVertical() ? "true" : "false";
        String twoCol = useTwoColumns ? "true" : "false";

        int width = contentLayout.getWidth();
        int height = contentLayout.getHeight() - 10;

        if(dragMode) {
            width = marginLayoutD.getWidth();
            height = marginLayoutD.getHeight() - 10;
        }

        if (fontName.toLowerCase().contains("book fonts")) {
            fontName = "";
        }

        double fontSize = fontSize2;
        if (fontSizeUnit.contains("em")) {
            fontSize /= 1000;
        }

        String global = globalOffset ? "true" : "false";
        String rtlText = book.verticalText ? "true" : "false";
        String horizontalShift = this.isHorizontalShiftOn ? "true" : "false";
        String mirror = isMirrored ? "true" : "false";
        String autoAdjust = autoAdjustContent ? "true" : "false";

        double delay = delayFactorValue;
        if (animationMode == 2) {
            delay = delayForLastPage;
        }

        String format = "resizeLayout(%d,%d,'%s',%f,%d,%f,%f,%s,%s,%s,%s,%s,%s,%s,%s,%f,%s,%d,%s,%f)";
        String resizeScript = String.format(Locale.US, format, width, height, fontName,
                fontSize, lineSpacing, horizontalGapRatio, heightRatio, vertical, twoCol, rtl, global,
                rtlText, horizontalShift, "false", mirror, delay, autoAdjust, 0, "false", marginTopRatio);

        resizeScript = toUtf8(resizeScript);

        int pageIdx = getOSVersion();
        setJs(page, resizeScript);
    }

    public final void startSearchLoading() {
        if (!isPreloadEnabled) return;
        if (pendingRestore)
            return;
        if (pageController != null) {
            ReaderCallbacks callbacks = (ReaderCallbacks) pageController;
            int launchCount = ReaderActivity.launchCount;
            ReaderActivity activity = callbacks.activity;
            activity.setOrientationLocked(true);
            MenuItem item = activity.menuItemSearch;
            if (item != null) {
                item.setActionView(LayoutInflater.from(activity)
                        .inflate(com.alrevik.ekitapyurdu.R.layout.layout_menu_loading, null, false));
            } else {
                yc.i_2.V("menuItemSearch");
                throw null;
            }
        }
        lockRotation();

        Iterator iterator = book.spineItems.iterator();
        while (iterator.hasNext()) {
            ((SpineItem) iterator.next()).state = 0;
        }

        for (ReaderWebView currentWebView : (ArrayList<ReaderWebView>) pageWebViews) {
            currentWebView.pendingScroll = true;
            currentWebView.pageIndex = -1;
            currentWebView.widthRatio = -1.0;
        }

        pageTimer = new Timer();
        pageTimer.schedule(new PlayerTask(this, 4), 100L, 500L);
        this.pendingRestore = true;
    }

    public final void scheduleCurlRedraw() {
        if (animationMode2 != PageTurnEffect.Curl)
            return;
        new Handler().postDelayed(new ReaderTask(this, 19), 50L);
    }

    public final void reapplyLayout() {
        String rtl = isRightToLeftPaging() ? "true" : "false";
        String vertical = isPagingVertical() ? "true" : "false";
        String twoCol = "false";

        int width = this.contentLayout.getWidth();
        int height = this.contentLayout.getHeight() - 10;
        if (this.dragMode) {
            width = marginLayoutD.getWidth();
            height = marginLayoutD.getHeight() - 10;
        }

        if ((this.fontName).toLowerCase().contains("book fonts")) {
            this.fontName = "";
        }

        double fontSize = this.fontSize2;
        if (this.fontSizeUnit.contains("em")) {
            fontSize = (double)this.fontSize2 / 1000.0;
        }

        String global = this.globalOffset ? "true" : "false";
        String rtlText = this.book.verticalText ? "true" : "false";
        String horizontalShift = this.isHorizontalShiftOn ? "true" : "false";
        String mirror = this.isMirrored ? "true" : "false";
        String autoAdjust = this.autoAdjustContent ? "true" : "false";

        String format = "resizeLayout(%d,%d,'%s',%f,%d,%f,%f,%s,%s,%s,%s,%s,%s,%s,%s,%f,%s,%d,%s,%f)";
        String resizeScript = String.format(Locale.US, format, width, height, fontName,
                fontSize, lineSpacing, horizontalGapRatio, heightRatio, vertical, twoCol, rtl, global,
                rtlText, horizontalShift, "false", mirror, delayFactorValue, autoAdjust, 0, "false", marginTopRatio);

        resizeScript = android.support.v4.media.b_2.i("javascript:", toUtf8(resizeScript));
        frontPage.loadUrl(resizeScript);
    }

    public final void scrollByHalfStep(int direction) {
        scrollStep = 0.5 * direction;
        // Only the size of the step is limited; the limit itself is used as the step
        if (Math.abs(scrollStep) >= pageFactor) {
            scrollStep = pageFactor;
        }
        webView.scrollBy((int) scrollStep, 0);
    }

    public final void updateCurrentPage() {
        if (curlView == null || webView == null || animationMode2 != PageTurnEffect.Curl) {
            return;
        }

        // Update curl view page number
        int newPage;
        if (!isRightToLeftPaging()) {
            if (isPagingVertical()) {
                if (curlView != null) {
                    curlView.setPageNumber(currentPage + 2);
                }
            } else {
                if (curlView != null) {
                    curlView.setPageNumber(currentPage + 1);
                }
            }
        } else {
            if (isPagingVertical()) {
                newPage = getNumberOfPagesInChapter() - currentPage + 1;
                if (curlView != null) {
                    curlView.setPageNumber(newPage);
                }
            } else {
                newPage = getNumberOfPagesInChapter() - currentPage;
                if (curlView != null) {
                    curlView.setPageNumber(newPage);
                }
            }
        }

        setCurrentPageIndex(currentPage);
    }

    public final void highlightRects(TrackInfo selectedTextRange) {
        if (!isAtLeastKitKat()) {
            try {
                displayPage(0);
                com.bumptech.glide.manager.t_2 rects = createRects(true, selectedTextRange.startLine, selectedTextRange.endLine, selectedTextRange.startColumn, selectedTextRange.endColumn);

                for (int i = 0; i < rects.j(); i++) {
                    rects.c(i).source = selectedTextRange;
                }

                if(rects.j() != 0) {
                    moveToPage(rects.c(0).pageIndex);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            String search = String.format(Locale.US, "getRects(%d,%d,%d,%d)", selectedTextRange.startLine, selectedTextRange.endLine, selectedTextRange.startColumn, selectedTextRange.endColumn);
            TextResultCallback valueCallback = new TextResultCallback(this, this, selectedTextRange, 1);

            webView.evaluateJavascript(search, valueCallback);

        }
    }

    public final void startPageTurn() {
        if (turning || isFrameReadyFlag() || hasPendingLoads() || !overlayView.touchEnabled) {
            return;
        }

        if (animationMode2 == PageTurnEffect.Curl) {
            if (!canTurnPage(false)) {
                return;
            }

            turnStartX = (int) (contentLayout.getWidth() * 0.25f);
            curlStarted = true;

            curlView.curling = true;
            scheduleCurlRedraw();
            curlView.autoTurn = true;
            // A synthetic touch at a quarter of the width starts the curl animation
            MotionEvent event = obtainMotionEvent(turnStartX, getHeight() / 2, MotionEvent.ACTION_DOWN);

            if (event != null) {
                curlView.handleTouch(event);
            }

            curlView.invalidate();

            new Handler().postDelayed(new ReaderRunnable(this, 2), 165L);
        } else if (animationMode2 == PageTurnEffect.Slide) {
            if (getCurrentPageIndex() == 0 && currentPage == 0) {
                notifyBookBoundary(true);
            } else {
                isFirstPageLoaded = true;
                new Handler().postDelayed(new ReaderRunnable(this, 3), 30L);
            }
        } else {
            previousPage();
        }
    }


   public final void updateAnchorPages(int chapterIndex)
   {
      for (int i = 0; i < book.toc.getCount(); i++)
      {
         PageData anchor = book.toc.getPage(i);
         if (anchor.startIndex == chapterIndex)
         {
            String anchorId = anchor.anchor;
            if (anchorId != null && !anchorId.isEmpty())
            {
               String script = String.format(Locale.US, "getPageIndexById3('%s')", escapeScriptString(anchor.anchor));
               webView.evaluateJavascript(script, new ScriptValueCallback(this, 1, anchor));
            }
            else
            {
               anchor.pageIndex = 0;
            }
         }
      }
   }

   private static String escapeScriptString(String value)
   {
      StringBuilder builder = new StringBuilder(value.length());
      for (int i = 0; i < value.length(); i++)
      {
         char c = value.charAt(i);
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == ':')
         {
            builder.append(c);
         }
         else
         {
            builder.append(String.format(Locale.US, "\\u%04x", (int) c));
         }
      }
      return builder.toString();
   }

   public final double toScreenX(double documentX)
   {
      double x = isReversed() && !isDoublePage() ? documentX - pageOffset * getPageConpensation() : documentX;
      return getDPF() * x;
   }

   public final void nextPageAnimated()
   {
      if (navigationLocked)
      {
         return;
      }
      if (!isTurning() && !isLoadingChapter())
      {
         if (!webView.loaded) // the page on show has finished loading (its web view's page-finished step)
         {
            return;
         }
         PageTurnEffect mode = this.animationMode2;
         Handler handler;
         Runnable task;
         long delay;
         if (mode == PageTurnEffect.Curl)
         {
            if (!canTurnPage(true))
            {
               return;
            }
            curlOffset = (int) (contentLayout.getWidth() * 0.4F);
            curlInProgress = true;
            curlView.autoCurl = true;
            prepareCurl();
            curlView.animating = true;
            MotionEvent event = obtainMotionEvent(contentLayout.getWidth() - curlOffset, contentLayout.getHeight() / 3, 0);
            if (event != null)
            {
               curlView.handleTouch(event);
            }
            curlView.invalidate();
            handler = new Handler();
            task = new ReaderRunnable(this, 4);
            delay = 165L;
         }
         else
         {
            if (mode != PageTurnEffect.Slide)
            {
               nextPage();
               return;
            }
            if (isLastPage() && isSlideMode())
            {
               postSlide(false);
               return;
            }
            slidePending = true;
            handler = new Handler();
            task = new ReaderRunnable(this, 5);
            delay = 15L;
         }
         handler.postDelayed(task, delay);
      }
   }

   public final void postSlide(boolean forward)
   {
      if (slideListener == null)
      {
         return;
      }
      Handler handler;
      Runnable task;
      if (forward)
      {
         handler = new Handler();
         task = new SlideTask(this, true);
      }
      else
      {
         handler = new Handler();
         task = new SlideTask(this, false);
      }
      handler.post(task);
   }

   public final double toScreen(double value)
   {
      return getDPF() * value;
   }

   public final void previousPage()
   {
      if (navigationLocked)
      {
         return;
      }
      if (!isReversed())
      {
         int page = this.currentPage;
         if (page != 0)
         {
            page--;
            this.currentPage = page;
            moveToPage(page);
         }
         else
         {
            if (navigationLocked)
            {
               return;
            }
            navigationState = 2;
            loadPreviousChapter();
         }
      }
      else
      {
         int total = getTotalPageCount();
         int page = this.currentPage;
         if (page < total - 1)
         {
            page++;
            this.currentPage = page;
            moveToPage(page);
         }
         else
         {
            navigationState = 0;
            onPagingStart();
         }
      }
      new Handler().postDelayed(new ReaderTask(this, 8), turnDelay);
   }

   // Strips surrounding quotes from a JavaScript result and decodes its escape sequences.
   public final String unescapeScriptResult(String result)
   {
      if (!rawScriptResults)
      {
         String decoded = null;
         if (result != null && !result.isEmpty())
         {
            if (result.startsWith("\""))
            {
               result = result.substring(1);
            }
            if (result.endsWith("\""))
            {
               result = result.substring(0, result.length() - 1);
            }
            if (result.contains("\\u"))
            {
               try
               {
                  Matcher matcher = Pattern.compile("\\\\u(\\p{XDigit}{4})").matcher(result);
                  StringBuffer buffer = new StringBuffer(result.length());
                  while (matcher.find())
                  {
                     matcher.appendReplacement(buffer,
                           Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1),
                           16))));
                  }
                  matcher.appendTail(buffer);
                  decoded = buffer.toString();
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }
               if (decoded != null && decoded.length() != 0)
               {
                  result = decoded;
               }
            }
            result = result.replace("\\b", "\b").replace("\\f", "\f").replace("\\n", "\n").replace("\\r", "\r")
                  .replace("\\t", "\t").replace("\\\"", "\"").replace("\\'", "'").replace("\\\\u00A0", " ")
                  .replace("u00A0", " ").replace("u003C", "<").replaceAll("u([0-9A-F]{4})", "U$0")
                  .replaceAll("Uu", "\\\\u");
         }
         else
         {
            result = null;
         }
      }
      return result;
   }

   public final int toDocumentX(int screenX)
   {
      double documentX;
      try
      {
         double x = screenX / getDPF();
         documentX = isReversed() && !isDoublePage() ? x + pageOffset * getPageConpensation() : x;
      }
      catch (Exception e)
      {
         return -1;
      }
      return (int) documentX;
   }

   public final void nextPage()
   {
      if (navigationLocked)
      {
         return;
      }
      int page;
      if (!isReversed())
      {
         ReaderWebView view = webView;
         int total = getTotalPageCount();
         if (!view.loaded)
         {
            getCurrentPage();
            return;
         }
         page = this.currentPage;
         if (page >= --total)
         {
            navigationState = 0;
            onPagingStart();
         }
         else
         {
            page++;
            this.currentPage = page;
            moveToPage(page);
         }
      }
      else
      {
         page = this.currentPage;
         if (page == 0)
         {
            if (navigationLocked)
            {
               return;
            }
            navigationState = 2;
            loadPreviousChapter();
         }
         else
         {
            page--;
            this.currentPage = page;
            moveToPage(page);
         }
      }
      new Handler().postDelayed(new ReaderTask(this, 8), turnDelay);
   }

   public final void displayPage(int page)
   {
      ReaderWebView view = webView;
      if (view == null)
      {
         return;
      }
      if (view != null)
      {
         scrollToPage(view, page);
         frontOverlay.invalidate();
         backOverlay.invalidate();
      }
      ReaderWebView current = webView;
      current.invalidate();
      new Handler().postDelayed(current::invalidate, 300L);
   }

   public final int toDocumentY(int screenY)
   {
      double dpf;
      try
      {
         dpf = getDPF();
      }
      catch (Exception e)
      {
         return -1;
      }
      return (int) (screenY / dpf);
   }

   public final int getCurrentPage()
   {
      ReaderWebView view = webView;
      return view != null ? view.pageIndex : -1;
   }

   public final int lookupPageCount(PagingInfo info)
   {
      PagingInfo cached = findCachedPaging(info);
      int pageCount;
      if (cached != null)
      {
         pageCount = cached.pageCount;
      }
      else
      {
         PagingProvider provider = pagingProvider;
         if (provider != null)
         {
            ReaderCallbacks callbacks = (ReaderCallbacks) provider;
            PagingInfo stored = callbacks.activity.getPagingStore().findPaging(info.key, info.chapterIndex);
            if (stored != null)
            {
               pageCount = stored.pageCount;
            }
            else
            {
               pageCount = 0;
            }
            info.pageCount = pageCount;
            pagingCache.add(info);
         }
         else
         {
            pageCount = 0;
         }
      }
      return pageCount;
   }

   public final void onTap(int x, int y)
   {
      tapX = x;
      tapY = y;
      documentTapX = toDocumentX(x);
      documentTapY = toDocumentY(y);
      cancelPendingTouch();
      tapReleased = true;
      if (isTurning())
      {
         return;
      }
      if (isLoadingChapter())
      {
         return;
      }
      if (touchMoved)
      {
         return;
      }
      if (curlInProgress)
      {
         return;
      }
      if (selectionActive)
      {
         return;
      }
      boolean pressed = longPressed;
      LinkList links = null;
      if (!pressed)
      {
         int regionX = tapX;
         int regionY = tapY;
         int i = 0;
         while (true)
         {
            LinkTarget target;
            if (i < tapRegions.size())
            {
               TapRegion region = (TapRegion) tapRegions.get(i);
               if (region.pageIndex != currentPage || !new Rect(region.left, region.top, region.right, region.bottom).contains(regionX, regionY))
               {
                  i++;
                  continue;
               }
               target = region.target;
            }
            else
            {
               target = null;
            }
            if (target != null)
            {
               new Handler().post(new LinkTask(this, target, 4));
               return;
            }
            break;
         }
      }
      // Edge taps wait longer when a double tap may still follow.
      int delay;
      if (doubleTapEnabled)
      {
         delay = 175;
      }
      else
      {
         delay = 1;
      }
      if (!longPressed && !isTurning() && !isLoadingChapter())
      {
         int edgeWidth = (int) (contentLayout.getWidth() * edgeTapRatio) / 2;
         int downX = touchDownX;
         if (downX < edgeWidth)
         {
            if (edgeTapEnabled)
            {
               new Handler().postDelayed(new ReaderTask(this, 23), delay);
               return;
            }
         }
         else if (downX > contentLayout.getWidth() - edgeWidth && edgeTapEnabled)
         {
            new Handler().postDelayed(new ReaderTask(this, 24), delay);
            return;
         }
      }
      if (!longPressed)
      {
         Point point = new Point(touchDownX, touchDownY);
         LinkList found = new LinkList(0);
         for (int i = 0; i < linkAreas.j(); i++)
         {
            LinkArea area = linkAreas.c(i);
            if (area.pageIndex == currentPage && area.target != null && area.getBounds().contains(point.x, point.y))
            {
               found.add(area.target);
               links = found;
               break;
            }
         }
         if (links != null && links.count() != 0)
         {
            LinkTarget target = (LinkTarget) links.items.get(0);
            com.bumptech.glide.manager.t_2 areas = new com.bumptech.glide.manager.t_2(this);
            for (int i = 0; i < linkAreas.j(); i++)
            {
               LinkArea area = linkAreas.c(i);
               if (area.target.matches(target) && area.pageIndex == currentPage)
               {
                  areas.g(area);
               }
            }
            if (areas.j() == 0)
            {
               return;
            }
            LinkArea first = areas.c(0);
            LinkArea last = areas.c(areas.j() - 1);
            if (!first.hidden && !last.hidden && linkListener != null)
            {
               new Handler().post(new LinkRangeTask(this, target, first, last, 2));
            }
            return;
         }
      }
      if (!supportsEvaluateJavascript())
      {
         try
         {
            tapX = x;
            tapY = y;
            documentTapX = toDocumentX(x);
            documentTapY = toDocumentY(y);
            handleElementClick(evaluateScript(500,
                  String.format(Locale.US, "getNodeInformation(%d,%d)", Integer.valueOf(documentTapX), Integer.valueOf(documentTapY))));
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      else
      {
         try
         {
            tapX = x;
            tapY = y;
            documentTapX = toDocumentX(x);
            documentTapY = toDocumentY(y);
            String script = "getNodeInformation(tx,ty)".replace("tx", String.valueOf(documentTapX))
                  .replace("ty", String.valueOf(documentTapY));
            webView.evaluateJavascript(script, new JsResultCallback2(this, 5));
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
   }

   public final void restorePage()
   {
      int foundPage = -1;
      for (int attempt = 0; foundPage == -1 && attempt < 5; attempt++)
      {
         int index = uniqueIndex;
         uniqueIndex = index + 1;
         if (index == -1)
         {
            foundPage = 0;
         }
         else
         {
            String result = evaluate(String.format(Locale.US, "getPageIndexFromUniqueIndex(%d)", Integer.valueOf(index)));
            if (!result.isEmpty() && !result.equals("NaN"))
            {
               foundPage = (int) Double.parseDouble(result);
            }
            else
            {
               foundPage = -1;
            }
         }
      }
      if (foundPage == -1)
      {
         double progress = this.chapterProgress;
         restorePosition(getCurrentPage(), progress);
      }
      else
      {
         moveToPage(foundPage);
      }
   }

   public final int getChapterPageCount(int chapterIndex)
   {
      for (int i = 0; i < book.spineItems.size(); i++)
      {
         PagingInfo paging = ((SpineItem) book.spineItems.get(i)).paging;
         if (paging.chapterIndex == chapterIndex)
         {
            return paging.pageCount;
         }
      }
      return 0;
   }

   public final void onTouchStart(int x, int y)
   {
      cancelPendingTouch();
      tapReleased = false;
      longPressed = false;
      touchDownX = x;
      touchDownY = y;
      touchMoved = false;
      if (!doubleTapEnabled && this.longPressEnabled)
      {
         PlayerTask task = new PlayerTask(this, 0);
         (longPressTimer = new Timer()).schedule(task, 750L);
      }
   }

   public final int getTotalPageCount()
   {
      int total = fontSize;
      if (total != -1)
      {
         return total;
      }
      int viewPageCount = webView.pageCount;
      if (viewPageCount != -1)
      {
         return viewPageCount;
      }
      String result = evaluate("getTotalPageCount()");
      if (result != null && !result.isEmpty() && !result.equals("NaN") && !result.equals("undefined"))
      {
         return (int) Double.parseDouble(result);
      }
      return -1;
   }

   public final String evaluate(String script)
   {
      return evaluateScript(1000, script);
   }

   public final Bitmap captureCurrentPage()
   {
      Bitmap.Config config = bitmapConfig;
      Bitmap page = null;
      try
      {
         double scale = this.captureScale;
         int type = captureType;
         Bitmap front = frontBitmap;
         if (front == null || front.isRecycled())
         {
            return captureBitmap(type);
         }
         Bitmap alternate = alternateBitmap;
         if (alternate == null || alternate.isRecycled())
         {
            return captureBitmap(type);
         }
         Bitmap source;
         int width;
         int realHeight;
         if (isFlipped())
         {
            source = alternateBitmap;
            width = (int) (getRealWidth() * scale);
            realHeight = getRealHeight();
         }
         else
         {
            source = frontBitmap;
            width = (int) (getRealWidth() * scale);
            realHeight = getRealHeight();
         }
         Bitmap scaled = Bitmap.createScaledBitmap(source, width, (int) (realHeight * scale), true);
         if (scaled == null)
         {
            return captureBitmap(type);
         }
         Rect rect = getContentRect();
         page = Bitmap.createBitmap((int) (rect.width() * scale), (int) (rect.height() * scale), config);
         Paint paint = new Paint();
         new Canvas(page).drawBitmap(scaled, (int) (-rect.left * scale), (int) (-rect.top * scale), paint);
         footerBitmap = Bitmap.createBitmap((int) (rect.width() * scale), (int) (25.0 * scale), config);
         new Canvas(footerBitmap).drawBitmap(scaled, 0.0F, (int) ((-scaled.getHeight() - 25) * scale), paint);
         if (!scaled.isRecycled())
         {
            scaled.recycle();
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return page;
   }

   public final Bitmap getPreviousPageBitmap()
   {
      if (!curlPreviewEnabled)
      {
         return null;
      }
      if (animationMode2 != PageTurnEffect.Curl)
      {
         return null;
      }
      if (getCurrentPage() <= 0)
      {
         return null;
      }
      ReaderWebView view = findWebViewForChapter(getCurrentPage() - 1);
      previousPageView = view;
      if (view == null)
      {
         return captureCurrentPage();
      }
      Bitmap snapshot = view.snapshot;
      if (snapshot == null)
      {
         return captureCurrentPage();
      }
      if (snapshot.isRecycled())
      {
         return captureCurrentPage();
      }
      return Bitmap.createBitmap(previousPageView.snapshot);
   }

   public final void moveToPage(int page)
   {
      this.currentPage = page;
      if (fontSize == 0)
      {
         fontSize = 1;
      }
      int total = fontSize;
      // Only the rendered page is clamped to the last page. currentPage keeps the value requested,
      // so progress can reach 1.0 or more.
      if (page >= total)
      {
         page = total - 1;
      }
      clearSelection();
      chapterProgress = (double) this.currentPage / fontSize;
      if (isInPlacePaging() && animationMode2 == PageTurnEffect.None && !forceRedraw)
      {
         setJs(webView, String.format(Locale.US, "movePage(%d);", Integer.valueOf(page)));
         backOverlay.invalidate();
      }
      else
      {
         displayPage(page);
      }
      navigationState = 4;
      if (!suppressPageChange)
      {
         notifyPageChanged();
      }
   }

   public final void startAutoScroll()
   {
      if (isFlipped() && isSlideMode())
      {
         resizeToContent(contentLayout, 1, 10);
      }
      Timer timer = this.autoScrollTimer;
      if (timer != null)
      {
         timer.cancel();
      }
      this.autoScrollTimer = null;
      int interval = autoScrollInterval;
      autoScrollRunning = false;
      this.autoScrollTimer = new Timer();
      PlayerTask task = new PlayerTask(this, 2);
      Timer scrollTimer = this.autoScrollTimer;
      long delay;
      long period = delay = interval;
      scrollTimer.schedule(task, delay, period);
   }

   public final void hideContent()
   {
      contentHidden = true;
      if (!hideViewsDirectly && getOSVersion() > 18)
      {
         if (animationMode2 == PageTurnEffect.Curl)
         {
            prepareCurl();
         }
      }
      else
      {
         contentImage.setVisibility(4);
         contentLayout.setVisibility(4);
      }
   }

   public final int getPageCount(PagingInfo info)
   {
      if (!ignorePagingCache)
      {
         PagingInfo cached = findCachedPaging(info);
         if (cached != null)
         {
            int count = cached.pageCount;
            if (count != 0)
            {
               return count;
            }
         }
      }
      int pageCount = lookupPageCount(info);
      if (pagingMode == PagingMode.PAGING_ESTIMATION && isEstimationAllowed() && pageCount == 0)
      {
         scanScale = getScanScale();
         int chapterPages = ((SpineItem) book.spineItems.get(info.chapterIndex)).paging.pageCount;
         pageCount = (int) (scanScale * chapterPages);
         if (pageCount < 1)
         {
            pageCount = 1;
         }
      }
      return pageCount;
   }

   public final boolean loadStoredPaging(int chapter)
   {
      if (pagingProvider != null)
      {
         PagingInfo info = createPagingInfo(chapter);
         ReaderCallbacks callbacks = (ReaderCallbacks) pagingProvider;
         PagingInfo stored = callbacks.activity.getPagingStore().findPaging(info.key, info.chapterIndex);
         if (stored != null)
         {
            SpineItem chapterInfo = (SpineItem) book.spineItems.get(chapter);
            chapterInfo.paging = stored;
            PagingProvider provider = pagingProvider;
            int id = bookId;
            String content = ((ReaderCallbacks) provider).loadChapterContent(id, chapter);
            if (content != null && !content.isEmpty())
            {
               chapterInfo.text = content;
            }
            chapterInfo.state = 2;
            return true;
         }
      }
      return false;
   }

   public final void showContent()
   {
      contentHidden = false;
      if (animationMode2 != PageTurnEffect.Curl)
      {
         contentImage.setVisibility(0);
         contentLayout.setVisibility(0);
      }
      if (hideViewsDirectly)
      {
         contentImage.setVisibility(0);
         contentLayout.setVisibility(0);
      }
      else
      {
         if (webView.getVisibility() == 4)
         {
            return;
         }
         if (!isScrollMode())
         {
            new RelativeLayout.LayoutParams(-2, -2);
            int height = contentLayout.getHeight();
            int width = contentLayout.getWidth();
            int shadowWidth;
            if ((height <= width ? width : height) <= 800)
            {
               shadowWidth = 8;
            }
            else
            {
               shadowWidth = 12;
            }
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(-2, -2);
            leftEdgeShadow.setLayoutParams(leftParams);
            leftParams.leftMargin = 0;
            leftParams.topMargin = 0;
            leftParams.width = shadowWidth;
            leftParams.height = getRealHeight();
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(-2, -2);
            rightEdgeShadow.setLayoutParams(rightParams);
            rightParams.leftMargin = contentLayout.getWidth() - shadowWidth;
            rightParams.topMargin = 0;
            rightParams.width = shadowWidth;
            rightParams.height = getRealHeight();
            if (showsLeftShadow())
            {
               leftEdgeShadow.setVisibility(0);
               leftEdgeShadow.bringToFront();
            }
            rightEdgeShadow.setVisibility(0);
            rightEdgeShadow.bringToFront();
         }
      }
      hideViewsDirectly = false;
   }


    // Delay in milliseconds before the page transition runs.
    public final long computeTransitionDelay(long requested) {
        int page = getPageIndexInChapter();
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
        int navigation = animationMode;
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
                new Handler().post(new ReaderTask(this, 25));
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
                        new Handler().postDelayed(new ReaderTask(this, 29), 2000L);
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
                        setJs(webView, script);
                    } else {
                        webView.evaluateJavascript(script, new JsResultCallback2(this, 6));
                    }
                    return;
                }
                new Handler().postDelayed(new ReaderTask(this, 27), clickDelay);
                if (!isImage && !isAudio && !isVideo && !selectionActive) {
                    new Handler().post(new ReaderTask(this, 28));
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
            if (animationMode2 != PageTurnEffect.Curl) {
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
            pendingSelection = new TrackInfo();
            if (query == null) {
                pendingSelection = null;
                return;
            }
            int startOffset = (int) Double.parseDouble(extractValue(query, "startOffset=", "&endIndex"));
            int endOffset = (int) Double.parseDouble(extractValue(query, "endOffset=", "&text"));
            String text = extractValue(query, "text=", "&endselection");
            TrackInfo selection = pendingSelection;
            selection.height = chapterIndex;
            selection.index = getPageIndexInChapter();
            TrackInfo range = pendingSelection;
            range.startLine = 0;
            range.endLine = startOffset;
            range.startColumn = 0;
            range.endColumn = endOffset;
            range.name = text;
        } catch (Exception e) {
            pendingSelection = null;
            e.printStackTrace();
        }
        currentSelection = pendingSelection;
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
            info.left = (int) toScreenX((int) Double.parseDouble(extractValue(query, "left=", "&rig")));
            info.width = (int) toScreenX((int) Double.parseDouble(extractValue(query, "right=", "&top"))) - info.left;
            int top = (int) toScreen((int) Double.parseDouble(extractValue(query, "top=", "&bot")));
            info.height = (int) toScreen((int) Double.parseDouble(extractValue(query, "bottom=", "&cha"))) - top;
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

    public final TrackInfo highlightFromSearchResult(SearchResult result) {
        TrackInfo highlight = new TrackInfo();
        highlight.height = chapterIndex;
        highlight.index = getPageIndexInChapter();
        highlight.startLine = 0;
        highlight.startColumn = 0;
        TextRange range = result.range;
        highlight.endLine = range.start;
        highlight.endColumn = range.end;
        highlight.name = (String) range.text;
        highlight.active = true;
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
            EpubParser book = this.book;
            if (book == null) {
                return;
            }
            ArrayList chapters = book.spineItems;
            if (chapters == null || index < 0 || index > chapters.size() - 1) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList pool = pageViews;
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
                chapterLoaded = true;
                lastPageIndex = index;
                if (lastLoadedPage != getPageIndexInChapter() - 1) {
                    setRotationState(LoadState.LOADING);
                }
                hideContent();
            }
            ReaderWebView existing = findWebViewForChapter(index);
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
            ReaderWebView target = null;
            for (int i = 0; i < pool.size(); i++) {
                ReaderWebView candidate = (ReaderWebView) pool.get(i);
                int candidateChapter = candidate.pageIndex;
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
            target.pageIndex = index;
            target.loaded = false;
            String url = ((SpineItem) this.book.spineItems.get(index)).url;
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
            PageTurnEffect current = this.animationMode2;
            PageTurnEffect curl = PageTurnEffect.Curl;
            if (current == curl) {
                Bitmap bitmap = target.leftBitmap;
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        target.leftBitmap.recycle();
                    }
                    target.leftBitmap = null;
                }
            }
            if (this.animationMode2 == curl) {
                Bitmap bitmap = target.rightBitmap;
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        target.rightBitmap.recycle();
                    }
                    target.rightBitmap = null;
                }
            }
            lastLoadedPage = getPageIndexInChapter();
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
        for (int i = 0; i < book.spineItems.size(); i++) {
            if (((SpineItem) book.spineItems.get(i)).layoutType != 2) {
                return false;
            }
        }
        return true;
    }

    public final void resizeLayout(ReaderWebView target) {
        String rightToLeft = isRightToLeft() ? "true" : "false";
        String vertical = isVerticalLayout() ? "true" : "false";
        int width = contentLayout.getWidth();
        int height = contentLayout.getHeight() - 10;
        if (fullScreen) {
            width = pageContainer.getWidth();
            height = pageContainer.getHeight() - 10;
        }
        if (fontName.toLowerCase().contains("book fonts")) {
            fontName = "";
        }
        double size = fontSize2;
        double scaledSize = fontSizeUnit.contains("em") ? size / 1000.0 : size;
        String columns = twoColumn ? "true" : "false";
        String spread = book.spreadEnabled ? "true" : "false";
        String fullScreenFlag = this.fullScreen ? "true" : "false";
        String pageNumbers = !showPageNumbers ? "false" : "true";
        String shadow = !pageShadow ? "false" : "true";
        double gap = pageGap;
        setJs(target, wrapScript(String.format(Locale.US,
                "resizeLayout(%d,%d,'%s',%f,%d,%f,%f,%s,%s,%s,%s,%s,%s,%s,%s,%f,%s,%d,%s,%f)", Integer.valueOf(width),
                Integer.valueOf(height), fontName, Double.valueOf(scaledSize), Integer.valueOf(fontStyle),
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
                setActiveChapter(webView.pageIndex);
            }
            if (!keepBackgroundColor) {
                setJs(webView, "removeBackgroundColor();");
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
            while (pageTimers.size() <= Math.max(0, getPageIndexInChapter())) pageTimers.add(new PageTimer()); // one per page, made when first shown
            (this.activeTimer = (PageTimer) pageTimers.get(Math.max(0, getPageIndexInChapter()))).start();
            getPageIndexInChapter();
            if (pendingScrollRestore) {
                new Handler().postDelayed(new ReaderTask(this, 17), 100L);
            }
            if (needsOverlayRefresh()) {
                refreshOverlay();
            }
            long duration = getPageDuration(webView);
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
            if (animationMode2 != PageTurnEffect.Curl) {
                finishDelay = 10L;
            }
            int navigation = animationMode;
            lastAnimMode = navigation;
            switch (navigation) {
                case 0:
                    moveToPage(targetPage);
                    break;
                case 1:
                    goToFirstPage();
                    if (pendingFirstPageAction) {
                        new Handler().postDelayed(new ReaderTask(this, 18), 1000L);
                        pendingFirstPageAction = false;
                    }
                    break;
                case 2:
                    navigatedToEnd = true;
                    getNumberOfPagesInChapter();
                    moveToPage(getNumberOfPagesInChapter() - 1);
                    break;
                case 8:
                    if (!supportsEvaluateJavascript()) {
                        jumpToPage(getPageIndexForId(bookTitle));
                    } else {
                        String script = String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(bookTitle));
                        webView.evaluateJavascript(script, new JsResultCallback2(this, 0));
                    }
                    break;
                case 16:
                    if (isRightToLeft()) {
                        new Handler().postDelayed(new ReaderTask(this, 2), 100L);
                    } else {
                        highlightRects(pendingSelection);
                    }
                    break;
                case 32:
                    if (isRightToLeft() || getOSVersion() <= 18) {
                        new Handler().postDelayed(new ReaderTask(this, 1), 1);
                    } else {
                        highlightRects(pendingSelection);
                    }
                    break;
                case 64:
                    restorePosition();
                    break;
                default:
                    break;
            }
            new Handler().postDelayed(new ReaderTask(this, 3), 10L);
            pageContainer.invalidate();
            getWebViewVersion();
            if (needsLongDelay()) {
                showDelay = 500L;
            }
            if (lastAnimMode != 8) {
                if (this.orientationChanged) {
                    new Handler().postDelayed(new ReaderTask(this, 4), showDelay);
                } else {
                    showContent();
                    PageView view = curlView;
                    view.drawSnapshot = false;
                    view.invalidate();
                }
            }
            if (gestureHandler != null) {
                new Handler().post(new ReaderTask(this, 5));
            }
            new Handler().postDelayed(new ReaderTask(this, 6), finishDelay);
        } catch (Exception e) {}
    }

    public final ReaderWebView findWebViewForChapter(int index) {
        for (int i = 0; i < pageCount2; i++) {
            ReaderWebView candidate = (ReaderWebView) pageViews.get(i);
            if (candidate.pageIndex == index) {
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


    public final void loadPageText() {
        ReaderWebView webView = this.webView;
        if (this.animation.paused) return;
        SpineItem page = (SpineItem) this.book.spineItems.get(webView.pageIndex);
        String text = page.text;
        if (text == null || text.isEmpty()) {
            TextProvider provider = this.pageController;
            if (provider != null) {
                int bookId = this.bookId;
                int pageIndex = this.webView.pageIndex;
                String content = ((ReaderCallbacks) provider).getSelectedText(bookId, pageIndex);
                if (content != null && !content.isEmpty()) {
                    page.text = content;
                    MediaOverlayListener listener = this.mediaOverlayListener;
                    this.animation.speak(page.text, this.bookId, webView.pageIndex);
                    this.animation.paused = true; // page consumed
                    return;
                }
            }
            if (this.isAtLeastKitKat()) {
                webView.evaluateJavascript("getTextInBody()", new BodyTextCallback(this, 2, webView));
            }
            return;
        }
        MediaOverlayListener listener = this.mediaOverlayListener;
        this.animation.speak(page.text, this.bookId, webView.pageIndex);
        this.animation.paused = true; // page consumed
    }

    public final SearchResult createSearchFinishedResult() {
        SearchResult result = new SearchResult();
        result.title = "Search Finished";
        int chapterIndex = result.chapterIndex = this.loadedPageCount;
        result.chapterTitle = this.book.getTitle(chapterIndex);
        result.searchCount = this.searchCount;
        return result;
    }

    public final void updateProgress() {
        if (this.gestureHandler != null && !this.isReloading) {
            PageInformation info = new PageInformation();
            info.bookId = this.bookId;
            info.chapterIndex = this.getCurrentPageIndex();
            info.pageIndex = this.currentPage;
            info.chapterTitle = this.book.getTitle(this.getCurrentPageIndex());
            info.chapterCount = this.book.spineItems.size();
            info.pagesInChapter = this.fontSize;
            double chapterIndex = this.getCurrentPageIndex();
            int currentPage = this.currentPage;
            int pagesInChapter = this.fontSize;
            info.bookProgress = ((double) currentPage / pagesInChapter + chapterIndex) / info.chapterCount;
            info.chapterProgress = (double) currentPage / pagesInChapter;
            this.pageInfo = info;
            if (this.globalPagination && !this.locked) {
                info.pageIndexInBook = this.getPageIndexInBook();
                info.pagesInBook = this.getNumberOfPagesInBook();
            }
            int updateDelay = this.isContentReady ? 250 : 50;
            int delay = this.isScanEnabled() ? (int) (updateDelay * this.extractTextDelayFactor) : updateDelay;
            new Handler().postDelayed(new ReaderTask2(this, delay, 0), 5L);
        }
    }

    public final void showWebView(ReaderWebView webView) {
        if (this.currentPageContainer.getChildAt(0) == webView) return;
        if (this.currentPageContainer.getChildCount() > 0) {
            ReaderWebView current = (ReaderWebView) this.currentPageContainer.getChildAt(0);
            this.currentPageContainer.removeAllViews();
            this.marginLayoutB.addView(current);
        }
        ((ViewGroup) webView.getParent()).removeView(webView);
        this.currentPageContainer.addView(webView);

        webView.setVisibility(View.VISIBLE);

        if (this.getOSVersion() > 10) {
            this.enableHardwareLayer(webView);
            this.enableHardwareLayer(this.currentPageContainer);
            this.enableHardwareLayer(this.footerContainer);
        }
        webView.invalidate();
        webView.postInvalidate();
    }

    public final void jumpToPage(int pageIndex) {
        this.isModelExcluded = true;
        this.moveToPage(pageIndex);
        this.analytics.reset();
        this.prerenderCurlPages(pageIndex);
        this.updateCurrentPage();
    }

    public final boolean isLastChapter() {
        return this.getCurrentPageIndex() == this.book.spineItems.size() - 1;
    }

    public final void loadPageIfReady(int index) {
        try {
            if (!this.isScanEnabled()) return;
            TtsReader animationController = (TtsReader) this.pageRenderers.get(index);
            if (animationController.paused) return;
            SpineItem page = (SpineItem) this.book.spineItems.get(index);
            String text = page.text;
            if (text != null && !text.isEmpty()) {
                MediaOverlayListener listener = this.mediaOverlayListener;
                animationController.speak(page.text, this.bookId, index);
                animationController.paused = true; // page consumed
            } else {
                animationController.paused = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetSearch() {
        this.searchCancelled = false;
        this.searchCount = 0;
        this.fontFamily = "";
        SearchResult result = this.createSearchFinishedResult();
        if (this.searchListener != null) {
            new Handler().post(() -> searchListener.onSearchFinished(result));
        }
        if (!this.noAnimation) {
            this.unlockRotation();
        }
    }

    public final boolean isOnLastPage() {
        return this.currentPage >= this.fontSize - 1;
    }

    public final void loadAllReadyPages() {
        try {
            int count = this.book.spineItems.size();
            for (int i = 0; i < count; i++) {
                TtsReader animationController = (TtsReader) this.pageRenderers.get(i);
                if (!animationController.paused) {
                    SpineItem page = (SpineItem) this.book.spineItems.get(i);
                    if (page.state != 2) return;
                    String text = page.text;
                    if (text != null && !text.isEmpty()) {
                        MediaOverlayListener listener = this.mediaOverlayListener;
                        animationController.speak(page.text, this.bookId, i);
                        animationController.paused = true; // page consumed
                    } else {
                        animationController.paused = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNextChapter() {
        if (this.loadedPageCount != this.book.spineItems.size()) {
            if (this.searchCancelled) {
                this.searchCancelled = false;
                return;
            }
            int index = this.loadedPageCount++;
            this.setRotationState(LoadState.BUSY);
            String path = ((SpineItem) this.book.spineItems.get(index)).url;
            this.frontPage.loadUrl(path);
            return;
        }
        this.resetSearch();
    }

    public final void restoreCurrentPage() {
        this.isReloading = false;
        this.currentPage = (int) ((double) this.fontSize * this.pagePositionRatio);
        if (this.currentPage >= this.fontSize) {
            this.currentPage = this.fontSize - 1;
        }
        this.isModelExcluded = true;
        this.moveToPage(this.currentPage);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public final void handleLinkClick(String item) {
        if (this.dragMode) {
            return;
        }
        int k = 0;
        this.isHandlingScroll = false;
        String path = substringBetween(item, "href=", "&time");
        int fragmentIndex = path.indexOf(35);
        SpineItem matchedDual = null;
        String fragmentId = fragmentIndex != -1 ? path.substring(fragmentIndex + 1, path.length()) : null;
        if (this.clickListener != null) {
            this.getLeftOffset(this.anchorStart);
            this.getLeftOffset(this.anchorEnd);
        }
        if (path.startsWith("http")) {
            if (this.clickListener != null) {
                new Handler().post(new CallbackTask(this, path, 4));
            }
            return;
        }
        if (this.clickListener != null) {
            new Handler().post(new CallbackTask(this, path, 5));
        }
        if (path.startsWith("#")) {
            if (!this.isAtLeastKitKat()) {
                this.jumpToPage(this.getPageIndexForId(fragmentId));
            } else {
                String js = String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(fragmentId));
                this.webView.evaluateJavascript(js, new JsResultCallback2(this, 7));
            }
            return;
        }
        String decodedPath = null;
        try {
            decodedPath = URLDecoder.decode(path, "UTF-8");
        } catch (Exception e) {
        }
        String[] pathTokens = decodedPath.split("/");
        String resourceName = pathTokens[pathTokens.length - 1];
        int spineIndex = 0;
        while (true) {
            if (spineIndex >= this.book.spineItems.size()) {
                spineIndex = -1;
                break;
            }
            String spUrl = ((SpineItem) this.book.spineItems.get(spineIndex)).href;
            String spDecode = null;
            try {
                spDecode = URLDecoder.decode(spUrl, "UTF-8");
            } catch (Exception e) {
            }
            String[] spineTokens = spDecode.split("/");
            String trimmed = spineTokens[spineTokens.length - 1];
            if (decodedPath.contains(trimmed) && resourceName.startsWith(trimmed)) {
                break;
            }
            spineIndex++;
        }
        if (spineIndex != -1) {
            if (spineIndex == this.getCurrentPageIndex()) {
                if (!this.isAtLeastKitKat()) {
                    this.jumpToPage(this.getPageIndexForId(fragmentId));
                } else {
                    String js = String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(fragmentId));
                    this.webView.evaluateJavascript(js, new JsResultCallback2(this, 8));
                }
                return;
            }
            PageData navigationState = new PageData();
            navigationState.startIndex = spineIndex;
            navigationState.path = fragmentId;
            this.onStartPositionSet(navigationState);
            return;
        }
        String decodedPath2 = null;
        try {
            decodedPath2 = URLDecoder.decode(path, "UTF-8");
        } catch (Exception e) {
        }
        for (; k < this.book.nonLinearItems.size(); k++) {
            SpineItem nonLinear = (SpineItem) this.book.nonLinearItems.get(k);
            String nlUrl = nonLinear.href;
            String trimmed2 = null;
            try {
                trimmed2 = URLDecoder.decode(nlUrl, "UTF-8");
            } catch (Exception e) {
            }
            if (decodedPath2.contains(trimmed2) || trimmed2.contains(decodedPath2)) {
                matchedDual = nonLinear;
                break;
            }
        }
        if (matchedDual != null) {
            this.pendingAnchor = !matchedDual.url.contains("#") && (fragmentId != null && !fragmentId.isEmpty())
                    ? matchedDual.url + "#" + fragmentId : matchedDual.url;
            new Handler().post(new ReaderRunnable(this, 13));
        }
    }

    public final Rect getContentRect() {
        Rect rect = new Rect();
        double height;
        double baseHeight;
        double bottomMargin;
        if (this.isPortrait()) {
            rect.left = (int) (this.getRealWidth() * this.portraitLeftMargin);
            rect.right = (int) (this.getRealWidth() - this.getWidth() * this.portraitRightMargin);
            rect.top = (int) (this.getRealHeight() * this.portraitTopMargin);
            height = this.getRealHeight();
            baseHeight = this.getHeight();
            bottomMargin = this.portraitBottomMargin;
        } else {
            rect.left = (int) (this.getRealWidth() * this.landscapeLeftMargin);
            rect.right = (int) (this.getRealWidth() - this.getRealWidth() * this.landscapeRightMargin);
            rect.top = (int) (this.getRealHeight() * this.landscapeTopMargin);
            height = this.getRealHeight();
            baseHeight = this.getRealHeight();
            bottomMargin = this.landscapeBottomMargin;
        }
        rect.bottom = (int) (height - baseHeight * bottomMargin);
        return rect;
    }

    public final ArrayList parseSearchResults(String similarString) {
        if (similarString == null || similarString.isEmpty() || similarString.length() == 0) {
            return null;
        }
        String[] searchItems = similarString.concat("END").split("=====");
        if (searchItems.length == 0) {
            return null;
        }
        ArrayList result = new ArrayList<>();
        for (String searchItem : searchItems) {
            SearchResult searchResult = null;
            try {
                if (searchItem != null && !searchItem.isEmpty() && !searchItem.equalsIgnoreCase("end") && !searchItem.equalsIgnoreCase("not_found") && searchItem.length() != 0) {
                    String[] searchResultDetails = searchItem.split("#####");
                    if (searchResultDetails.length >= 6) {
                        searchResult = new SearchResult();
                        searchResult.title = unescapeScriptResult(searchResultDetails[5]);
                        searchResult.text = searchResultDetails[4];
                        searchResult.startIndex = (int) Double.parseDouble(searchResultDetails[0]);
                        searchResult.endIndex = (int) Double.parseDouble(searchResultDetails[1]);
                        searchResult.length = (int) Double.parseDouble(searchResultDetails[2]);
                        int chapterIndex = searchResult.chapterIndex = this.loadedPageCount - 1;
                        searchResult.chapterTitle = this.book.getTitle(chapterIndex);
                        searchResult.searchCount = this.searchCount;
                        if (searchResultDetails[3].equals("NaN")) {
                            searchResult.occurrence = 0;
                        } else {
                            searchResult.occurrence = (int) Double.parseDouble(searchResultDetails[3]);
                        }
                        int lines = this.lineCount;
                        this.book.spineItems.size();
                        this.book.spineItems.size();
                    }
                }
            } catch (Exception jsonEx) {
                searchResult = null;
            }
            if (searchResult == null) continue;
            // skip results already listed for the same chapter and range
            boolean matched = false;
            for (int i = 0; i < result.size(); ++i) {
                SearchResult existing = (SearchResult) result.get(i);
                if (existing.chapterIndex != searchResult.chapterIndex || existing.endIndex != searchResult.endIndex || existing.length != searchResult.length) continue;
                matched = true;
                break;
            }
            if (matched) continue;
            result.add(searchResult);
        }
        return result;
    }

    public final boolean isPortrait() {
        return this.getResources().getConfiguration().orientation == 1;
    }

    public final long getPageDuration(ReaderWebView webView) {
        long duration = webView.animDuration;
        if (duration != 0L) {
            return duration;
        }
        webView.animDuration = webView.animEndTime - webView.animStartTime;
        if (this.isPageRenderDue(webView) && !this.isRedrawPending && !this.isFlipping) {
            return 0L;
        }
        return webView.animDuration;
    }

    public final void collectUnpagedChapters() {
        if (this.locked) {
            return;
        }
        ArrayList list = this.emptyPages;
        list.clear();
        for (int i = 0; i < this.book.spineItems.size(); i++) {
            Highlight2 info = this.newPagingInformation();
            info.chapterIndex = i;
            if (this.getNumberOfPages(info) == 0) {
                list.add(Integer.valueOf(i));
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public final int getPageIndexForId(String id) {
        if (id != null && id.length() != 0 && !id.isEmpty()) {
            int osVersion = this.getOSVersion();
            int i = 0;
            if (osVersion < 19) {
                String result = this.evaluate(this.getOSVersion() < 19
                        ? String.format(Locale.US, "getPageIndexById2('%s')", escapeJsString(id))
                        : String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(id)));
                int pageIndexById;
                if (result != null && !result.isEmpty() && result.length() != 0) {
                    pageIndexById = (int) Double.parseDouble(result);
                } else {
                    pageIndexById = -1;
                }
                return pageIndexById < 0 || pageIndexById >= this.fontSize ? this.getFirstPageIndex() : pageIndexById;
            }
            for (; i < this.book.toc.getCount(); i++) {
                PageData navPoint = this.book.toc.getPage(i);
                if (navPoint.startIndex == this.getCurrentPageIndex() && id.equalsIgnoreCase(navPoint.path)) {
                    return navPoint.length;
                }
            }
            return this.getFirstPageIndex();
        }
        return this.getFirstPageIndex();
    }

    static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public final void savePagingInformation(Highlight2 info) {
        Highlight2 existing = this.findMatchingParams(info);
        if (existing != null) {
            existing.numberOfPagesInChapter = info.numberOfPagesInChapter;
        } else {
            this.cachedParams.add(info);
        }
        TextProvider pageController = this.pageController;
        if (pageController != null) {
            ReaderCallbacks controller = (ReaderCallbacks) pageController;
            int flag = ReaderActivity.initialMode;
            ReaderActivityViewModel model = controller.activity.getViewModel();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), AppDispatchers.background, 0, new SavePagingData(model, info, null), 2);
        }
    }

    public ActivityState getActivityState() {
        return this.activityState;
    }

    public String getApplicationName() {
        int stringId = this.getContext().getApplicationInfo().labelRes;
        return this.getContext().getString(stringId);
    }

    public EpubParser getBook() {
        return this.book;
    }

    public BookLayout getBookLayout() {
        if (this.isPortrait()) return BookLayout.PORTRAIT;
        if (this.isPagingVertical()) {
            return BookLayout.LANDSCAPE_DOUBLE_PAGED;
        }
        return BookLayout.LANDSCAPE_SINGLE_PAGED;
    }

    public String getBookLayoutString() {
        BookLayout layout = this.getBookLayout();
        if (layout == BookLayout.PORTRAIT) {
            return "BookLayout.PORTRAIT";
        }
        if (layout == BookLayout.LANDSCAPE_DOUBLE_PAGED) {
            return "BookLayout.LANDSCAPE_DOUBLE_PAGED";
        }
        return "BookLayout.LANDSCAPE_SINGLE_PAGED";
    }

    public int getChapterIndex() {
        return this.getCurrentPageIndex();
    }

    public String getCoverURL() {
        EpubParser e = this.book;
        ManifestItem item = e.coverItem;
        if (item != null) {
            String href = item.href;
            return e.opfDir + "/" + href;
        }
        return null;
    }

    public PageData getCurrentNavPoint() {
        int spineIndex = this.webView.pageIndex;
        int currentPage = this.currentPage;
        PageData matchByChapterOnly = null;
        for (int i = this.book.toc.getCount() - 1; i >= 0; i--) {
            PageData navPoint = this.book.toc.getPage(i);
            if (navPoint.startIndex != spineIndex) continue;
            if (this.getPageIndexForId(navPoint.path) <= currentPage) {
                return navPoint;
            }
            matchByChapterOnly = navPoint;
        }
        return matchByChapterOnly;
    }

    public double getDPF() {
        WebView webView = this.webView;
        return webView == null ? 1.0 : webView.getScale();
    }

    public int getDensityDPI() {
        return this.getResources().getDisplayMetrics().densityDpi;
    }

    public String getDeviceName() {
        return android.os.Build.DEVICE;
    }

    public Bitmap getEmptyBackgroundBitmap() {
        if (this.emptyBackground != null) {
            return this.emptyBackground;
        }
        return null;
    }

    public int getEndIndexInPage() {
        String js = String.format(Locale.US, "getEndIndexInPage()");
        // The script is asked once; a null or empty answer gives -1.
        String result = this.evaluateScript(30, js);
        if (result == null || result.isEmpty()) {
            return -1;
        }
        return (int) Double.parseDouble(result);
    }

    public int getFirstPageIndex() {
        return 0;
    }

    public int getHorizontalShift() {
        boolean horizontal = this.isHorizontalPaging();
        int shift = 0;
        if (horizontal) {
            if (this.isRightToLeftPaging()) {
                if (this.isPortrait() && this.getOSVersion() != 23 && this.getOSVersion() >= 24) {
                    int chapterIndex = this.getCurrentPageIndex();
                    int pageIndex = this.getPageIndexInChapter();
                    if (chapterIndex != 0 || pageIndex > 2) {
                        shift = 110;
                    }
                }
            } else if (this.getOSVersion() >= 24) {
                shift = 25;
            }
        }
        return shift;
    }

    public int getMaxScroll() {
        int cPage = this.fontSize - 1;
        return (int) ((double) cPage * this.pageFactor + (double) (this.pendingPageIndex / 4));
    }

    public MediaPlayer getMediaOverlayMediaPlayer() {
        PlaybackController mediaOverlayController = this.overlayController;
        if (mediaOverlayController != null) {
            AudioController mediaOverlayPlayer = mediaOverlayController.player;
            if (mediaOverlayPlayer != null) {
                return mediaOverlayPlayer.player;
            }
        }
        return null;
    }

    public String getModelName() {
        return android.os.Build.MODEL;
    }

    public PageList getNavPoints() {
        return this.book.toc;
    }

    public int getNumberOfChapters() {
        return this.book.spineItems.size();
    }

    public int getNumberOfChaptersInBook() {
        return this.book.spineItems.size();
    }

    public int getNumberOfChaptersToPaging() {
        int count = 0;
        for (int i = 0; i < this.book.spineItems.size(); ++i) {
            if (((SpineItem) this.book.spineItems.get(i)).state == 0) {
                ++count;
            }
        }
        return count;
    }

    public int getNumberOfPagesBeforeCurrentChapter() {
        if (this.cachedPagesBefore != -1) {
            return this.cachedPagesBefore;
        }
        int currentIndex = this.getCurrentPageIndex();
        int total = 0;
        for (int i = 0; i < currentIndex; ++i) {
            total += this.getNumberOfPages(this.getPagingInformation(i));
        }
        this.cachedPagesBefore = total;
        return total;
    }

    public int getNumberOfPagesInBook() {
        try {
            int cached = this.cachedPageCount;
            if (cached != -1) {
                return cached;
            }
            EpubParser book = this.book;
            if (book != null && book.spineItems != null) {
                int total = 0;
                for (int i = 0; i < this.book.spineItems.size(); ++i) {
                    int pages = this.getNumberOfPages(this.getPagingInformation(i));
                    if (pages == 0) {
                        return 0;
                    }
                    total += pages;
                }
                this.cachedPageCount = total;
                return total;
            }
        } catch (Exception e) {
            // empty catch block
        }
        return -1;
    }

    public int getNumberOfPagesInChapter() {
        return this.fontSize;
    }

    public int getOSVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public int getPageConpensation() {
        return 0x3;
    }

    public double getPageFactor() {
        double factorBase = this.getPageFactorCorrectRatio();
        if (factorBase != 1.0 && this.isHorizontalPaging()) {
            double correctionHigh = 1.000349998474121;
            factorBase = correctionHigh / factorBase;
        }
        return this.pageFactor * factorBase;
    }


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
        setJs(webView, command);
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
            setOverview(readerWebView, false);
        } else {
            setOverview(readerWebView, true);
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
        String result = evaluate("getTextInPage()");
        if ((result.length() != 0) && (!result.isEmpty())) {
            data = result;
        }
        return data;
    }

    public String getTextInBody() {
        String data = "";
        String result = evaluate("getTextInBody()");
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
        pageInfo.position = pageInfo.pagePositionInBook; // the host reads it under this name
        this.pageInfo = pageInfo;

        if (this.globalPagination && !locked) {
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
        pageIndex = getPageHeightByIndex(pageIndex);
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
        String command = String.format(Locale.US, "getStartIndexInPage()");
        // The script is asked once; a null or empty answer gives -1.
        String data = evaluateScript(30, command);
        if (data == null || data.isEmpty()) {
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
            String source = item.text;
            if (source == null) {
                return;
            }


            ArrayList indexes = indexesOfSubString(source, fontFamily);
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
                    searchResult.resultIndex = searchCount;
                    ((ReaderCallbacks) searchListener).onSectionChanged(searchResult);
                }
            }

            SearchResult searchResult = createSearchFinishedResult();
            if (searchListener != null) {
                ((ReaderCallbacks) searchListener).onSearchFinished(searchResult);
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

        if (isSlowDevice()) {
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
                    if (sp >= 0 && sp < getNumberOfPagesInChapter() && pageCache.find(sp) == null) {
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
            nextPageView = findWebViewForChapter(nextIndex);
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

        moveToPage(currentPage);

        startTimer();
    }

    public final com.bumptech.glide.manager.t_2 createRects(boolean minimal, int top, int start, int width, int height) {
        try {
            String result = evaluate(String.format(Locale.US, "getRects(%d,%d,%d,%d)",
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
        return evaluate(String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", start,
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

        int targetpage = curlView.currentIndex, countpage = getNumberOfPagesInChapter();
        if (isRightToLeftPaging()) {
            if (isPagingVertical()) {

                if (isForward) {
                    targetpage -= 3;
                    targetpage = countpage - targetpage - 1;
                    if (targetpage > getNumberOfPagesInChapter() - 1) {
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
                    if (targetpage > getNumberOfPagesInChapter() - 1) {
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
                    if (targetpage > getNumberOfPagesInChapter() - 1) {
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
                    if (targetpage > getNumberOfPagesInChapter() - 1) {
                        animationMode = 0;
                        onDragEnd();
                        onPagingStart();
                        return;
                    }
                }
            }
        }


        moveToPage(targetpage);
    }

    public final void postMediaOverlayItem(MediaOverlayItem item) {
        if (mediaOverlayListener != null) {
            if (hasMediaOverlay()) {
                pendingMediaOverlayItem = item;
                handler.obtainMessage(1).sendToTarget();
            }
        }
    }



    @Override
    public final void onDetachedFromWindow() {
        try
        {
            super.onDetachedFromWindow();
            this.updatePaging();
        }
        catch ( Exception exception )
        {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onLayout(boolean p0, int p1, int p2, int p3, int p4) {
        super.onLayout(p0, p1, p2, p3, p4);
        long delay = this.layoutDelay;
        Handler handler1;
        ReaderTask runnableInt;
        if (!this.initialized) {
            try {
                ServiceDelegate handler2 = new ServiceDelegate(this);
                // the content port is chosen once from the dynamic port range
                if (ServerPort.port == -1) {
                    ServerPort.port = ((int)(Math.random() * 16380.0D)) + 49152;
                }
                int portInt = ServerPort.port;

                ContentProvider provider = this.contentProvider;
                if (provider != null) {
                    contentLoader = new ContentLoader(portInt, baseDirectory, this.contentProvider, handler2);
                }

                this.contentLoader.start();
            } catch (Exception exc) {
                exc.getMessage();
            }
            this.initialized = true;
            this.initialized2 = true;
            handler1 = new Handler();
            runnableInt = new ReaderTask(this, 7);
        } else {
            if (!this.needsLayout) {
                return;
            }
            if (this.isFrameReadyFlag()) {
                this.resetSelection();
                this.sendTouchAt(this.webView);
                this.isScrollPending = true;
            }
            this.onDragEnd();
            this.needsLayout = false;
            long duration = (long) (getPageDuration(webView) / 10L * 2.5);
            if ((flipTime = (int) duration) < 1200) {
                flipTime = 1200;
                duration = 1200;
            }

            if (flipTime > 3600) {
                flipTime = 3600;
                duration = 3600;
            }
            delay = (int) (duration * delayFactor);
            handler1 = new Handler();
            runnableInt = new ReaderTask(this, 10);
        }
        handler1.postDelayed(runnableInt, delay);
    }

    @Override
    public final void onMeasure(int p1, int p2) {
        super.onMeasure(p1, p2);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent arg18) {
        super.onTouchEvent(arg18);
        if(this.book == null) {
            return false;
        }
        if(!this.touchable) {
            return false;
        }

        if (!this.isFrameReadyFlag() && !this.hasFinishedPendingLoads()) {
            int motionX = ((int)arg18.getX());
            int motionY = ((int)arg18.getY());
            int action = arg18.getAction();

            // Raw action codes: 0 is down, 1 is up and 2 is move. Down records the start point and
            // clears touchMoved at the end.
            if (action != 0) {
                PageTurnEffect slide = PageTurnEffect.Slide;
                PageTurnEffect curl = PageTurnEffect.Curl;
                if (action != 1) {
                    if (action != 2) {
                        return true;
                    }
                    if (!this.dragEnabled) {
                        return true;
                    }
                    long now = System.currentTimeMillis();
                    if (Math.abs(this.webView.lastTouchTime - now) < 100L) {
                        this.longPressed = true;
                        return true;
                    }
                    if (this.longPressed) {
                        return true;
                    }
                    this.touchMoved = true;
                    this.touchDeltaX = (int) (this.touchStartX - motionX);
                    PageTurnEffect effect = this.animationMode2;
                    if (effect == curl) {
                        if (!this.curlStarted) {
                            this.scheduleCurlRedraw();
                            MotionEvent motionEvent = obtainMotionEvent(motionX, motionY, 0);
                            PageView view = this.curlView;
                            if (view != null && motionEvent != null) {
                                view.handleTouch(motionEvent);
                            }
                            this.curlStarted = true;
                            return true;
                        }
                        PageView view = this.curlView;
                        if (view != null) {
                            view.handleTouch(arg18);
                        }
                        return true;
                    }
                    if (effect == slide) {
                        this.sliding = true;
                        this.rightPageView.invalidate();
                        this.slideThresholdReached = false;
                        if (Math.abs(this.lastTouchX - motionX) > 10) {
                            this.slideThresholdReached = true;
                        } else {
                            this.slideThresholdReached = false;
                        }
                        if (this.moveCount >= this.flipThreshold && this.slideThresholdReached) {
                            this.moveCount = 0;
                            this.prepareSlide();
                            boolean backward = this.touchDeltaX < 0;
                            if (this.getCurrentPageIndex() == 0 && this.currentPage == 0 && backward) {
                                return false;
                            }
                            if (this.isLastChapter() && this.isOnLastPage() && !backward) {
                                return false;
                            }
                            if (this.fingerTraction) {
                                this.scrollByHalfStep(this.toDocumentX(this.touchDeltaX));
                            }
                        }
                        this.moveCount++;
                        this.lastTouchX = motionX;
                    }
                    return true;
                }

                long now = System.currentTimeMillis();
                if (Math.abs(this.webView.lastTouchTime - now) < 100L) {
                    return true;
                }

                boolean wasLongPressed = this.longPressed;
                this.longPressed = false;
                if (wasLongPressed) {
                    return true;
                }

                PageTurnEffect effect = this.animationMode2;
                if (effect == curl && this.curlStarted && this.touchMoved) {
                    PageView view = this.curlView;
                    if (view != null) {
                        view.handleTouch(arg18);
                    }
                    this.curlStarted = false;
                } else {
                    int deltaX = this.touchDeltaX;
                    if (effect == slide) {
                        boolean backward = deltaX < 0;
                        if (this.fingerTraction) {
                            if (backward) {
                                this.stepBackward();
                            } else {
                                this.stepForward();
                            }
                        } else if (backward) {
                            this.turnToPreviousPage();
                        } else {
                            this.turnToNextPage();
                        }
                        this.sliding = false;
                    } else if (deltaX < 0) {
                        this.stepBackward();
                    } else {
                        this.stepForward();
                    }
                }
            } else {
                this.touchStartX = motionX;
            }
            this.touchMoved = false;
        }
        return true;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {}

    public final void setProgress(double progress) {
        int targetIndex = book.spineItems.size();
        double pageRatio = 1.0D;
        if (progress >= 1.0D) {
            targetIndex--;
        }

        else  {
            double position = targetIndex * ((progress <= 0.0D ? 0.0D : progress) + 4.999999987376214e-07);
            int index = (int)position;
            if (index > targetIndex) {
                index = targetIndex - 1;
            }

            if (index < 0) {
                targetIndex = 0;
            } else {
                targetIndex = index;
            }

            pageRatio = position - targetIndex;
        }

        jumpToPage(targetIndex, pageRatio);
    }

    public final void clearBitmaps() {
        this.backBitmap = null;
        this.curlBitmap = null;
        this.emptyBackground = null;
        this.backImage.setBackgroundResource(0);
        this.navigationImage.setBackgroundResource(0);
        this.coverImage.setBackgroundResource(0);
        this.backImage.setImageBitmap(null);
        this.navigationImage.setImageBitmap(null);
        this.coverImage.setImageBitmap(null);

        for (int pageIndex = 0; pageIndex < this.pageViews.size(); ++pageIndex) {
            ReaderWebView webView = (ReaderWebView) this.pageViews.get(pageIndex);
            if (webView.pendingScroll) {
                webView.frontSnapshot = null;
                webView.backSnapshot = null;
            }
        }

    }

    public final void beginFlip() {
        int idx = this.webView.pageIndex;
        this.chapterLoaded = true;

        for (int i = 0; i < this.pageCount2; ++i) {
            ReaderWebView v3 = (ReaderWebView) this.pageViews.get(i);
            v3.pageIndex = -1;
            v3.pendingScroll = false;
        }

        if (this.animationState == LoadState.NORMAL || this.animationState == LoadState.ROTATING) {
            if (!this.locked) {

                this.flipping = true;
                this.setTouchEnabled(false);
                this.leftPageView.showBackdrop = true;
                this.leftPageView.invalidate();

                if (this.animationState == LoadState.NORMAL || this.animationState == LoadState.ROTATING) {
                    this.animationState = LoadState.BUSY;
                    this.setRotationState(this.animationState);
                }

                if (this.isFallbackRender) {
                    this.onPageChanged(this.backgroundColor);
                }

                this.isFlipping = true;
                this.onDragEnd();

                if (!this.noAnimation) {
                    this.lockRotation();
                }

                this.pagePositionRatio += 0.0D;
                this.animationMode = 1;
                this.loadChapter(idx, true);
            }
        }
    }

    public final void jumpToPage(int pageIndex, double positionRatio) {
        this.pagePositionRatio = positionRatio;
        if (this.getCurrentPageIndex() == pageIndex && webView.pageIndex == pageIndex) { // shown, not only current by default
            this.restoreCurrentPage();
            this.analytics.reset();
            this.prerenderCurlPages(this.currentPage);
            this.updateCurrentPage();
        }

        else {
            this.animationMode = 1;
            this.onDragEnd();
            this.loadChapter(pageIndex, true);
        }
    }

    public final int getLeftOffset(int offset) {
        return contentLayout.getLeft() + offset;
    }

    public final void highlightText(String sourcePath) {
        TouchTarget startTarget = this.parseHighlightRect(substringBetween(sourcePath, "#####", "&#####"));
        TouchTarget endTarget = this.parseHighlightRect(substringBetween(sourcePath, "&#####", "&#####FIN"));

        if(startTarget != null && endTarget != null) {

            resizeToContent(highlightView, 10, pageCurlSize);
            this.hasSelection = true;

            if(this.vibrationEnabled) {
                try {
                    Vibrator vibrator = (Vibrator) this.getContext().getSystemService("vibrator");

                    if(this.getOSVersion() <= 10 || vibrator.hasVibrator()){
                        vibrator.vibrate(100);
                    }

                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }

            this.leftPageView.handles[0] = startTarget;
            this.leftPageView.handles[1] = endTarget;
            leftPageView.setHandlesVisible(true);

        }
        else {
            this.hasSelection = false;
        }
        if(this.animationMode2 == PageTurnEffect.Curl) {
            contentLayout.bringChildToFront(curlContainer);
        }
    }

    public final void displayPage(int mode, TrackInfo arg13, com.bumptech.glide.manager.t_2 newRegions) {
        if(arg13 == null || newRegions == null || newRegions.j() == 0) {
            if(this.isFrameReadyFlag()){
                this.resetSelection();
                this.sendTouchAt(webView);
                this.updateProgress();
            }

        }
        else if(this.isOnLastPage() && arg13.name.endsWith("\\n\\n")) {
            if(this.isFrameReadyFlag()){

                this.resetSelection();
                this.sendTouchAt(webView);
                this.updateProgress();
            }

        }
        else {
            PageRegion firstRegion = newRegions.c(0);
            PageRegion lastRegion = newRegions.c(newRegions.j() -1);
            this.currentInfo = arg13;

            this.pageList = newRegions;
            if(!this.selectionMode){

                TouchTarget activeHandle = this.leftPageView.activeHandle;

            }

            Handler var11;
            HighlightRunnable normalRunnable;

            switch(mode) {
                case 0: {
                    var11 = new Handler();
                    normalRunnable = new HighlightRunnable(this, arg13, firstRegion, lastRegion, 0);
                }
                break;
                case 2: {
                    var11 = new Handler();
                    normalRunnable = new HighlightRunnable(this, arg13, firstRegion, lastRegion, 1);
                }
                break;
                default: return;
            }

            var11.post(normalRunnable);
        }
    }

    public final int getTopOffset(int offset) {
        return contentLayout.getTop() + offset;
    }

    public final void updateLayout2() {
        if(this.dragMode) {
            this.animationMode2 = PageTurnEffect.None;
            this.pagingMode = PagingMode.PAGING_NORMAL;
        }

        this.topBar.setBackgroundColor(this.backgroundColor | 0xFF000000);
        this.bottomBar.setBackgroundColor(this.backgroundColor | 0xFF000000);

        if(!this.isPortrait()) {
            this.coverImage.setImageResource(0);
            this.coverImage.setImageBitmap(this.backBitmap);

        }
        else {
            this.coverImage.setImageResource(0);
            this.coverImage.setImageBitmap(this.curlBitmap);
        }

        Rect v2 = this.computePageRect();
        double v0 = (double)v2.width();

        this.getDPF();
        this.getDeviceName();
        this.getModelName().contains("N920");

        setLayoutBounds(this.contentLayout, v2.left, v2.top, ((int)v0), v2.height());

        this.contentLayout.getWidth();

        if(this.dragMode) {
            int offsetLeft = ((int)((double)(this.contentLayout.getWidth()) * this.horizontalGapRatio * 0.2))/2;
            int offsetRight = ((int)((double)(this.contentLayout.getHeight()) * this.heightRatio))/2;
            int width = ((int)((1 - this.horizontalGapRatio * 0.2) * (double)(this.contentLayout.getWidth())));
            int height = ((int)((1 - this.heightRatio) * (double)(this.contentLayout.getHeight())));

            setLayoutBounds(this.currentPageContainer, offsetLeft, offsetRight, width, height);
            setLayoutBounds(this.marginLayoutB, offsetLeft, offsetRight, width, height);
            setLayoutBounds(this.marginLayoutC, offsetLeft, offsetRight, width, height);
            setLayoutBounds(this.frontPage, offsetLeft, offsetRight, width, height);
            setLayoutBounds(this.backPage, offsetLeft, offsetRight, width, height);
            setLayoutBounds(this.marginLayoutD, offsetLeft, offsetRight, width, height);
        }

        ReaderRunnable v0_1 = new ReaderRunnable(this, 7);
        new Handler().postDelayed(v0_1, 10);

        if(!this.hardwareAccelerated && this.getOSVersion() >= 19) {
            this.refreshLayerTypes();
        }
        else if(this.webView != null && this.getOSVersion() > 10 && this.fixedLayout) {
            this.fixedLayout = false;
            this.enableHardwareLayer(this.webView);
        }

    }

    public final int getPageIndex(TrackInfo arg6) {
        int knownPageIndex = arg6.index;
        if(knownPageIndex > 0) {
            return knownPageIndex;
        }
        com.bumptech.glide.manager.t_2 regions = this.pageMap;
        if(regions != null && regions.j() != 0) {
            for(int var2 = 0; var2 < this.pageMap.j(); ++var2) {
                PageRegion v0 = this.pageMap.c(var2);
                TrackInfo source = v0.source;
                if(source.height == arg6.height && source.startLine == arg6.startLine && source.startColumn == arg6.startColumn && source.endLine == arg6.endLine && source.endColumn == arg6.endColumn) {
                    return v0.pageIndex;
                }
            }
            return this.getFirstPageIndex();
        }
        return this.getFirstPageIndex();
    }

    public void setActivatingDelayTime(int arg1) {
        this.activatingDelayTime = arg1;
    }

    public void setActivityState(ActivityState arg2) {
        this.m_activityState = arg2;
        if(arg2 == ActivityState.Paused) {
            this.isFlipDirty = false;
            if(this.isScanEnabled()) {
                this.animation.getClass();
            }
            else {
                PlaybackController controller = this.overlayController;
                if(controller != null && controller.active) {
                    this.isFlipDirty = true;
                }
            }
        }
    }

    public void setAutoAdjustContent(boolean arg1) {
        this.autoAdjustContent = arg1;
    }

    public void setAutoStartScan(boolean arg1) {
        this.autoStartScan = arg1;
    }

    @Override
    public void setBackgroundColor(int arg1) {
        this.backgroundColor = arg1;
    }

    public void setBackgroundForLandscape(Bitmap arg12) {
        if(arg12 != null && !arg12.isRecycled()) {
            int v7 = this.bitmapMaxSize;
            int max = Math.max(arg12.getWidth(), arg12.getWidth());
            if(v7 > max) {
                v7 = max;
            }

            if(this.backBitmap != null && !this.backBitmap.isRecycled()) {
                this.backBitmap.recycle();
            }

            Bitmap v0 = Bitmap.createScaledBitmap(arg12, arg12.getWidth() * v7 / arg12.getHeight(), v7, true);
            arg12.recycle();
            this.backBitmap = v0;
        }
        else {
            this.clearBitmaps();
            this.backBitmap = null;
        }
    }

    public void setBackgroundForPortrait(Bitmap arg12) {
        if(arg12 != null && !arg12.isRecycled()) {
            int v7 = this.bitmapMaxSize;
            int max = Math.max(arg12.getWidth(), arg12.getWidth());
            if(v7 > max) {
                v7 = max;
            }

            if(this.curlBitmap != null && !this.curlBitmap.isRecycled()) {
                this.curlBitmap.recycle();
            }

            Bitmap v0 = Bitmap.createScaledBitmap(arg12, arg12.getWidth() * v7 / arg12.getHeight(), v7, true);
            arg12.recycle();
            this.curlBitmap = v0;
        }
        else {
            this.clearBitmaps();
            this.curlBitmap = null;
        }
    }

    public void setBaseDirectory(String arg4) {
        this.baseDirectory = arg4;
        if(arg4.endsWith("/")) {
            this.baseDirectory = this.baseDirectory.substring(0, arg4.length() - 1);
        }
    }

    public void setBookFontEnabled(boolean arg3) {
        this.bookFontIgnored = (!arg3);
    }

    public void setBookFontIgnored(boolean arg1) {
        this.bookFontIgnored = arg1;
    }

    public void setBookName(String arg1) {
        this.bookName = arg1;
    }

    public void setBookPath(String arg5) {
        try {
            int v1 = arg5.lastIndexOf(File.separator);
            String var0 = arg5.substring(v1 + 1);
            String var1 = arg5.substring(0, v1);

            this.bookName = var0;
            this.baseDirectory = var1;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

    }

    public void setBookStyleEnabled(boolean arg1) {
        this.bookStyleEnabled = arg1;
    }


    public void setBookmarkListener(BookmarkListener arg2) {
    }

    public void setBringDelayTime(int arg1) {
        this.autoTurnInterval = arg1;
    }

    public void setClickListener(ClickListener arg1) {
        this.clickListener = arg1;
    }

    public void setContentListener(BookStateCollector arg2) {
    }

    public void setContentProvider(ContentProvider arg1) {
        this.contentProvider = arg1;
    }

    public void setContinuousCurling(boolean arg1) {
        this.continuousCurling = arg1;
    }

    public void setCurlQuality(double arg1) {
        this.curlQuality = arg1;
    }

    public void setCustomDrawCaret(boolean arg1) {
        this.customDrawCaret = arg1;
    }

    public void setCustomDrawHighlight(boolean arg1) {
        this.customDrawHighlight = arg1;
    }

    public void setDelayFactor(double arg3) {
        if(this.delayFactorValue <= 0) {
            this.delayFactorValue = 1;
        }
        this.delayFactorValue = arg3;
    }

    public void setDelayFactorForLastPageOfPreviousChapter(double arg1) {
        this.delayForLastPage = arg1;
    }

    public void setDirectRead(boolean arg1) {
        this.directRead = arg1;
    }

    public void setDoublePagedForLandscape(boolean arg1) {
        this.doublePaged = arg1;
    }

    public void setDrawingHighlightOnFront(boolean arg1) {
        this.drawingHighlightOnFront = arg1;
    }

    public void setExternalSynthesizerEnabled(boolean arg1) {
        this.externalSynthesizerEnabled = arg1;
    }

    public void setExtractText(boolean arg1) {
        this.extractText = arg1;
    }

    public void setExtractTextDelayFactor(double arg1) {
        this.extractTextDelayFactor = arg1;
    }

    public void setFinalDelayTime(int arg1) {
    }

    public void setFingerTractionForSlide(boolean arg1) {
        this.fingerTraction = arg1;
    }

    public void setFontName(String arg1) {
        this.fontName = arg1;
    }

    public void setFontSize(int arg1) {
        this.fontSize = arg1;
    }

    public void setFontUnit(String arg1) {
        this.fontSizeUnit = arg1;
    }

    public void setForceRedrawAfterTurningPage(boolean arg1) {
        this.forceRedrawAfterTurningPage = arg1;
    }

    public void setForegroundColor(int arg1) {
        this.foregroundColor = arg1;
    }

    public void setFullSearch(boolean arg1) {
        this.fullSearch = arg1;
    }

    public void setGlobalOffset(boolean arg1) {
        this.globalOffset = arg1;
    }

    public void setGlobalPagination(boolean arg1) {
        this.globalPagination = arg1;
    }

    public void setGlobalPaging(boolean arg1) {
        this.globalPagination = arg1;
    }

    public void setHTMLBackgroundColorEnabled(boolean arg7) {
        try {
            this.htmlBackgroundColor = arg7;
        }
        catch(Exception v0) {
            v0.printStackTrace();
            return;
        }

        ArrayList pageViews = this.pageViews;
        if(pageViews == null) {
            return;
        }
        try {
            if(pageViews.size() != 0) {
                for (int i = 0; i < this.pageCount2; ++i) {
                    ReaderWebView v0_1 = (ReaderWebView) pageViews.get(i);

                    if (v0_1 != null) {
                        if (!this.htmlBackgroundColor) {
                            BaseBookView.setJs(v0_1, "removeBackgroundColor();");
                        } else {
                            BaseBookView.setJs(v0_1, "restoreBackgroundColor();");
                        }
                    }
                }
            }
        }
        catch(Exception v0) {
            v0.printStackTrace();
        }
    }


  public void setHapticFeedback(boolean status) {
    try {
      Settings.System.getInt(getContext().getContentResolver(), "haptic_feedback_enabled");
      int newSetting = (status) ? 1 : 0;
      Settings.System.putInt(getContext().getContentResolver(), "haptic_feedback_enabled", newSetting);
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void setHighlightListener(HighlightListener highlightListener) {
    this.highlightListener = highlightListener;
  }

  public void setHighlightRectsOptimized(boolean enabled) {
    highlightRectsOptimized = enabled;
  }

  public void setHorizontalGapRatio(double val) {
    horizontalGapRatio = val;
  }

  /**
   * Immersive mode is only kept on OS version 19 and higher.
   */
  public void setImmersiveMode(boolean enabled) {
    this.immersiveMode = enabled;
    if (getOSVersion() < 19) {
      this.immersiveMode = false;
    }
  }

  public void setInternalServerIPAddress(String ipAddress) {
    this.internalServerIPAddress = ipAddress;
  }

  public void setLicenseKey(String key) {
    this.licenseKey = key;
  }

  public void setLineSpacing(int val) {
    lineSpacing = val;
  }

  public void setLongClickEnabled(boolean enabled) {
    longClickEnabled = enabled;
  }

  public void setMarginTopRatio(double val) {
    marginTopRatio = val;
    if (marginTopRatio < 0.0) {
      marginTopRatio = 0.0;
    } else if (marginTopRatio >= 1.0) {
      marginTopRatio = 1.0;
    }
  }

  public void setMaxSizeForBackground(int size) {
    this.maxBackgroundSize = size;
  }

  public void setMediaOverlayListener(MediaOverlayListener value) {
    mediaOverlayListener = value;
  }

  public void setNavigationAreaEnabled(boolean enabled) {
    edgeTurnEnabled = enabled;
  }

  public void setNavigationAreaWidthRatio(float ratio) {
    edgeRatio = ratio;
    edgeTapRatio = ratio;
  }

  public void setPageMovedListener(PageMovedListener listener) {
    this.pageListener = listener;
    this.gestureHandler = listener;
  }

  public void setPageTransition(PageTurnEffect value) {

    animationMode2 = value;
    String device_model = getModelName();
    getDeviceName();
    boolean condition3 = device_model.contains("SM-J710") || device_model.contains("SM-G920S");

    // the curl transition runs without hardware acceleration on these models
    if (condition3 && animationMode2 == PageTurnEffect.Curl) {
      hardwareAccelerated = false;
    }

    if (!isInitialized2) {
      updateCurrentPage();

      if (animationMode2 == PageTurnEffect.Curl) {
        stopTts();
      }
    }

  }

  public void setPagesCenterImage(Bitmap image) {
    if (pageImage != null && !pageImage.isRecycled()) {
      pageImage.recycle();
    }
    pageImage = image;
  }

  public void setPagesStackImage(Bitmap bitmap) {
  }

  public void setPagingListener(TextProvider provider) {
    this.pageController = provider;
  }

  public void setPagingMode(PagingMode value) {
    this.pagingMode = value;
  }

  /**
   * set right to left paging mode
   *
   * @param value
   */
  public void setRTL(boolean value) {
    this.rtl = value;
  }

  public void setRawTextRequired(boolean value) {
    this.strictMode = value;
  }

  public void setRecalcDelayTime(int milisecond) {

  }

  public void setReloadDelayTime(int milisecond) {
    this.hideBottomControlsDuration = milisecond;
  }

  public void setReloadDelayTimeForRotation(int milisecond) {
    this.reloadDelayTimeForRotation = milisecond;
  }

  public void setRotationDelayTime(int delay) {

  }

  public void setRotationFactor(float factor) {
    this.scrollMultiplier = factor;
  }

  public void setRotationLocked(boolean locked) {
    this.forceSinglePage = locked;
    if (locked) {
      lockRotation();
    } else {
      unlockRotation();
    }
  }

  public void setScriptListener(ScriptListener listener) {
    this.annotationListener = listener;
  }

  public void setScrollMode(boolean value) {
    this.verticalMode = value;
  }

  public void setSearchListener(SearchListener listener) {
    this.searchListener = listener;
  }

  public void setSelectionColor(int argb) {
    this.selectedColor = argb;
  }

  public void setSelectionListener(ReaderHost listener) {
    this.pageChangeListener = listener;
  }

  public void setSelectorColor(int argb) {
    this.lockedColor = argb;
  }

  public void setSendingEventsToAudioEnabled(boolean enabled) {
    this.sendingEventsToAudioEnabled = enabled;
  }

  public void setSendingEventsToIFrameEnabled(boolean enabled) {
    this.sendingEventsToIFrameEnabled = enabled;
  }

  public void setSendingEventsToVideoEnabled(boolean enabled) {
    this.sendingEventsToVideoEnabled = enabled;
  }

  public void setSequenceBasedForMediaOverlay(boolean enabled) {
    this.sequenceBasedForMediaOverlay = enabled;
  }

  public void setSigilStyleEnabled(boolean value) {
    this.sigilStyleEnabled = value;
  }

  public void setStartPosition(double position) {
    this.startPosition = position;
    this.pageStep = 0;
  }

  public void setStartPositionInBook(double position) {
    this.startPosition = position;
    this.pageStep = 0;
  }

  public void setStateListener(StateListener listener) {
    this.stateListener = listener;
  }

  public void setStyleEnabled(boolean enabled) {
    this.bookStyleEnabled = enabled;
  }

  public void setSwipeEnabled(boolean enabled) {
    this.swipeEnabled = enabled;
  }

  public void setSystemSelectionEnabled(boolean enabled) {
    this.systemSelectionEnabled = (getOSVersion() <= 18)?  false: enabled;
  }

  public void setTTSEnabled(boolean enabled) {
    this.ttsEnabled = enabled;

  }

  public void setTTSLanguage(Locale locale) {
    this.ttsLang = locale;
    this.ttsLanguage = locale;
  }

  public void setTTSPitch(float val) {
    ttsPitch = val;
    for(int a = 0; a < pageRenderers.size(); a++) {
      TtsReader tts = pageRenderers.get(a);
      if (tts != null) {
        tts.pitch = ttsPitch;
        TextToSpeech textToSpeech = tts.tts;
        if (textToSpeech != null) {
          textToSpeech.setPitch(tts.pitch);
        }
      }
    }
  }

  public void setTTSSpeedRate(float val) {
    ttsSpeechRate = val;
    ttsSpeedRate = val;
    for(int a = 0; a < pageRenderers.size(); a++) {
      TtsReader tts = pageRenderers.get(a);
      if (tts != null) {
        tts.speechRate = ttsSpeechRate;
        TextToSpeech textToSpeech = tts.tts;
        if (textToSpeech != null) {
          textToSpeech.setSpeechRate(tts.speechRate);
        }
      }
    }
  }

  public void setTTSWakeMode(int wakeMode) {
    for(int i=0; i<pageRenderers.size(); i++) {
      TtsReader tts = pageRenderers.get(i);
      if (tts != null) {
        tts.wakeMode = wakeMode;
      }
    }
  }

  public void setTouchEnabled(boolean enabled) {
    overlayView.touchEnabled = enabled;
  }

  public void setUserSelectEnabled(boolean enabled) {
     if(enabled) {
      setJs(webView,"setUserSelectEnabled(true)");
     } else {
      setJs(webView,"setUserSelectEnabled(false)");
     }
  }

  public void setVerticalGapRatio(double val) {
    verticalGapRatio = val;
  }

  public void setVibrationEnabled(boolean enabled) {
      this.vibrationEnabled = enabled;
  }

  public void setVideoListener(VideoListener videoListener) {
  }

  // fits the layout into the content area, shortened at the bottom by bottomInset
  public final void resizeToContent(View layout, int bottomInset, int delay) {
    if (layout == null) {
      return;
    }
    Rect rect = getContentRect();
    setLayoutBounds(layout, rect.left, rect.top, rect.width(), rect.height() - bottomInset);
    new Handler().postDelayed(layout::requestLayout, delay);
  }

  // --------------------------- resizing ------------------

  public final void resizeLayout2() {
    String genRes = isRightToLeftPaging() ? "true" : "false";
    String pageVerticalMode = isPagingVertical() ? "true" : "false";

    int width = contentLayout.getWidth();
    int height = contentLayout.getHeight() - 10;
    if (verticalMode) {
      width = scrollLayout.getWidth();
      height = scrollLayout.getHeight() - 10;
    }

    if (fontName.toLowerCase().contains("book fonts")) {
      fontName = "";
    }

    double fontSize = this.fontSize;
    if (fontSizeUnit.contains("em")) {
      fontSize = fontSize / 1000.0;
    }

    String globalOffsetStr = globalOffset ? "true" : "false";
    String verticalTxtVrjssName = book.verticalText ? "true" : "false";
    String dragStatus = this.dragMode ? "true" : "false";
    String horizontalFakeStr = horizontalFake ? "true" : "false";
    String autoAdjustStatus = autoAdjustContent ? "true" : "false";

    String resizeLayoutS = android.support.v4.media.b_2.i("javascript:", toUtf8(String.format(Locale.US,"resizeLayout(%d,%d,'%s',%f,%d,%f,%f,%s,%s,%s,%s,%s,%s,%s,%s,%f,%s,%d,%s,%f)",
      width, height, fontName, fontSize, lineSpacing, horizontalGapRatio, verticalGapRatio, pageVerticalMode, "false", genRes,
      globalOffsetStr, verticalTxtVrjssName, dragStatus, "false", horizontalFakeStr,
      delayFactor, autoAdjustStatus, 0, "false", marginTopRatio)));

    backPage.loadUrl(resizeLayoutS);

  }

  public final void clearSelection() {
    if (pageChangeListener != null) {
      setJs(webView, "unselect()");
      ReaderActivity activity = ((ReaderWiring) pageChangeListener).activity;
      if (!activity.skipMenuHide) {
        activity.hideMenu();
      }
      activity.skipMenuHide = false;
    }
  }

  // the chapter text comes from the cache, the paging listener or the page itself
  public final void fetchTextInBody(ReaderWebView view) {
    String text = ((SpineItem) book.spineItems.get(view.pageIndex)).text;
    if (text != null && !text.isEmpty()) {
      return;
    }
    TextProvider provider = pageController;
    if (provider != null) {
      String chapterText = ((ReaderCallbacks) provider).getSelectedText(bookId, view.pageIndex);
      if (chapterText != null && !chapterText.isEmpty()) {
        ((SpineItem) book.spineItems.get(view.pageIndex)).text = chapterText;
        return;
      }
    }
    if (canEvaluateJavascript()) {
      view.evaluateJavascript("getTextInBody()", new BodyTextCallback(this, view, view, 0));
    }
  }

  public final void scheduleReload() {
    loaded = false;
    new Handler().postDelayed(new ReaderTask(this, 17), loadDelayTime);
  }

  public final void notifySelectionAt(int left, int top) {
    if (pageChangeListener != null) {
      Rect rect = new Rect();
      rect.left = left;
      rect.top = top;
      new Handler().post(new TargetTask(this, 28, rect));
    }
  }

  public final void scrollToPage(ReaderWebView view, int index) {
    if (view == null) {
      return;
    }
    view.getScale();
    double dpf = getDPF();
    double pageFactor = getPageFactor();
    if (!verticalMode) {
      if (isRightToLeftPaging()) {
        if (!isVerticalWriting()) {
          isPagingVertical();
          scrollTarget = view.getContentHeight() - pageFactor * (index + 1);
        } else {
          scrollTarget = pageHeight * index;
        }
      } else {
        scrollTarget = pageFactor * index;
      }
    } else {
      scrollTarget = pageHeight * index;
      if (scrollTarget == 0.0) {
        scrollTarget = 1.0;
      }
    }
    if (!verticalMode) {
      if (!isRightToLeftPaging()) {
        view.scrollTo((int) (scrollTarget * dpf), 0);
        scrollX = scrollTarget;
        scrollY = 0.0;
      } else if (isVerticalWriting()) {
        int horizontalShift = getHorizontalShift();
        view.scrollTo(horizontalShift, (int) (scrollTarget * dpf));
        scrollX = horizontalShift;
        scrollY = scrollTarget;
      } else {
        int horizontalShift = getHorizontalShift();
        scrollTarget = scrollTarget + horizontalShift;
        view.scrollTo((int) (scrollTarget * dpf), 0);
        scrollX = scrollTarget;
        scrollY = 0.0;
      }
    } else {
      view.scrollTo(0, (int) (scrollTarget * dpf));
      scrollX = 0.0;
      scrollY = scrollTarget;
    }
    if (animationMode2 == PageTurnEffect.Curl && curlRefreshNeeded) {
      view.invalidate();
      view.postInvalidate();
    }
  }

  public final void sendTouch(ReaderWebView view) {
    if (view == null) {
      return;
    }
    MotionEvent event = obtainMotionEvent(200, 50, 0);
    if (event != null) {
      view.onTouchEvent(event);
    }
    new Handler().postDelayed(new TouchUpTask(this, view, 5), 200);
  }

  public final void highlightSelection(int color) {
    TrackInfo highlight = new TrackInfo();
    com.bumptech.glide.manager.t_2 handler = new com.bumptech.glide.manager.t_2(this);
    int startIndex = leftPageView.getStartHandle().uniqueIndex;
    int startOffset = leftPageView.getStartHandle().charOffset;
    int endIndex = leftPageView.getEndHandle().uniqueIndex;
    int endOffset = leftPageView.getEndHandle().charOffset;
    highlight.id = bookId;
    highlight.height = getChapterIndex();
    highlight.startLine = startIndex;
    highlight.startColumn = endIndex;
    highlight.endLine = startOffset;
    highlight.endColumn = endOffset;
    if (!canEvaluateJavascript()) {
      highlight.name = cleanText(getSelectedText2());
      displayPage(color, highlight, createRects(false, startIndex, startOffset, endIndex, endOffset));
    } else {
      if (leftPageView.getSelectionState() != 2) {
        String.format("%s %s", "hidden", "hidden");
      }
      TouchTarget[] handles = leftPageView.handles;
      TouchTarget first = handles[0];
      // the text is requested from the earlier handle to the later one
      String script = first.isLeading
        ? String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", first.uniqueIndex,
          leftPageView.handles[0].charOffset, leftPageView.handles[1].uniqueIndex, leftPageView.handles[1].charOffset + 1)
        : String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", handles[1].uniqueIndex,
          leftPageView.handles[1].charOffset, leftPageView.handles[0].uniqueIndex, leftPageView.handles[0].charOffset + 1);
      webView.evaluateJavascript(script, new RectsCallback(this, highlight, startIndex, startOffset, endIndex, endOffset, handler, this, color));
    }
  }

  public final void cancelSelection() {
    HighlightOverlayView overlay = leftPageView;
    if (overlay.getSelectionState() != 1) {
      overlay.setSelectionVisible(false);
    }
    if (systemSelectionEnabled) {
      setJs(webView, "unselect()");
    }
  }

  // older systems need a touch before the page reacts
  public final void sendFocusTouch(ReaderWebView view) {
    if (view == null) {
      return;
    }
    if (!legacyTouchEnabled) {
      return;
    }
    if (getOSVersion() >= 19) {
      return;
    }
    MotionEvent event = obtainMotionEvent(10, 10, 0);
    if (event != null) {
      view.onTouchEvent(event);
    }
    new Handler().postDelayed(new TouchUpTask(this, view, 6), 200);
  }

  public final boolean canTurnPage(boolean forward) {
    if (isRightToLeftPaging() ? !forward : forward) {
      if (isLastPageInChapter() && isPaging && lockDuringPaging) {
        return false;
      }
      if (isLastPageInChapter() && isLastChapter()) {
        notifyBookBoundary(false);
        return false;
      }
    } else {
      int pageIndex = getPageIndexInChapter();
      if (pageIndex == 0 && isPaging && lockDuringPaging) {
        return false;
      }
      if (pageIndex == 0 && getChapterIndex() == 0) {
        notifyBookBoundary(true);
        return false;
      }
    }
    return true;
  }

  public final boolean canEvaluateJavascript() {
    return getOSVersion() >= 19;
  }

  public final void searchInChapter(int chapterIndex) {
    try {
      searchResultCount = 0;
      SpineItem chapter = (SpineItem) book.spineItems.get(chapterIndex);
      if (chapter != null) {
        String text = chapter.text;
        if (text != null) {
          ArrayList list = indexesOfSubString(text, searchKeyword);
          for (int i = 0; i < list.size(); i++) {
            int position = (Integer) list.get(i);
            searchResultCount++;
            SearchResult result = new SearchResult();
            // up to 50 characters around the hit
            int start = position - 50;
            if (start < 0) {
              start = 0;
            }
            int end = position + 50;
            if (end > text.length() - 1) {
              end = text.length() - 1;
            }
            result.text = text.substring(start, end);
            result.label = "";
            result.elementIndex = 0;
            result.startOffset = position;
            result.endOffset = position + searchKeyword.length() - 1;
            result.chapterIndex = chapterIndex;
            result.chapterPosition = book.getChapterPosition(chapterIndex);
            result.pageIndex = -1;
            book.spineItems.size();
            result.resultNumber = searchResultCount;
            book.spineItems.size();
            SearchListener listener = searchListener;
            if (listener != null) {
              result.resultNumber = searchResultCount;
              ((ReaderCallbacks) listener).onSectionChanged(result);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void startPaging() {
    if (isPaging) {
      return;
    }
    if (pageController == null) {
      return;
    }
    Timer timer = timerForPageCounting;
    if (timer != null) {
      timer.cancel();
    }
    timerForPageCounting = null;
    clearPagingData();
    if (chapterList.size() == 0) {
      return;
    }
    lockRotation();
    pagingChapterIndex = 0;
    isPaging = true;
    PagingMode mode = pagingMode;
    if (mode != PagingMode.PAGING_SCAN) {
      if (mode != PagingMode.PAGING_ESTIMATION) {
        if (mode == PagingMode.PAGING_NORMAL) {
          timerForPageCounting = new Timer();
          PlayerTask task = new PlayerTask(this, 3);
          timerForPageCounting.schedule(task, 2000L, 100L);
        }
        return;
      }
      if (restorePagingInfo()) {
        return;
      }
    }
    startPagingScan();
  }

  public void setStartPosition(PageData position) {
    this.startPage = position;
    this.pageStep = 1;
  }

  /** Colours the page behind the text. */
  public final void applyBackgroundColor(int color) {
    if (webView != null) {
      webView.setBackgroundColor(color);
    }
    if (contentLayout != null) {
      contentLayout.setBackgroundColor(color);
    }
  }

  /** One zoom step of the page web view, counted in its zoomCount. */
  public final void applyZoomStep(boolean zoomIn) {
    ReaderWebView page = webView;
    if (page == null) return;
    if (zoomIn ? page.zoomIn() : page.zoomOut()) {
      page.zoomCount++;
    }
  }

  /** Draws the current page container into a new bitmap at the curl quality. */
  public final Bitmap buildPageBitmap() {
    View source = currentPageContainer != null ? currentPageContainer : contentLayout;
    int width = Math.max(1, (int) (source.getWidth() * curlQuality));
    int height = Math.max(1, (int) (source.getHeight() * curlQuality));
    Bitmap bitmap = Bitmap.createBitmap(width, height, pageBitmapConfig);
    Canvas canvas = new Canvas(bitmap);
    canvas.scale((float) curlQuality, (float) curlQuality);
    source.draw(canvas);
    return bitmap;
  }

  /** Draws the content layout into a bitmap at the capture scale; type 1 leaves out the footer strip. */
  public final Bitmap captureBitmap(int type) {
    double scale = captureScale > 0 ? captureScale : 1.0;
    int width = Math.max(1, (int) (contentLayout.getWidth() * scale));
    int fullHeight = contentLayout.getHeight() - (type == 1 && footerContainer != null ? footerContainer.getHeight() : 0);
    int height = Math.max(1, (int) (fullHeight * scale));
    Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
    Canvas canvas = new Canvas(bitmap);
    canvas.scale((float) scale, (float) scale);
    contentLayout.draw(canvas);
    return bitmap;
  }

  /** The whole page, or on a two-page spread its left or right half. */
  public final Bitmap captureBitmap(boolean left) {
    Bitmap whole = captureBitmap(captureType);
    if (!isTwoPage()) return whole;
    int half = whole.getWidth() / 2;
    Bitmap page = Bitmap.createBitmap(whole, left ? 0 : half, 0, Math.max(1, half), whole.getHeight());
    if (page != whole) whole.recycle();
    return page;
  }

  /** The paging record key of this layout and chapter. */
  public final PagingInfo createPagingInfo(int chapter) {
    Highlight2 params = createPageParams();
    PagingInfo info = new PagingInfo();
    info.key = String.format(Locale.US, "%d|%s|%d|%d|%d|%d|%b|%b", params.bookId, params.fontName, params.fontSize,
        params.lineSpacing, params.width, params.height, params.isPortrait, params.doublePaged);
    info.chapterIndex = chapter;
    return info;
  }

  public final PagingInfo buildPageInfo(int chapter, int pageCount) {
    PagingInfo info = createPagingInfo(chapter);
    info.pageCount = pageCount;
    return info;
  }

  /** Keeps a chapter's page count in the cache (one record a key and chapter) and on its spine item. */
  public final void updatePageInfo(PagingInfo info) {
    if (info == null) return;
    PagingInfo cached = findCachedPaging(info);
    if (cached != null) {
      cached.pageCount = info.pageCount;
    } else {
      pagingCache.add(info);
    }
    if (book != null && info.chapterIndex >= 0 && info.chapterIndex < book.spineItems.size()) {
      ((SpineItem) book.spineItems.get(info.chapterIndex)).paging = info;
    }
  }

  public final PagingInfo findCachedPaging(PagingInfo info) {
    for (int i = 0; i < pagingCache.size(); i++) {
      PagingInfo cached = (PagingInfo) pagingCache.get(i);
      if (cached.chapterIndex == info.chapterIndex && cached.key != null && cached.key.equals(info.key)) {
        return cached;
      }
    }
    return null;
  }

  public final void clearPagingData() {
    pagingCache.clear();
    if (book == null) return;
    for (int i = 0; i < book.spineItems.size(); i++) {
      ((SpineItem) book.spineItems.get(i)).paging = null;
    }
  }

  /** Puts the cached page counts of this layout back on the spine items; false when a chapter has none. */
  public final boolean restorePagingInfo() {
    if (book == null) return false;
    boolean complete = true;
    for (int i = 0; i < book.spineItems.size(); i++) {
      PagingInfo cached = findCachedPaging(createPagingInfo(i));
      if (cached == null) {
        complete = false;
      } else {
        ((SpineItem) book.spineItems.get(i)).paging = cached;
      }
    }
    return complete;
  }

  /** Page counts may be estimated only for reflowable books. */
  public final boolean isEstimationAllowed() {
    return !isFullyFixedLayout();
  }

  /** Chapter page count as paged, or 0 before it is paged. */
  public final int getPageHeightByIndex(int chapter) {
    if (book == null || chapter < 0 || chapter >= book.spineItems.size()) return 0;
    PagingInfo paging = ((SpineItem) book.spineItems.get(chapter)).paging;
    return paging == null ? 0 : paging.pageCount;
  }

  /** Page count stored for exactly this layout, or 0. */
  public final int getPageHeightFromCache(Highlight2 params) {
    Highlight2 found = findMatchingParams(params);
    return found == null ? 0 : found.numberOfPagesInChapter;
  }

  public final int getPageHeightResolved(Highlight2 params) {
    int cached = getPageHeightFromCache(params);
    return cached > 0 ? cached : getPageHeightByIndex(params.chapterIndex);
  }

  public final void cancelPendingTouch() {
    Timer timer = longPressTimer;
    if (timer != null) {
      timer.cancel();
    }
    longPressTimer = null;
  }

  /** Selected or page text with runs of white space made one space. */
  public final String cleanText(String text) {
    if (text == null) return "";
    return text.replaceAll("\\s+", " ").trim();
  }

  /** A character value sent URL-encoded by the page script. */
  public final String decodeCharacter(String value) {
    if (value == null) return "";
    try {
      return URLDecoder.decode(value, "UTF-8");
    } catch (Exception e) {
      return value;
    }
  }

  /** Ends a page turn: the turn flags clear and the page on show is reported. */
  public final void finishPageTurn() {
    turning = false;
    isPageTurning = false;
    curlInProgress = false;
    flipping = false;
    slidePending = false;
    updateCurrentPage();
  }

  /** Ends an in-book search and tells the search listener. */
  public final void finishSearch() {
    isSearching = false;
    if (searchListener != null) {
      searchListener.onSearchFinished(createSearchFinishedResult());
    }
  }

  public final boolean isResultShown() {
    return resultShown;
  }

  /** Shows the search results found so far on the page. */
  public final void showResult() {
    resultShown = true;
    highlightSearchResults();
  }

  public final void goToFirstPage() {
    moveToPage(0);
  }

  /** True while chapter loads are still pending. */
  public final boolean hasPendingLoads() {
    return pendingLoads != null && !pendingLoads.isEmpty();
  }

  public final boolean hasMediaOverlay() {
    if (book == null) return false;
    int chapter = getCurrentPageIndex();
    return chapter >= 0 && chapter < book.spineItems.size() && ((SpineItem) book.spineItems.get(chapter)).hasMediaOverlay;
  }

  public final boolean isFlipped() {
    return isMirrored;
  }

  public final boolean isFrameReadyFlag() {
    return isFrameReady;
  }

  public final boolean isSlideMode() {
    return animationMode2 == PageTurnEffect.Slide;
  }

  /** Pages turn inside the one web view (no curl snapshot is needed). */
  public final boolean isInPlacePaging() {
    return animationMode2 != PageTurnEffect.Curl;
  }

  public final boolean isLastPageInChapter() {
    return getPageIndexInChapter() >= getNumberOfPagesInChapter() - 1;
  }

  public final boolean isLastPage() {
    return isLastPageInChapter() && isLastChapter();
  }

  public final boolean isLoadingChapter() {
    return chapterLoading;
  }

  /** Whether page clicks on the given media kind ("video", "audio", "iframe") go on to it. */
  public final boolean isMediaEnabled(String kind) {
    if ("video".equals(kind)) return sendingEventsToVideoEnabled;
    if ("audio".equals(kind)) return sendingEventsToAudioEnabled;
    return sendingEventsToIFrameEnabled;
  }

  public final boolean isScriptMode() {
    return supportsEvaluateJavascript();
  }

  public final boolean isVerticalEnabled() {
    return verticalMode;
  }

  public final boolean isVerticalLayout() {
    return isVerticalWriting();
  }

  public final boolean isVerticalScroll() {
    return isPagingVertical();
  }

  /** Page-number arrows are shown only with the navigation area. */
  public final boolean isArrowVisible() {
    return edgeTurnEnabled;
  }

  /** Opens the chapter before the current one at its last page. */
  public final void loadPreviousChapter() {
    int chapter = getCurrentPageIndex();
    if (chapter <= 0) {
      notifyBookBoundary(true);
      return;
    }
    animationMode = 2;
    loadChapter(chapter - 1, true);
  }

  public final void markLayoutPending(ReaderWebView view) {
    layoutPending = true;
    if (view != null) {
      view.pendingScroll = true;
    }
  }

  public final boolean needsOverlayRefresh() {
    return !highlightsLoaded;
  }

  public final void refreshOverlay() {
    highlightsLoaded = true;
    if (leftPageView != null) leftPageView.invalidate();
    if (rightPageView != null) rightPageView.invalidate();
  }

  /** Redraws the highlights of the page on show. */
  public final void refreshHighlights() {
    highlightsLoaded = false;
    refreshOverlay();
  }

  /** The first page or the last page of the book was passed; at the end the host is told the book is finished. */
  public final void notifyBookBoundary(boolean atStart) {
    if (!atStart && gestureHandler != null) {
      new Handler().post(new ReaderRunnable(this, 1));
    }
  }

  /** Tells the page listener which page is on show. */
  public final void notifyPageChanged() {
    final PageMovedListener listener = pageListener;
    if (listener == null) return;
    final PageInformation information = getPageInformation();
    new Handler().post(() -> listener.onPageChanged(information));
  }

  public final void onContentLoaded() {
    turning = false; // the chapter swap (PlayerTask) is over, as touch comes back on
    contentReady = true;
    isContentReady = true;
    setRotationState(LoadState.NORMAL);
  }

  public final void onRepaginated() {
    pagingDone = true;
    updateProgress();
  }

  /** Opens the bookmark kept for the first page. */
  public final void openBookmark() {
    initialPageShown = true;
    if (pendingBookmark != null) {
      gotoPosition(pendingBookmark);
    }
  }

  /** Opens the saved reading position when the book did not open at its end. */
  public final void openPendingLocation() {
    initialPageShown = true;
    if (pendingBookmark != null) {
      setStartPosition(pendingBookmark);
      gotoPosition(pendingBookmark);
    }
  }

  /** Follows a link reference from the page as a link click. */
  public final void openLink(String reference) {
    handleLinkClick("href=" + reference + "&time");
  }

  /** Pauses every audio and video element of the page. */
  public final void pauseMedia() {
    if (webView != null && supportsEvaluateJavascript()) {
      webView.evaluateJavascript("(function(){var m=document.querySelectorAll('audio,video');for(var i=0;i<m.length;i++){m[i].pause();}})()", null);
    }
  }

  /** Draws the pages around the current one for the curl. */
  public final void prepareCurl() {
    prerenderCurlPages(currentPage);
  }

  /** Asks the page for the selection (kind 0 on a new selection, 2 when a handle moved) and reads it back. */
  public final void requestSelectionText(int kind) {
    if (webView == null || !supportsEvaluateJavascript()) return;
    webView.evaluateJavascript("getSelectionInformation()", value -> parseSelection(unescapeScriptResult(value)));
  }

  /** Shows the page bars again after a full-screen page turn. */
  public final void restoreControls() {
    if (topBar != null) topBar.setVisibility(View.VISIBLE);
    if (bottomBar != null) bottomBar.setVisibility(View.VISIBLE);
  }

  /** Moves to the page at a progress ratio of the chapter; with no page count yet, to the given page. */
  public final void restorePosition(int page, double progress) {
    int count = getNumberOfPagesInChapter();
    int target = page;
    if (count > 0) {
      target = (int) Math.round(progress * count);
      if (target > count - 1) target = count - 1;
      if (target < 0) target = 0;
    }
    moveToPage(target);
  }

  public final void restorePosition(double progress) {
    restorePosition(getCurrentPage(), progress);
  }

  public final void restorePosition() {
    restorePosition(getCurrentPage(), pagePositionRatio);
  }

  public final void restoreScroll() {
    if (webView == null) return;
    webView.scrollTo(webView.savedScrollX, webView.savedScrollY);
    pendingScrollRestore = false;
  }

  /** The media-overlay item now playing; the render handler highlights its text. */
  public final void setPendingCallback(PageItem item) {
    pendingCallback = item;
    if (item != null) {
      renderHandler.sendEmptyMessage(0);
    }
  }

  /** After a curl: on to the page the curl showed (back or forward). */
  public final void settlePage(boolean backward) {
    if (backward) {
      previousPage();
    } else {
      nextPage();
    }
  }

  public final boolean showsLeftShadow() {
    return pageShadow && isTwoPage();
  }

  /** Shows a highlight: the view moves to the page that holds it. */
  public final void showHighlight(TrackInfo highlight) {
    if (highlight == null) return;
    jumpToPage(getPageIndex(highlight));
  }

  /** Scans the pages that came out empty, one every 100 ms. */
  public final void startPagingScan() {
    scanIndex = 0;
    Timer timer = pagingTimer;
    if (timer != null) timer.cancel();
    pagingTimer = new Timer();
    pagingTimer.schedule(new PlayerTask(this, 3), 100, 100);
  }

  /** The timer of the page on show starts again. */
  public final void startTimer() {
    PageTimer timer = activeTimer;
    if (timer != null) {
      timer.stop();
      timer.start();
    }
  }

  /** A page script that fails stops quietly instead of breaking the page. */
  public final String wrapScript(String script) {
    return "try{" + script + "}catch(e){}";
  }

  /** The page script can be called (a page has loaded and evaluateJavascript is there). */
  public final boolean isJsReady() {
    return pageLoaded && supportsEvaluateJavascript();
  }

  /** Every chapter has been paged. */
  public final boolean isAllPagesLoaded() {
    if (book == null) return false;
    for (int i = 0; i < book.spineItems.size(); i++) {
      if (((SpineItem) book.spineItems.get(i)).state != 2) return false;
    }
    return true;
  }

  /** A curl drag is over: the drag and curl flags clear. */
  public final void onDragEnd() {
    dragging = false;
    curlStarted = false;
    curlInProgress = false;
  }

  /** Reads the page state back from the page script. */
  public final void syncState() {
    pageInfo = getPageInformation();
  }

  public abstract void onBookLoaded();

  public abstract void markHighlight(TrackInfo highlight);

  public abstract void unlockRotation();

  public abstract void gotoPosition(PageData position);

  public abstract void reloadChapter();

  public abstract boolean isPagingVertical();

  public abstract boolean isRightToLeftPaging();

  public abstract boolean isScanEnabled();

  public abstract boolean isVerticalWriting();

  public abstract void lockRotation();

  public abstract Highlight2 getPageView(int index);

  public abstract void loadChapter(int index);

  public abstract void playMediaOverlay();

  public abstract void stopTts();

  public abstract void resetView();

  // Called by the pieces and ReaderTask; ReaderView implements them.
  public abstract void onPagingStart();

  public abstract void onPagingEnd();

  public abstract void onSelectionChanged(TrackInfo track);

  public abstract void onStartPositionSet(PageData position);

  public abstract boolean isHorizontalPaging();

  public abstract void onPageChanged(int bgColor);

  public abstract void startTts();

  public abstract void updatePaging();

  // Small helpers the engine calls by these names.

  /** Index of the spine item (chapter) on show. */
  public int getCurrentPageIndex() {
    return this.chapterIndex;
  }

  /** The text after start up to end (or to the end of text); "" when start is not there. */
  public static String extractValue(String text, String start, String end) {
    int from = text == null ? -1 : text.indexOf(start);
    if (from < 0) {
      return "";
    }
    from += start.length();
    int to = text.indexOf(end, from);
    return to < 0 ? text.substring(from) : text.substring(from, to);
  }

  public static String substringBetween(String text, String start, String end) {
    return extractValue(text, start, end);
  }

  public static boolean isAtLeastKitKat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }

  public static boolean supportsEvaluateJavascript() {
    return isAtLeastKitKat();
  }

  /** Places view at (left, top) with the given size inside this RelativeLayout. */
  public static void setLayoutBounds(View view, int left, int top, int width, int height) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    params.leftMargin = left;
    params.topMargin = top;
    view.setLayoutParams(params);
  }

  public static void enableHardwareLayer(View view) {
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  public boolean isRightToLeft() {
    return this.rtl;
  }

  /** Pages run right to left. */
  public boolean isReversed() {
    return this.rtl;
  }

  /** Two pages side by side: double paging is on and the screen is in landscape. */
  public boolean isDoublePage() {
    return this.doublePaged && !isPortrait();
  }

  public boolean isTwoPage() {
    return isDoublePage();
  }

  public boolean isScrollMode() {
    return this.verticalMode;
  }

  public boolean isTurning() {
    return this.turning;
  }

  // ---- Members the view's own lines call, written from those calls. ----

  /** Paging parameters of the current chapter under the current layout (the key of a stored page count). */
  public final Highlight2 newPagingInformation() {
    Highlight2 info = new Highlight2();
    info.bookId = bookId;
    info.chapterIndex = getCurrentPageIndex();
    info.fontName = fontName == null ? "" : fontName;
    info.fontSize = fontSize;
    info.lineSpacing = lineSpacing;
    info.width = getWidth();
    info.height = getHeight();
    info.heightRatio = heightRatio;
    info.horizontalGapRatio = horizontalGapRatio;
    info.isPortrait = isPortrait();
    info.doublePaged = doublePaged;
    return info;
  }

  /** The stored paging of a chapter under the current layout, or a new one with no pages yet. */
  public final Highlight2 getPagingInformation(int chapterIndex) {
    Highlight2 info = newPagingInformation();
    info.chapterIndex = chapterIndex;
    Highlight2 stored = findMatchingParams(info);
    return stored != null ? stored : info;
  }

  public final int getNumberOfPages(Highlight2 info) {
    return info == null ? 0 : info.numberOfPagesInChapter;
  }

  /**
   * Reads a caret record of the page script ("left=..&right=..&top=..&bottom=..&charOffset=..
   * &uniqueIndex=..&end", document coordinates) into a selection handle in view coordinates.
   */
  public final TouchTarget parseHighlightRect(String record) {
    if (record == null || !record.contains("left=")) {
      return null;
    }
    try {
      String r = record.replace("\"", "");
      int left = (int) toScreenX((int) Double.parseDouble(extractValue(r, "left=", "&right")));
      int right = (int) toScreenX((int) Double.parseDouble(extractValue(r, "right=", "&top")));
      int top = (int) toScreen((int) Double.parseDouble(extractValue(r, "top=", "&bottom")));
      int bottom = (int) toScreen((int) Double.parseDouble(extractValue(r, "bottom=", "&charOffset")));
      TouchTarget target = new TouchTarget(minPageHeight, minPageWidth);
      target.bounds = new Rect(left, top, right, bottom);
      target.centerX = (left + right) / 2;
      target.centerY = (top + bottom) / 2;
      target.halfWidth = Math.max(1, (right - left) / 2);
      target.halfHeight = Math.max(1, (bottom - top) / 2);
      target.charOffset = (int) Double.parseDouble(extractValue(r, "charOffset=", "&uniqueIndex"));
      target.uniqueIndex = (int) Double.parseDouble(extractValue(r, "uniqueIndex=", "&end"));
      return target;
    } catch (Exception e) {
      return null;
    }
  }

  /** Drops the page's text selection. */
  public final void resetSelection() {
    hasSelection = false;
    if (webView != null) {
      setJs(webView, "unselect()");
    }
  }

  public final void sendTouchAt(ReaderWebView view) {
    sendTouch(view);
  }

  /** True while a chapter is being loaded; touches wait until it is done. */
  public final boolean hasFinishedPendingLoads() {
    return isLoadingChapter();
  }

  /** A finger slide starts: the page follows the finger until release. */
  public final void prepareSlide() {
    sliding = true;
  }

  public final void stepBackward() {
    previousPage();
  }

  public final void stepForward() {
    nextPage();
  }

  /** Animated turns of a slide released without finger traction. */
  public final void turnToPreviousPage() {
    postSlide(false);
  }

  public final void turnToNextPage() {
    postSlide(true);
  }

  /** The rectangle the page content is laid out in (the margins taken off). */
  public final Rect computePageRect() {
    return getContentRect();
  }

  public final void refreshLayerTypes() {
    updateLayerType();
  }

  /** The chapter shown in the current web view. */
  public final void setActiveChapter(int index) {
    chapterIndex = index;
  }

    // Members the content loader's filter (ServiceDelegate) reads.
    /** Style options the host sets; null holds nothing back. */
    public ReaderOptions readerOptions;
    public boolean stylesApplied;
    public boolean stylesLoaded;
    public final ArrayList<String> loadedFonts = new ArrayList<>();

    public boolean hasPendingSelection() {
        return pendingSelection != null;
    }

    /** No page turn mode (DelayedAction kind 14 reads it). */
    public static final int MODE_NONE = 0;
}
