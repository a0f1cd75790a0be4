package app.reader;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrevik.ekitapyurdu.ReaderActivity;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import tasks.TargetTask;
import ui.ReaderBookListener;
import ui.ReaderSelectionHandler;
import util.BitmapPool;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
  public float edgeRatio;
  public int searchResultCount;
  public String searchKeyword;
  public Timer timerForPageCounting;
  public boolean isPaging;
  public boolean selectionControlActive;
  public boolean isFlippingNow;
  public PageContentProvider contentProvider;
  public PageCache cache;
  public boolean forceSinglePage;
  public HighlightListener highlightListener;
  public PageMovedListener pageListener;
  public ReaderHost pageChangeListener;
  public TextProvider pageController;
  public SearchListener searchListener;
  public Bitmap pageImage;
  public StateListener stateListener;
  public boolean lockDuringPaging;
  public BookLoader bookLoader;
  public ScriptListener annotationListener;
  public Bitmap pageBitmap;
  public double scrollX;
  public int lastIndex;
  public boolean contentReady;
  public double scrollY;
  public double startPosition;
  public PagePosition startPagePosition;
  public int pageIndexInChapter;
  public PageTurnEffect animationMode2;
  public BookInformation book;
  public boolean loaded;
  public String licenseKey;
  public int bookId;
  public int currentPageNumber;
  public boolean curlRefreshNeeded;
  public String bookTitle;
  public final BitmapPool bitmapPool;
  public final Bitmap.Config pageBitmapConfig;
  public double horizontalGapRatio;
  public double verticalGapRatio;
  public double marginTopRatio;
  public String bookName;
  public boolean immersiveMode;
  public int fontColor;
  public int backgroundColor;
  public int fontSize;
  public String fontName;
  public int lineSpacing;
  public double pageWidth;
  public double pageHeight;
  public boolean fixedLayout;
  public NoteListener noteListener;
  public MediaOverlayListener mediaOverlayListener;
  public TtsReader ttsReader;
  public final ArrayList<TtsReader> ttsReaders;
  public boolean isBookContentLoading;
  public boolean lastChapter;
  public int lockedColor;
  public int selectedColor;
  public final ArrayList exclusionRects;
  public int touchLeft;
  public int touchTop;
  public final ArrayList tracedAreas;
  public String fontSizeUnit;
  public boolean clearSelectionNeeded;
  public boolean legacyTouchEnabled;
  public boolean sendingEventsToIFrameEnabled;
  public boolean sendingEventsToVideoEnabled;
  public boolean sendingEventsToAudioEnabled;
  public boolean hardwareAccelerated;
  public boolean globalOffset;
  // 0: start position is a ratio, 1: start position is a PagePosition
  public int pageStep;
  public boolean verticalMode;
  public boolean horizontalFake;
  public boolean systemSelectionEnabled;
  public boolean ttsEnabled;
  public Locale ttsLang;
  public float ttsPitch;
  public float ttsSpeechRate;
  public boolean edgeTurnEnabled;
  public boolean swipeEnabled;
  public boolean highlightRectsOptimized;
  public boolean longClickEnabled;
  public boolean rtl;
  public float scrollMultiplier;
  public boolean sigilStyleEnabled;
  public boolean bookStyleEnabled;
  public PagingMode pagingMode;
  public boolean vibrationEnabled;
  public String internalServerIPAddress;
  public double scrollTarget;
  public boolean autoAdjustContent;
  public boolean strictMode;
  public int endPage;
  public int maxBackgroundSize;
  public boolean sequenceBasedForMediaOverlay;
  public final ArrayList chapterList;
  public int pagingChapterIndex;
  public boolean isInitialized2;
  public int reloadDelayTimeForRotation;
  public int loadDelayTime;
  public int cachedWidth;
  public int cachedHeight;
  public double delayFactor;
  public int hideBottomControlsDuration;
  public RelativeLayout contentLayout;
  public ImageView navigationImage;
  public ImageView coverImage;
  public RelativeLayout overlayLayout;
  public ReaderWebView backPage;
  public HighlightOverlayView overlayController;
  public CurlView curlView;
  public RelativeLayout scrollLayout;
  public ReaderWebView webView;
  public ImageView backImage;
  public TextView pageNumberView;

  public void setHapticFeedback(boolean status) {
    try {
      Settings.System.getInt(getContext().getContentResolver(), "haptic_feedback_enabled");
      int newSetting = (status) ? 0 : 1;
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
  }

  public void setPageMovedListener(PageMovedListener listener) {
    this.pageListener = listener;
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
      lockScreen();
    } else {
      unlockScreen();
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
  }

  public void setTTSPitch(float val) {
    ttsPitch = val;
    for(int a = 0; a < ttsReaders.size(); a++) {
      TtsReader tts = ttsReaders.get(a);
      if (tts != null) {
        tts.pitch = ttsPitch;
        TextToSpeech textToSpeech = tts.textToSpeech;
        if (textToSpeech != null) {
          textToSpeech.setPitch(tts.pitch);
        }
      }
    }
  }

  public void setTTSSpeedRate(float val) {
    ttsSpeechRate = val;
    for(int a = 0; a < ttsReaders.size(); a++) {
      TtsReader tts = ttsReaders.get(a);
      if (tts != null) {
        tts.speechRate = ttsSpeechRate;
        TextToSpeech textToSpeech = tts.textToSpeech;
        if (textToSpeech != null) {
          textToSpeech.setSpeechRate(tts.speechRate);
        }
      }
    }
  }

  public void setTTSWakeMode(int wakeMode) {
    for(int i=0; i<ttsReaders.size(); i++) {
      TtsReader tts = ttsReaders.get(i);
      if (tts != null) {
        tts.wakeMode = wakeMode;
      }
    }
  }

  public void setTouchEnabled(boolean enabled) {
    overlayController.touchEnabled = enabled;
  }

  public void setUserSelectEnabled(boolean enabled) {
     if(enabled) {
      runJavascript(webView,"setUserSelectEnabled(true)");
     } else {
      runJavascript(webView,"setUserSelectEnabled(false)");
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
  public final void resizeToContent(RelativeLayout layout, int bottomInset, int delay) {
    if (layout == null) {
      return;
    }
    Rect rect = getContentRect();
    setLayoutBounds(layout, rect.left, rect.top, rect.width(), rect.height() - bottomInset);
    new Handler().postDelayed(new TargetTask(this, 27, layout), delay);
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
    String dragStatus = ((BookView) this).dragMode ? "true" : "false";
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
      runJavascript(webView, "unselect()");
      ReaderActivity activity = ((ReaderSelectionHandler) pageChangeListener).activity;
      if (!activity.skipMenuHide) {
        activity.hideMenu();
      }
      activity.skipMenuHide = false;
    }
  }

  // the chapter text comes from the cache, the paging listener or the page itself
  public final void fetchTextInBody(ReaderWebView view) {
    String text = ((ChapterItem) book.chapters.get(view.chapterIndex)).text;
    if (text != null && !text.isEmpty()) {
      return;
    }
    TextProvider provider = pageController;
    if (provider != null) {
      String chapterText = ((ReaderBookListener) provider).getChapterText(bookId, view.chapterIndex);
      if (chapterText != null && !chapterText.isEmpty()) {
        ((ChapterItem) book.chapters.get(view.chapterIndex)).text = chapterText;
        return;
      }
    }
    if (canEvaluateJavascript()) {
      view.evaluateJavascript("getTextInBody()", new BodyTextCallback(this, view, view, 0));
    }
  }

  public final void scheduleReload() {
    loaded = false;
    new Handler().postDelayed(new BookViewTask(this, 17), loadDelayTime);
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
          scrollTarget = view.contentSize - pageFactor * (index + 1);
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
    MotionEvent event = createMotionEvent(200, 50, 0);
    if (event != null) {
      view.onTouchEvent(event);
    }
    new Handler().postDelayed(new WebViewTask(this, view, 5), 200);
  }

  public final void highlightSelection(int color) {
    Highlight highlight = new Highlight();
    com.bumptech.glide.manager.t_2 handler = new com.bumptech.glide.manager.t_2(this);
    int startIndex = overlayController.getStartHandle().uniqueIndex;
    int startOffset = overlayController.getStartHandle().charOffset;
    int endIndex = overlayController.getEndHandle().uniqueIndex;
    int endOffset = overlayController.getEndHandle().charOffset;
    highlight.bookCode = bookId;
    highlight.chapterIndex = getChapterIndex();
    highlight.startIndex = startIndex;
    highlight.endIndex = endIndex;
    highlight.startOffset = startOffset;
    highlight.endOffset = endOffset;
    if (!canEvaluateJavascript()) {
      highlight.text = cleanText(getSelectedText2());
      applyHighlight(color, highlight, createHighlightHandler(false, startIndex, startOffset, endIndex, endOffset));
    } else {
      if (overlayController.selectionState != 2) {
        String.format("%s %s", "hidden", "hidden");
      }
      SelectionHandle[] handles = overlayController.handles;
      SelectionHandle first = handles[0];
      // the text is requested from the earlier handle to the later one
      String script = first.isLeading
        ? String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", first.uniqueIndex,
          overlayController.handles[0].charOffset, overlayController.handles[1].uniqueIndex, overlayController.handles[1].charOffset + 1)
        : String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", handles[1].uniqueIndex,
          overlayController.handles[1].charOffset, overlayController.handles[0].uniqueIndex, overlayController.handles[0].charOffset + 1);
      webView.evaluateJavascript(script, new SelectionTextCallback(this, highlight, startIndex, startOffset, endIndex, endOffset, handler, this, color));
    }
  }

  public final void cancelSelection() {
    HighlightOverlayView overlay = overlayController;
    if (overlay.selectionState != 1) {
      overlay.setSelectionVisible(false);
    }
    if (systemSelectionEnabled) {
      runJavascript(webView, "unselect()");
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
    MotionEvent event = createMotionEvent(10, 10, 0);
    if (event != null) {
      view.onTouchEvent(event);
    }
    new Handler().postDelayed(new WebViewTask(this, view, 6), 200);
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
      int pageIndex = this.pageIndexInChapter;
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
      ChapterItem chapter = (ChapterItem) book.chapters.get(chapterIndex);
      if (chapter != null) {
        String text = chapter.text;
        if (text != null) {
          ArrayList list = findAllIndexes(text, searchKeyword);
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
            book.chapters.size();
            result.resultNumber = searchResultCount;
            book.chapters.size();
            SearchListener listener = searchListener;
            if (listener != null) {
              result.resultNumber = ++searchResultCount;
              ((ReaderBookListener) listener).onSearchResult(result);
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
    lockScreen();
    pagingChapterIndex = 0;
    isPaging = true;
    PagingMode mode = pagingMode;
    if (mode != PagingMode.PAGING_SCAN) {
      if (mode != PagingMode.PAGING_ESTIMATION) {
        if (mode == PagingMode.PAGING_NORMAL) {
          timerForPageCounting = new Timer();
          BookTimerTask task = new BookTimerTask(this, 3);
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

  public void setStartPosition(PagePosition position) {
    this.startPagePosition = position;
    this.pageStep = 1;
  }

  public abstract void onBookLoaded();

  public abstract void markHighlight(Highlight highlight);

  public abstract void unlockScreen();

  public abstract void gotoPosition(PagePosition position);

  public abstract void reloadChapter();

  public abstract boolean isPagingVertical();

  public abstract boolean isRightToLeftPaging();

  public abstract boolean isScanEnabled();

  public abstract boolean isVerticalWriting();

  public abstract void lockScreen();

  public abstract PageDescriptor getPageDescriptor(int index);

  public abstract void loadChapter(int index);

  public abstract void playMediaOverlay();

  public abstract void stopTts();

  public abstract void resetView();
}
