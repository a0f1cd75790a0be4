package app.reader;

import analytics.AnalyticsSupplier;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import events.AnalyticsEventBuffer;
import gesture.GestureCallback;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import support.ReaderCache;
import support.SdkConfig;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
    public static final int DEFAULT_INDEX;
    public int pageIndex;
    public int chapterIndex;
    public SdkConfig sdkConfig;
    public float density;
    public HighlightRect lastHighlight;
    public int currentPage;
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
    public BookContentProvider contentProvider;
    public int scheduledPage;
    public boolean delayActivated;
    public Timer delayedTimer;
    public CountDownLatch renderLatch;
    public boolean timersActive;
    public StatusListener statusListener;
    public CountDownLatch loadLatch;
    public TimeoutHandler timeoutHandler;
    public int timeoutRetryCount;
    public PageController pageController;
    public int delayFactorValue;
    public BookmarkListener bookmarkListener;
    public boolean globalPagination;
    public PageChangeListener pageChangeListener;
    public StartupListener startupListener;
    public int activeChildCount;
    public Bitmap backBitmap;
    public GestureHandler gestureHandler;
    public int startFlipAt;
    public boolean logEnabled;
    public Bitmap curlBitmap;
    public ClickListener clickListener;
    public int lineCount;
    public boolean containsEncryptedPages;
    public Bitmap frontBitmap;
    public TocList tocList;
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
    public EpubParser book;
    public double currentZoomFactor;
    public int bottomMargin;
    public String chapterUrl;
    public PageInformation pageInfo;
    public AudioPlayer audioPlayer;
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
    public final boolean isPreloadEnabled;
    public final ReaderCache cache;
    public final Bitmap.Config pageBitmapConfig;
    public double horizontalGapRatio;
    public double heightRatio;
    public double marginTopRatio;
    public final AnalyticsSupplier analyticsSupplier;
    public boolean doublePaged;
    public String baseDirectory;
    public String bookName;
    public boolean flipAnimating;
    public boolean fingerTraction;
    public int backgroundColor;
    public int foregroundColor;
    public int fontSize;
    public String fontFamily;
    public int lineSpacing;
    public boolean initialized;
    public com.bumptech.glide.manager.t_2 pageMap;
    public ArrayList pageRecords;
    public int pendingPageIndex;
    public double pageFactor;
    public double pageFactorBase;
    public boolean contentReady;
    public OverlayController overlayController;
    public MediaOverlayListener mediaOverlayListener;
    public PageAnimation animation;
    public final ArrayList pageRenderers;
    public final ArrayList blankBitmaps;
    public double curlQuality;
    public boolean isFirstPageLoaded;
    public boolean isFallbackRender;
    public boolean clearSelection;
    public int selectorColor;
    public int selectionColor;
    public final ArrayList cachedParams;
    public int cachedPageCount;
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
    public final double minPageWidth;
    public final double minPageHeight;
    public boolean isWaitingForFrame;
    public boolean isFrameReady;
    public ActivityState activityState;
    public boolean isHorizontalShiftOn;
    public boolean rtl;
    public boolean bookFontIgnored;
    public boolean isCustomFont;
    public double extractTextDelayFactor;
    public boolean htmlBackgroundColor;
    public final ArrayList pageViews;
    public final ArrayList spareViews;
    public float delayFactor;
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
    public final int flipThreshold;
    public boolean touchMoved;
    public boolean longPressed;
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
    public ArrayList pendingLoads;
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
    public HighlightLayer highlightView;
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

    static {
        DEFAULT_INDEX = 0;
    }

    public BaseBookView(Context context) {
        super(context);
        this.isPreloadEnabled = true;
        this.cache = new ReaderCache(getContext());
        // Page bitmaps use 16 bits per pixel, which halves their memory compared with ARGB_8888 at
        // the cost of colour depth.
        this.pageBitmapConfig = Bitmap.Config.ARGB_4444;
        this.horizontalGapRatio = 0.15;
        this.heightRatio = 0.1;
        this.marginTopRatio = 0.5;
        this.analyticsSupplier = new AnalyticsSupplier(13);
        this.doublePaged = false;
        this.baseDirectory = "";
        this.bookName = "";
        this.flipAnimating = false;
        this.fingerTraction = true;
        this.backgroundColor = Color.WHITE;
        this.foregroundColor = Color.WHITE;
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
        this.pageRenderers = new ArrayList();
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
        this.pageViews = new ArrayList();
        this.spareViews = new ArrayList();
        this.delayFactor = 1.0f;
        this.sigilStyleEnabled = true;
        this.bookStyleEnabled = true;
        // the handlers are bound to the concrete book view
        BookView bookView = (BookView) this;
        new ReaderHandler(bookView, 0);
        this.spreadEnabled = false;
        this.pageCount = 2;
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
        // On API 19 and later, the reload delay is 1000 ms instead of 500 ms.
        if (getOSVersion() >= 19) {
            this.reloadDelay = 1000;
        }

        this.contentLayout = new RelativeLayout(getContext());
        this.coverImage = new ImageView(getContext());
        this.coverImage.setOnTouchListener(new androidx.appcompat.widget.p2_2(2, this));
        this.curlContainer = new RelativeLayout(getContext());
        this.backImage = new ImageView(getContext());
        this.overlayLayout = new RelativeLayout(getContext());
        this.marginLayoutB = new RelativeLayout(getContext());
        this.marginLayoutC = new RelativeLayout(getContext());
        this.frontPage = new ReaderWebView(getContext());
        this.frontPage.setBackgroundColor(Color.TRANSPARENT);
        this.frontPage.setId(103);
        this.frontPage.getSettings().setJavaScriptEnabled(true);
        this.frontPage.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.javascriptBridge = new JsEvaluator(bookView, 2);
        // The front and back pages each expose their own bridge under the same name, "GJI", so
        // page scripts call one name whichever view they run in.
        this.frontPage.addJavascriptInterface(this.javascriptBridge, "GJI");
        this.frontPage.setWebViewClient(new ReaderWebViewClient(this, 3));
        this.frontPage.setScrollBarStyle(0);
        this.frontPage.setScrollbarFadingEnabled(true);
        this.frontPage.reader = this;
        // The page views start disabled and without long-click, so touches are not handled by them
        // directly.
        this.frontPage.setEnabled(false);
        this.frontPage.setLongClickable(false);
        // Overview mode is turned off from API 19 on and left on for older versions. The back page
        // and the spare views follow the same rule.
        if (getOSVersion() >= 19) {
            setOverviewMode(this.frontPage, false);
        } else {
            setOverviewMode(this.frontPage, true);
        }
        // Maps screen density to WebView default zoom: 120 dpi uses CLOSE, 160 dpi uses MEDIUM,
        // and every other density uses FAR.
        int dpi = this.getResources().getDisplayMetrics().densityDpi;
        if (dpi == 120) {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi != 160) {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            this.frontPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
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
            setOverviewMode(this.backPage, false);
        } else {
            setOverviewMode(this.backPage, true);
        }
        int dpi1 = this.getResources().getDisplayMetrics().densityDpi;
        if (dpi1 == 120) {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi1 != 160) {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            this.backPage.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // The right overlay uses custom selection and the left one does not. Both report selection
        // events back to this view.
        this.rightPageView = new HighlightOverlayView(getContext());
        this.rightPageView.setId(68040);
        this.rightPageView.selectionListener = this;
        this.rightPageView.reader = this;
        this.rightPageView.customSelection = true;
        this.leftPageView = new HighlightOverlayView(getContext());
        this.leftPageView.setId(68041);
        this.leftPageView.selectionListener = this;
        this.leftPageView.reader = this;
        this.leftPageView.customSelection = false;
        this.topBar = new View(getContext());
        this.bottomBar = new View(getContext());
        this.highlightView = new HighlightLayer(getContext());
        this.marginLayoutD = new RelativeLayout(getContext());
        this.selectionController = new ReaderHandler(bookView, 5);
        this.contentLayout.addView(this.frontPage);
        this.contentLayout.addView(this.backPage);

        this.addView(this.topBar);
        this.addView(this.coverImage);

        // Six spare web views are created and kept in marginLayoutC. The layout loop further down
        // also assumes exactly six.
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
                setOverviewMode(pageView, false);
            }
            else
            {
                setOverviewMode(pageView, true);
            }

            this.marginLayoutC.addView(pageView);
            this.spareViews.add(pageView);
        }

        this.contentBridge = new JsEvaluator(bookView, 0);
        // pageCount2 is 6, so six page views are created. webView below needs at least one of
        // them.
        for (int i=0; i<this.pageCount2; i++)
        {
            ReaderWebView wv = this.createWebView();
            this.marginLayoutB.addView(wv);
            this.pageViews.add(wv);
        }

        // The first page view serves as the primary webView.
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

        this.curlView = new PageView(getContext());
        this.curlView.eventBuffer = new AnalyticsEventBuffer(bookView);
        this.curlView.mode = 0;
        this.curlView.applyMode();
        this.curlView.requestRender();
        this.curlView.analytics = new AnalyticsSupplier(bookView);
        this.curlView.host = this;
        this.curlView.setId(7575);

        this.contentLayout.addView(this.footerContainer);
        this.contentLayout.addView(this.curlContainer);
        this.contentLayout.addView(this.curlView);
        this.leftArrow = new ImageView(getContext());
        this.contentLayout.addView(this.leftArrow);
        this.imageOverlay = new ImageView(getContext());
        this.contentLayout.addView(this.imageOverlay);
        this.touchView = new ReaderTouchView(getContext());
        this.touchView.reader = this;
        this.addView(this.touchView);
        // Children added later draw on top. The touch view sits below the content layout, the
        // overlay layout sits above it, and the info view added after that is topmost but starts
        // invisible.
        this.addView(this.contentLayout);
        this.addView(this.overlayLayout);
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
        matchParentLayout(this.touchView);
        matchParentLayout(this.contentLayout);
        matchParentLayout(this.curlContainer);
        matchParentLayout(this.backImage);

        for (int i=0; i<this.pageCount2; i++)
        {
            this.matchParentLayout((ReaderWebView) this.pageViews.get(i));
        }
        for (int i=0; i<6; i++)
        {
            this.matchParentLayout((ReaderWebView) this.spareViews.get(i));
        }
        matchParentLayout(this.frontPage);
        matchParentLayout(this.backPage);
        matchParentLayout(this.leftPageView);
        matchParentLayout(this.rightPageView);
        matchParentLayout(this.highlightView);
        matchParentLayout(this.pageNumberView);
        matchParentLayout(this.curlView);
        matchParentLayout(this.overlayLayout);
        // Narrow 12-pixel strips are placed at the left and right edges, sized to the full real
        // height.
        setLayoutBounds(this.leftArrow, 0, 0, 12, this.getRealHeight());
        setLayoutBounds(this.imageOverlay, this.getWidth()-12, 0, 12, this.getRealHeight());

        matchParentLayout(this.coverImage);
        matchParentLayout(this.navigationImage);
        matchParentLayout(this.marginLayoutD);
        matchParentLayout(this.marginLayoutB);
        matchParentLayout(this.marginLayoutC);
        matchParentLayout(this.currentPageContainer);
        matchParentLayout(this.footerContainer);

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
            if (clearSelection)
            {
                String oughtExclusionDevices[] = {"SHV-E210S", "SHV-E300L", "SHW-M480W", "mako"};
                String newExclusionDevices[] = {"SHW-M250L", "crespo", "SHW-M380W", "grouper", "flo"};
                String modelname = this.getModelName();
                String devname = this.getDeviceName();
                flag = false;
                // Model and device names are compared case-insensitively against both names
                // reported by the device.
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
                    // An alpha of 1 out of 255 keeps the background almost invisible while still
                    // not fully transparent.
                    currentItemView.setBackgroundColor(Color.argb(1, 0, 0, 0));
                    // This branch runs only above API 10 with fixedLayout set. It enables a
                    // hardware layer once, because fixedLayout is cleared first.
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

        // The page views get the same density-based zoom as the front and back pages.
        for (int i = 0; i < this.pageViews.size(); i++)
        {
            ReaderWebView currentItemView = (ReaderWebView) this.pageViews.get(i);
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

        // The player task starts after 100 ms and then repeats every 100 ms on the timer's own
        // thread, not the UI thread.
        this.idleTimer = new Timer();
        PlayerTask playerTask = new PlayerTask(this, 1);
        // Both the initial delay and the period are in milliseconds.
        this.idleTimer.schedule(playerTask, 100L, 100L);
    }

    /**
     * Records a script message and updates the frame flags from its isSelected value.
     */
    public static void appendScriptLog(BaseBookView view, String paramString) {
        // Only the text between "isSelected=" and "&end" is checked. If that text contains "true",
        // both frame flags are set. Otherwise isFrameReady is cleared, and isWaitingForFrame is
        // cleared as well.
        if (substringBetween(paramString, "isSelected=", "&end").contains("true")) {
            view.isWaitingForFrame = true;
            view.isFrameReady = true;
        } else {
            view.isFrameReady = false;
            if (view.isWaitingForFrame) {
                view.isWaitingForFrame = false;
            }
        }
        // The list holds at most 100 stamps: once it reaches 100, the oldest entry is dropped
        // before the new one is added, so the list size never grows past 100.
        if (view.pendingLoads.size() > 99)
            view.pendingLoads.remove(0);
        view.pendingLoads.add(new Stamp(view, paramString));
    }

    /**
     * Re-encodes the string to UTF-8 bytes and decodes them back. If the conversion throws, the
     * exception is swallowed and null is returned, so callers must handle a null result.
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

    /**
     * Parses an integer that may be wrapped in quotes. For example, "\"42\"" becomes 42.
     */
    public static int parseQuotedInt(BaseBookView view, String paramString)
    {
        // Every double quote is removed, not only the outer pair. An empty or non-numeric string
        // throws NumberFormatException.
        return Integer.parseInt(paramString.replaceAll("\"", ""));
    }

    /**
     * Builds a synthetic touch event at (x, y) for the given action.
     */
    public static MotionEvent obtainMotionEvent(int x, int y, int action)
    {
        // The down time and event time are both set to now, with no meta keys held. The caller
        // must recycle the event that obtain returns.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }
}
