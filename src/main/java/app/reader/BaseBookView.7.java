package app.reader;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsSupplier;
import compat.PageCache;
import app.delegate.ServiceDelegate;
import server.ServerPort;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
    public TrackInfo currentInfo;
    public com.bumptech.glide.manager.t_2 pageList;
    public boolean hasSelection;
    public boolean globalPagination;
    public boolean locked;
    public boolean chapterLoaded;
    public int touchStartX;
    public ContentLoader contentLoader;
    public ContentProvider contentProvider;
    public boolean noAnimation;
    public ReaderState readerState;
    public boolean curlStarted;
    public Bitmap pageBitmap;
    public int touchDeltaX;
    public Bitmap backBitmap;
    public ClickListener clickListener;
    public int lastTouchX;
    public boolean touchable;
    public Bitmap curlBitmap;
    public boolean slideThresholdReached;
    public LoadState animationState;
    public int moveCount;
    public Bitmap emptyBackground;
    public Bitmap cachedBitmap;
    public int animationMode;
    public int lineSpacing;
    public boolean isFlipping;
    public int flipDuration;
    public double pagePositionRatio;
    public int currentPage;
    public String chapterUrl;
    public PageTurnEffect animationMode2;
    public EpubParser book;
    public boolean flipping;
    public String bookTitle;
    public boolean swipeEnabled;
    public boolean loaded;
    public int pageType;
    public double pageProgress;
    public String backgroundColorName;
    public final PageCache cache;
    public final Bitmap.Config pageBitmapConfig;
    public double horizontalGapRatio;
    public double heightRatio;
    public final AnalyticsSupplier analytics;
    public boolean doublePaged;
    public String baseDirectory;
    public String bookName;
    public boolean hasPendingFlip;
    public boolean fingerTraction;
    public int backgroundColor;
    public int foregroundColor;
    public int fontSize;
    public String fontName;
    public int bookmarkIndex;
    public boolean initialized;
    public com.bumptech.glide.manager.t_2 pageMap;
    public boolean continuousScroll;
    public OverlayLoadingController overlayController;
    public TtsReader animation;
    public double curlQuality;
    public boolean sliding;
    public boolean isFallbackRender;
    public boolean drawingHighlightOnFront;
    public String fontSizeUnit;
    public boolean directRead;
    public boolean fixedLayout;
    public boolean layoutChanged;
    public boolean hardwareAccelerated;
    public boolean globalOffset;
    public boolean dragMode;
    public boolean fullSearch;
    public boolean selectionMode;
    public boolean dragEnabled;
    public boolean externalSynthesizerEnabled;
    public ActivityState m_activityState;
    public boolean relayoutNeeded;
    public boolean bookFontIgnored;
    public double extractTextDelayFactor;
    public boolean htmlBackgroundColor;
    public final ArrayList pageViews;
    public float delayFactor;
    public boolean bookStyleEnabled;
    public PagingMode pagingMode;
    public boolean customDrawHighlight;
    public boolean customDrawCaret;
    public boolean vibrationEnabled;
    public boolean needsLayout;
    public final int flipThreshold;
    public boolean touchMoved;
    public boolean longPressed;
    public final int pageCount2;
    public boolean autoStartScan;
    public boolean extractText;
    public boolean forceRedrawAfterTurningPage;
    public double delayForLastPage;
    public boolean autoAdjustContent;
    public boolean pagePrepared;
    public boolean continuousCurling;
    public int bookId;
    public boolean isScrollPending;
    public boolean isFlipDirty;
    public int bitmapMaxSize;
    public boolean initialized2;
    public int flipTime;
    public int anchorStart;
    public int layoutDelay;
    public int pageCurlSize;
    public int autoTurnInterval;
    public double delayFactorValue;
    public int activatingDelayTime;
    public RelativeLayout contentLayout;
    public ImageView coverImage;
    public RelativeLayout curlContainer;
    public ImageView backImage;
    public RelativeLayout overlayLayout;
    public RelativeLayout marginLayoutB;
    public RelativeLayout marginLayoutC;
    public ReaderWebView frontPage;
    public ReaderWebView backPage;
    public HighlightOverlayView leftPageView;
    public HighlightOverlayView rightPageView;
    public View topBar;
    public View bottomBar;
    public HighlightView highlightView;
    public RelativeLayout marginLayoutD;
    public ReaderHandler selectionController;
    public ReaderWebView webView;
    public ImageView navigationImage;
    public RelativeLayout currentPageContainer;
    public PageView curlView;
    public ImageView imageOverlay;
    public ReaderHost pageChangeListener;
    public TextView pageNumberView;

    /**
     * Errors while detaching or updating paging are printed and swallowed.
     */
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
        // Delay used on first layout. Later layouts replace it with the clamped flip time above.
        long delay = this.layoutDelay;
        Handler handler1;
        ReaderTask runnableInt;
        // On the first layout only, start the local content loader and set both init flags. Later
        // layouts run only when needsLayout is set.
        if (!this.initialized) {
            try {
                ServiceDelegate handler2 = new ServiceDelegate(this);
                // the content port is chosen once from the dynamic port range
                if (ServerPort.port == -1) {
                    // Dynamic-range port: Math.random() * 16380 truncates to 0..16379, so the port
                    // lies in 49152..65531. The value is static, so every view in the process
                    // shares it once it is set.
                    ServerPort.port = ((int)(Math.random() * 16380.0D)) + 49152;
                }
                int portInt = ServerPort.port;

                ContentProvider provider = this.contentProvider;
                // Without a provider, no loader is built here, so contentLoader must already be
                // set or start() throws. The catch below swallows that, and initialization still
                // completes.
                if (provider != null) {
                    if (provider.getClass() == ThemeUtils.class) {
                        android.support.v4.media.b_2.q(this.contentProvider);
                        getContext();
                        throw null;
                    }
                    contentLoader = new ContentLoader(portInt, baseDirectory, this.contentProvider, handler2);
                }

                this.contentLoader.start();
            } catch (Exception exc) {
                exc.getMessage();
            }
            // Set even when the loader failed to start, so loader startup is never retried on
            // later layouts.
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
            // Turn delay is a quarter of the page duration, clamped to 1200..3600 ms. For example,
            // a duration of 3000 gives 3000/10*2.5 = 750, which is raised to 1200. A duration of
            // 20000 gives 5000, which is cut to 3600.
            long duration = (long) (getPageDuration(webView) / 10L * 2.5);
            if ((flipTime = (int) duration) < 1200) {
                flipTime = 1200;
                duration = 1200;
            }

            if (flipTime > 3600) {
                flipTime = 3600;
                duration = 3600;
            }
            // The clamped duration is scaled by delayFactor. A factor of 0.5 on 1200 posts the
            // task after 600 ms.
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

        // Touches are handled only while no frame is ready and loads are still pending. Otherwise
        // the event is consumed and ignored.
        if (!this.isFrameReadyFlag() && !this.hasFinishedPendingLoads()) {
            int motionX = ((int)arg18.getX());
            int motionY = ((int)arg18.getY());
            int action = arg18.getAction();

            // Raw action codes: 0 is down, 1 is up and 2 is move. Down does nothing here except
            // clear touchMoved at the end.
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
                    // A move arriving within 100 ms of the web view's last touch is treated as a
                    // long press. Every later move and the matching up are then swallowed.
                    if (Math.abs(this.webView.lastTouchTime - now) < 100L) {
                        this.longPressed = true;
                        return true;
                    }
                    if (this.longPressed) {
                        return true;
                    }
                    this.touchMoved = true;
                    // Positive delta means the finger moved left (forward). Negative means it
                    // moved right (backward).
                    this.touchDeltaX = this.touchStartX - motionX;
                    PageTurnEffect effect = this.animationMode2;
                    if (effect == curl) {
                        // The first move of a curl injects a synthetic down at the current point,
                        // so the curl view sees a complete gesture.
                        if (!this.curlStarted) {
                            this.scheduleCurlRedraw();
                            MotionEvent motionEvent = obtainTouchEvent(motionX, motionY, 0);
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
                        // The slide counts as moving only when the finger travelled more than 10
                        // px since the previous move event.
                        if (Math.abs(this.lastTouchX - motionX) > 10) {
                            this.slideThresholdReached = true;
                        } else {
                            this.slideThresholdReached = false;
                        }
                        // Sliding is applied only every flipThreshold move events, and only when
                        // the movement was large enough. The counter restarts at 0 each time.
                        if (this.moveCount >= this.flipThreshold && this.slideThresholdReached) {
                            this.moveCount = 0;
                            this.prepareSlide();
                            boolean backward = this.touchDeltaX < 0;
                            // Dragging backward on the very first page, or forward on the last
                            // page of the last chapter, is refused by returning false.
                            if (this.getCurrentPageIndex() == 0 && this.currentPage == 0 && backward) {
                                return false;
                            }
                            if (this.isLastChapter() && this.isOnLastPage() && !backward) {
                                return false;
                            }
                            if (((BookView) this).fingerTraction) {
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

                // Clears the long-press flag on release, so the next gesture starts fresh even
                // though this release is swallowed.
                boolean wasLongPressed = this.longPressed;
                this.longPressed = false;
                if (wasLongPressed) {
                    return true;
                }

                PageTurnEffect effect = this.animationMode2;
                // A curl that was started and actually dragged is finished by the curl view. Every
                // other release turns the page by the sign of the last delta.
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
                        // Finger traction steps from the dragged offset. Otherwise a full page
                        // turn is animated.
                        if (((BookView) this).fingerTraction) {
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
            }
            // Reset after any handled event, including down, so a tap without movement never
            // counts as a drag.
            this.touchMoved = false;
        }
        return true;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {}

    public final void setProgress(double progress) {
        int targetIndex = book.spineItems.size();
        double pageRatio = 1.0D;
        // Progress of 1 or more opens the last spine item at ratio 1.0.
        if (progress >= 1.0D) {
            targetIndex--;
        }

        else  {
            // Spreads progress over the spine items, with a tiny bias so values sitting on a
            // boundary don't truncate one item low. With 10 items and progress 0.35, position is
            // 3.500005, so item 3 opens at ratio about 0.5. Negative progress is treated as 0.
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

            // The fractional part of position becomes the position within the chosen item.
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

        // Snapshots are dropped only for views with a pending scroll.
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

        // Only the first pageCount2 page views are reset. pageViews must hold at least that many.
        for (int i = 0; i < this.pageCount2; ++i) {
            ReaderWebView v3 = (ReaderWebView) this.pageViews.get(i);
            v3.pageIndex = -1;
            v3.pendingScroll = false;
        }

        // A flip starts only from the NORMAL or ROTATING state when not locked, and moves the
        // state to BUSY.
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

                // Rotation is locked only when the flip will be animated.
                if (!this.noAnimation) {
                    this.lockRotation();
                }

                this.pagePositionRatio += 0.0D;
                this.animationMode = 1;
                this.showPage(idx, true);
            }
        }
    }

    public final void jumpToPage(int pageIndex, double positionRatio) {
        this.pagePositionRatio = positionRatio;
        if (this.getCurrentPageIndex() == pageIndex) {
            this.restoreCurrentPage();
            this.analytics.reset();
            this.prerenderCurlPages(this.currentPage);
            this.updateCurrentPage();
        }

        else {
            this.animationMode = 1;
            this.onDragEnd();
            this.showPage(pageIndex, true);
        }
    }

    public final int getLeftOffset(int offset) {
        return contentLayout.getLeft() + offset;
    }

    public final void highlightText(String sourcePath) {
        // The selection string carries two rectangles: the start one between "#####" and "&#####",
        // and the end one between "&#####" and "&#####FIN".
        TouchTarget startTarget = this.parseHighlightRect(substringBetween(sourcePath, "#####", "&#####"));
        TouchTarget endTarget = this.parseHighlightRect(substringBetween(sourcePath, "&#####", "&#####FIN"));

        if(startTarget != null && endTarget != null) {

            placeOverlay(highlightView, 10, pageCurlSize);
            this.hasSelection = true;

            if(this.vibrationEnabled) {
                try {
                    Vibrator vibrator = (Vibrator) this.getContext().getSystemService("vibrator");

                    // Vibrates on OS 10 or older without checking, and on newer versions only when
                    // the device reports a vibrator.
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
        // The curl layer is raised again so the highlight overlay does not cover it during curl
        // mode.
        if(this.animationMode2 == PageTurnEffect.Curl) {
            contentLayout.bringChildToFront(curlContainer);
        }
    }

    public final void displayPage(int mode, TrackInfo arg13, com.bumptech.glide.manager.t_2 newRegions) {
        // Empty input, or trailing blank lines on the last page, only resets selection and
        // progress when a frame is ready.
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
            // Info and regions are stored before the mode check, so an unsupported mode still
            // replaces them without posting any highlight.
            this.currentInfo = arg13;

            this.pageList = newRegions;
            if(!this.selectionMode){

                int activeHandle = this.leftPageView.activeHandle;

            }

            Handler var11;
            HighlightRunnable normalRunnable;

            // Mode 0 posts highlight variant 0 and mode 2 posts variant 1. All other modes return
            // here.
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
        if(((BookView) this).dragMode) {
            this.animationMode2 = PageTurnEffect.None;
            this.pagingMode = PagingMode.PAGING_NORMAL;
        }

        // The alpha is forced to opaque, so a translucent background colour still paints the bars
        // solidly.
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
            // In drag mode the page is inset by horizontalGapRatio*0.2 of the width and
            // heightRatio of the height, split evenly between the two sides. A 1000 px width with
            // a ratio of 0.5 gives a 50 px left offset and a 900 px width.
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

        // Layer types are refreshed when hardware acceleration is off on OS 19 or later. Otherwise
        // a pending fixedLayout switches the web view to a hardware layer once.
        if(!this.hardwareAccelerated && this.getOSVersion() >= 19) {
            this.refreshLayerTypes();
        }
        else if(this.webView != null && this.getOSVersion() > 10 && this.fixedLayout) {
            this.fixedLayout = false;
            this.enableHardwareLayer(this.webView);
        }

    }

    public final int getPageIndex(TrackInfo arg6) {
        int knownPageIndex = arg6.knownPageIndex;
        // A known page index above 0 wins. Index 0 falls through to the lookup.
        if(knownPageIndex > 0) {
            return knownPageIndex;
        }
        com.bumptech.glide.manager.t_2 regions = this.pageMap;
        if(regions != null && regions.j() != 0) {
            for(int var2 = 0; var2 < this.pageMap.j(); ++var2) {
                PageRegion v0 = this.pageMap.c(var2);
                TrackInfo source = v0.source;
                // A region matches only when the height and all four start/end line and column
                // values are equal.
                if(source.height == arg6.height && source.startLine == arg6.startLine && source.startColumn == arg6.startColumn && source.endLine == arg6.endLine && source.endColumn == arg6.endColumn) {
                    return v0.pageIndex;
                }
            }
            // Without a match or a page map, the first page index is returned.
            return this.getFirstPageIndex();
        }
        return this.getFirstPageIndex();
    }

    public void setActivatingDelayTime(int arg1) {
        this.activatingDelayTime = arg1;
    }

    public void setActivityState(ActivityState arg2) {
        this.m_activityState = arg2;
        // On pause, isFlipDirty is set only when scanning is off and the overlay controller is
        // active.
        if(arg2 == ActivityState.Paused) {
            this.isFlipDirty = false;
            if(this.isScanEnabled()) {
                this.animation.getClass();
            }
            else {
                OverlayLoadingController controller = this.overlayController;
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

            // The previous landscape background is recycled before being replaced, so only one
            // copy is held.
            if(this.backBitmap != null && !this.backBitmap.isRecycled()) {
                this.backBitmap.recycle();
            }

            // The bitmap is scaled to height v7 with its aspect kept. v7 is bitmapMaxSize capped
            // at the source width. For example, 1000x2000 with a max of 1600 gives v7 = 1000 and a
            // 500x1000 result.
            Bitmap v0 = Bitmap.createScaledBitmap(arg12, arg12.getWidth() * v7 / arg12.getHeight(), v7, true);
            // The caller's bitmap is recycled here and must not be used afterwards.
            arg12.recycle();
            this.backBitmap = v0;
        }
        else {
            // A null or recycled input clears all background bitmaps and images, not only the
            // landscape one.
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

            // The previous portrait background is recycled before being replaced.
            if(this.curlBitmap != null && !this.curlBitmap.isRecycled()) {
                this.curlBitmap.recycle();
            }

            Bitmap v0 = Bitmap.createScaledBitmap(arg12, arg12.getWidth() * v7 / arg12.getHeight(), v7, true);
            arg12.recycle();
            this.curlBitmap = v0;
        }
        else {
            // A null or recycled input clears every background, not only the portrait one.
            this.clearBitmaps();
            this.curlBitmap = null;
        }
    }

    public void setBaseDirectory(String arg4) {
        this.baseDirectory = arg4;
        // Only one trailing slash is removed. A null argument throws.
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
            // Splits at the last separator into directory and file name. Without a separator,
            // substring(0, -1) throws before either field is assigned, so both keep their old
            // values.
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
        // Whatever the earlier check set, the stored value always ends up as the argument.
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
                // Every one of the first pageCount2 views receives the script matching the new
                // flag. Failures are only printed.
                for (int i = 0; i < this.pageCount2; ++i) {
                    ReaderWebView v0_1 = (ReaderWebView) pageViews.get(i);

                    if (v0_1 != null) {
                        if (!this.htmlBackgroundColor) {
                            BaseBookView.runJavascript(v0_1, "removeBackgroundColor();");
                        } else {
                            BaseBookView.runJavascript(v0_1, "restoreBackgroundColor();");
                        }
                    }
                }
            }
        }
        catch(Exception v0) {
            v0.printStackTrace();
        }
    }
}
