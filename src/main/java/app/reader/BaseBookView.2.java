package app.reader;
import android.graphics.Bitmap;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;

import g7.ServerConfig;
import app.bridge.ReaderCallbacks;
import j7.MediaSource;
import app.compat.CacheStrategy;

import org.w3c.dom.Node;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

import javax.xml.parsers.DocumentBuilderFactory;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
    public int pendingPages;
    public int loadedPageCount;
    public int pageSpacing;
    public boolean initialized;
    public Timer pageTimer;
    public boolean pendingRestore;
    public SearchListener searchListener;
    public PageContentProvider contentProvider;
    public boolean noAnimation;
    public ContentLoader contentLoader;
    public boolean curlStarted;
    public TextProvider pageController;
    public ReaderHost pageChangeListener;
    public int turnStartX;
    public boolean isShortBook;
    public Bitmap curlBitmap;
    public boolean isRedrawPending;
    public int animationMode;
    public boolean haltReordering;
    public double startPosition;
    public PageData startPage;
    public int currentPage;
    public String chapterUrl;
    public PageTurnEffect animationMode2;
    public EpubParser book;
    public int bookId;
    public int lineCount;
    public TrackInfo selectedRange;
    public final boolean isPreloadEnabled;
    public final CacheStrategy cache;
    public double horizontalGapRatio;
    public double heightRatio;
    public double marginTopRatio;
    public String baseDirectory;
    public String bookName;
    public int fontWeight;
    public int fontSize2;
    public String fontName;
    public int lineSpacing;
    public boolean continuousCurling;
    public com.bumptech.glide.manager.t_2 pageMap;
    public double pageFactor;
    public boolean contentReady;
    public PlaybackController playbackController;
    public TtsReader animation;
    public final ArrayList pageRenderers;
    public final ArrayList playbackList;
    public double fontSize;
    public boolean isFirstPageLoaded;
    public int backgroundColor;
    public int cachedPageCount;
    public int lastPageIndex;
    public final ArrayList tracedAreas;
    public String fontSizeUnit;
    public boolean directRead;
    public int cpuCount;
    public boolean globalOffset;
    public int pageStep;
    public boolean dragMode;
    public boolean isMirrored;
    public Locale ttsLanguage;
    public float ttsPitch;
    public float ttsSpeedRate;
    public int cpuTier;
    public boolean externalSynthesizerEnabled;
    public boolean isChapterJump;
    public final ArrayList pageWebViews;
    public String internalServerIPAddress;
    public double scrollStep;
    public int pageCountHint;
    public boolean turning;
    public ReaderWebView secondaryWebView;
    public double delayForLastPage;
    public boolean autoAdjustContent;
    public boolean isContentReady;
    public int cpuSpeed;
    public int cpuCoreCount;
    public int osVersionCache;
    public boolean globalPagination;
    public boolean isSearching;
    public boolean sequenceBasedForMediaOverlay;
    public final ArrayList emptyPages;
    public boolean initialized2;
    public int fontSize3;
    public double delayFactorValue;
    public RelativeLayout contentLayout;
    public ImageView imageOverlay;
    public RelativeLayout currentPageContainer;
    public RelativeLayout curlContainer;
    public ReaderWebView frontPage;
    public ReaderTouchView overlayView;
    public View bottomBar;
    public RelativeLayout marginLayoutD;
    public ReaderWebView webView;
    public RelativeLayout overlayLayout;
    public PageView curlView;
    public ImageView coverImage;
    public HighlightOverlayView leftPageView;
    public TextView pageNumberView;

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

    public static ArrayList indexesOfSubString(String str, String subString) {
        ArrayList indexes = new ArrayList();

        int index = str.toLowerCase().indexOf(subString.toLowerCase());
        while (index >= 0) {
            indexes.add(new Integer(index));

            // Always advance, so an empty substring cannot loop forever
            index = str.toLowerCase().indexOf(subString.toLowerCase(),
                    index + Math.max(subString.length(), 1));
        }

        return indexes;
    }

    public static void setLayoutParamsFullMatchParent(View view) {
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

        view.setLayoutParams(ly);

        ly.leftMargin = x;
        ly.topMargin = y;

        ly.width = width;
        ly.height = height;
    }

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

    public static void setOverview(ReaderWebView wv, boolean isOverview) {

        if (!isOverview) {
            wv.getSettings().setUseWideViewPort(false);
            wv.getSettings().setLoadWithOverviewMode(true);
        } else {
            wv.getSettings().setUseWideViewPort(false);
            wv.getSettings().setLoadWithOverviewMode(false);

        }
    }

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

        if (!animation.noAnimation) {
            animation.lockRotation();
        }

        if (!animation.bookName.isEmpty() && !animation.baseDirectory.isEmpty()) {

            if (animation.baseDirectory.endsWith("/")) {
                animation.baseDirectory = animation.baseDirectory.substring(0, animation.baseDirectory.length() - 1);
            }

            animation.book = new EpubParser(animation.getContext(), animation.directRead);

            if (animation.contentProvider != null && animation.contentProvider.getClass() == ThemeUtils.class) {
                android.support.v4.media.b_2.q(animation.contentProvider);
                throw null;
            }

            if (!animation.internalServerIPAddress.isEmpty()) {
                animation.book.host = animation.internalServerIPAddress;
            }
            animation.book.fileName = animation.bookName;
            animation.book.baseUrl = animation.baseDirectory;

            // A random port in the dynamic range, chosen once per process
            if (ServerConfig.port == -1) {
                ServerConfig.port = (int) (Math.random() * 16380d) + 49152;
            }

            animation.book.parseBook(ServerConfig.port);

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

            animation.chapterUrl = animation.baseDirectory + "/" + animation.bookName.replace(".epub", "") + "/caches";
            File chapterDir = new File(animation.chapterUrl);
            if (!chapterDir.exists()) {
                chapterDir.mkdirs();
            }
            for (int i = 0; i < animation.book.spineItems.size(); i++) {
                if (((SpineItem) animation.book.spineItems.get(i)).active) {
                    PlaybackController controller = new PlaybackController(animation.getContext());
                    controller.listener = animation;
                    controller.player.timeBased = !animation.sequenceBasedForMediaOverlay;
                    controller.index = i;
                    animation.playbackList.add(controller);
                }
            }

            for (int i = 0; i < animation.book.spineItems.size(); i++) {
                TtsReader tts = new TtsReader(animation.getContext(), animation.chapterUrl);
                float pitch = tts.pitch = animation.ttsPitch;
                TextToSpeech pitchEngine = tts.textToSpeech;
                if (pitchEngine != null) {
                    pitchEngine.setPitch(pitch);
                }
                float rate = tts.speechRate = animation.ttsSpeedRate;
                TextToSpeech rateEngine = tts.textToSpeech;
                if (rateEngine != null) {
                    rateEngine.setSpeechRate(rate);
                }
                tts.stopped = animation.externalSynthesizerEnabled;
                tts.callback = animation;
                tts.paused = false;

                if (animation.getOSVersion() > 16) {
                    tts.wakeMode = 0x00000001;
                }

                Locale ttsLang = animation.ttsLanguage;
                if (ttsLang == null) {
                    ttsLang = new Locale(animation.book.language);
                }

                tts.language = ttsLang;
                animation.pageRenderers.add(tts);
            }
            animation.isShortBook = animation.book.spineItems.size() < 3;

            AsyncWorker worker = new AsyncWorker(animation);
            worker.execute(null, null);
            animation.onDragEnd();

            if (animation.pageController != null) {
                animation.updateEmptyPages();
                if (animation.emptyPages.size() == 0) {
                    for (int i = 0; i < animation.book.spineItems.size(); i++) {
                        animation.loadPageData(i);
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
                                spine.status = 2;
                            }
                        }
                    }
                }
            }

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
                        Node body = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(content)
                                .getElementsByTagName("body").item(nodeIndex);
                        BookNode bookNode = EpubParser.parseSeqTree(body);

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
                        item.buffer.path = opfDirectory + "/" + (String) item.buffer.src;
                        item.sortOrder = j;
                        item.count = controller.index;
                        controller.playlist.add(item);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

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
        String horizontalShift = ((BookView) this).isHorizontalShiftOn ? "true" : "false";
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
            ((SpineItem) iterator.next()).status = 0;
        }

        for (ReaderWebView currentWebView : (ArrayList<ReaderWebView>) pageWebViews) {
            currentWebView.isContentReady = true;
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
        String horizontalShift = ((BookView) this).isHorizontalShiftOn ? "true" : "false";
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
                newPage = getPageCount() - currentPage + 1;
                if (curlView != null) {
                    curlView.setPageNumber(newPage);
                }
            } else {
                newPage = getPageCount() - currentPage;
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
                showPage(0);
                com.bumptech.glide.manager.t_2 rects = createRects(true, selectedTextRange.startLine, selectedTextRange.endLine, selectedTextRange.startColumn, selectedTextRange.endColumn);

                for (int i = 0; i < rects.j(); i++) {
                    rects.c(i).f = selectedTextRange;
                }

                if(rects.j() != 0) {
                    goToPage(rects.c(0).e);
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
        if (turning || isFrameReadyFlag() || hasFinishedPendingLoads() || !overlayView.touchEnabled) {
            return;
        }

        if (animationMode2 == PageTurnEffect.Curl) {
            if (!shouldInterceptSwipe(false)) {
                return;
            }

            turnStartX = (int) (contentLayout.getWidth() * 0.25f);
            curlStarted = true;

            curlView.curling = true;
            scheduleCurlRedraw();
            curlView.autoTurn = true;
            // A synthetic touch at a quarter of the width starts the curl animation
            MotionEvent event = obtainTouchEvent(turnStartX, getHeight() / 2, MotionEvent.ACTION_DOWN);

            if (event != null) {
                curlView.handleTouch(event);
            }

            curlView.invalidate();

            new Handler().postDelayed(new ReaderRunnable(this, 2), 165L);
        } else if (animationMode2 == PageTurnEffect.Slide) {
            if (getCurrentPageIndex() == 0 && currentPage == 0) {
                turnPage(true);
            } else {
                isFirstPageLoaded = true;
                new Handler().postDelayed(new ReaderRunnable(this, 3), 30L);
            }
        } else {
            stepBackward();
        }
    }
}
