package app.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridge.ReaderCallbacks;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseBookView extends RelativeLayout implements ContentHost, LinkNavigator, PageListener
{
   public int totalPages;
   public int uniqueIndex;
   public float edgeTapRatio;
   public int fontSize;
   public String fontName;
   public boolean touchMoved;
   public int lineSpacing;
   public boolean nightMode;
   public boolean chapterLoaded;
   public boolean ignorePagingCache;
   public Timer pagingTimer;
   public int touchDownX;
   public boolean selectionActive;
   public int touchDownY;
   public ReaderListener readerListener;
   public Timer longPressTimer;
   public boolean longPressed;
   public LinkListener linkListener;
   public int tapX;
   public SlideListener slideListener;
   public int tapY;
   public SelectionListener selectionListener;
   public boolean curlInProgress;
   public PagingProvider pagingProvider;
   public BookmarkListener bookmarkListener;
   public int curlOffset;
   public HighlightListener highlightListener;
   public Bitmap frontBitmap;
   public boolean tapReleased;
   public Bitmap alternateBitmap;
   public SearchListener searchListener;
   public int documentTapX;
   public int documentTapY;
   public StateListener stateListener;
   public Bitmap coverBitmap;
   public Bitmap footerBitmap;
   public boolean hideViewsDirectly;
   public int navigationState;
   public int backgroundColor;
   public boolean scrollEnabled;
   public double chapterProgress;
   public int pageIndex;
   public PageTurnEffect animationMode;
   public EpubParser book;
   public int bookId;
   public int themeIndex;
   public final Bitmap.Config bitmapConfig;
   public double zoomScale;
   public double scrollRatio;
   public int captureType;
   public int marginSize;
   public com.bumptech.glide.manager.t_2 linkAreas;
   public ArrayList tapRegions;
   public double pageOffset;
   public PageLoadListener pageLoadListener;
   public ScriptListener scriptListener;
   public final ArrayList pendingScripts;
   public double captureScale;
   public boolean slidePending;
   public int chapterIndex;
   public final ArrayList pagingCache;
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
   public PagingMode pagingMode;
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
   public final int turnDelay;
   public boolean rtlLayout;
   public int scrollPosition;
   public int autoScrollInterval;
   public RelativeLayout contentLayout;
   public ImageView contentImage;
   public RelativeLayout overlayLayout;
   public ReaderWebView nextPageView;
   public PageShadow leftPageShadow;
   public ReaderWebView backPageView;
   public OverlayView frontOverlay;
   public OverlayView backOverlay;
   public View bottomBar;
   public View topBar;
   public SelectionView selectionView;
   public PageShadow rightPageShadow;
   public ReaderWebView webView;
   public ImageView bookmarkIcon;
   public CurlView curlView;
   public ImageView leftEdgeShadow;
   public ImageView rightEdgeShadow;
   public ProgressView progressView;
   public TextView pageNumberView;
   public Timer idleTimer;

   public final void updateAnchorPages(int chapterIndex)
   {
      for (int i = 0; i < book.anchors.size(); i++)
      {
         ChapterAnchor anchor = book.anchors.get(i);
         if (anchor.chapterIndex == chapterIndex)
         {
            String anchorId = anchor.anchorId;
            if (anchorId != null && !anchorId.isEmpty())
            {
               // Anchor ids are spliced into a single-quoted script literal, so they are escaped
               // first; only the page index comes back, asynchronously, through the callback.
               String script = String.format(Locale.US, "getPageIndexById3('%s')", escapeScriptString(anchor.anchorId));
               webView.evaluateJavascript(script, new ScriptValueCallback(this, 1, anchor));
            }
            else
            {
               // An anchor without an id points at the start of its chapter, so it maps to page 0
               // without asking the web view.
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
            // Each escape is exactly four hex digits because a Java char is a single UTF-16 unit;
            // a character outside the basic plane is written as two escapes, one per surrogate.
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
         if (!frontOverlay.ready)
         {
            return;
         }
         PageTurnEffect mode = this.animationMode;
         Handler handler;
         ViewTask task;
         long delay;
         if (mode == PageTurnEffect.Curl)
         {
            if (!prepareTurn(true))
            {
               return;
            }
            // The synthetic curl starts 40% of the width in from the right edge; on a 1000 px
            // layout the touch lands at x = 600, one third of the way down.
            curlOffset = (int) (contentLayout.getWidth() * 0.4F);
            curlInProgress = true;
            curlView.autoCurl = true;
            prepareCurl();
            curlView.animating = true;
            MotionEvent event = obtainTouchEvent(contentLayout.getWidth() - curlOffset, contentLayout.getHeight() / 3, 0);
            if (event != null)
            {
               curlView.handleTouch(event);
            }
            curlView.invalidate();
            handler = new Handler();
            task = new ViewTask(this, 4);
            // The follow-up curl step runs 165 ms later, giving the curl view a frame to draw the
            // page lifted at the starting touch.
            delay = 165L;
         }
         else
         {
            if (mode != PageTurnEffect.Slide)
            {
               nextPage();
               return;
            }
            // On the last page in slide mode there is no page to slide in, so the listener is told
            // to go backward (postSlide(false)) and nothing is scheduled.
            if (isLastPage() && isSlideMode())
            {
               postSlide(false);
               return;
            }
            // Marks a slide as started before the delayed task runs, so other code can see that a
            // turn is pending.
            slidePending = true;
            handler = new Handler();
            task = new ViewTask(this, 5);
            delay = 15L;
         }
         handler.postDelayed(task, delay);
      }
   }

   /**
    * Does nothing without a slide listener. The work is always posted rather than run directly, so
    * it happens after the current call returns.
    */
   public final void postSlide(boolean forward)
   {
      if (slideListener == null)
      {
         return;
      }
      Handler handler;
      ViewTask task;
      if (forward)
      {
         handler = new Handler();
         task = new ViewTask(this, 0);
      }
      else
      {
         handler = new Handler();
         task = new ViewTask(this, 1);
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
      // In reversed order "previous" moves toward higher page indexes; leaving either end of the
      // chapter loads the neighbouring chapter instead.
      if (!isReversed())
      {
         int page = this.pageIndex;
         if (page != 0)
         {
            page--;
            this.pageIndex = page;
            moveToPage(page);
         }
         else
         {
            // navigationLocked is checked again just before a chapter load; the method already
            // returned at its start when it was set.
            if (navigationLocked)
            {
               return;
            }
            // navigationState 2 marks a backward chapter load and 0 a forward one; nextPage uses
            // the same values.
            navigationState = 2;
            loadPreviousChapter();
         }
      }
      else
      {
         int total = getTotalPageCount();
         int page = this.pageIndex;
         if (page < total - 1)
         {
            page++;
            this.pageIndex = page;
            moveToPage(page);
         }
         else
         {
            navigationState = 0;
            loadNextChapter();
         }
      }
      // Runs after every turn, including one that loads a chapter, once the turn delay has passed.
      new Handler().postDelayed(new ViewRunnable(this, 8), turnDelay);
   }

   // Strips surrounding quotes from a JavaScript result and decodes its escape sequences.
   public final String unescapeScriptResult(String result)
   {
      // When rawScriptResults is set, the result is returned untouched, quotes and null included.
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
            // An empty or null result is normalised to null.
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
         // Until the web view has loaded, there is no reliable page count to turn against. The
         // call to getCurrentPage has no effect and its result is discarded.
         if (!view.loaded)
         {
            getCurrentPage();
            return;
         }
         page = this.pageIndex;
         // Pre-decrement turns total into the last valid index. If the count is -1 (unknown), this
         // test is always true and the next chapter loads.
         if (page >= --total)
         {
            navigationState = 0;
            loadNextChapter();
         }
         else
         {
            page++;
            this.pageIndex = page;
            moveToPage(page);
         }
      }
      else
      {
         page = this.pageIndex;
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
            this.pageIndex = page;
            moveToPage(page);
         }
      }
      new Handler().postDelayed(new ViewRunnable(this, 8), turnDelay);
   }

   public final void displayPage(int page)
   {
      ReaderWebView view = webView;
      if (view == null)
      {
         return;
      }
      // Always true here because the null case has already returned.
      if (view != null)
      {
         renderPage(view, page);
         frontOverlay.invalidate();
         backOverlay.invalidate();
      }
      ReaderWebView current = webView;
      refreshPageView(current);
      // The page view is refreshed again 300 ms later, after rendering has settled.
      new Handler().postDelayed(new PageViewTask(this, current, 0), 300L);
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
      // The in-memory cache is tried before the persistent store. Whatever the store returns, even
      // a miss stored as 0, is cached, so a chapter is looked up in the store only once.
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
      // Tap regions are tested first and win over edge taps and links. Only the first region on
      // the current page that contains the tap is used.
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
               if (region.pageIndex != pageIndex || !new Rect(region.left, region.top, region.right, region.bottom).contains(regionX, regionY))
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
         // The edge zone is half of edgeTapRatio times the width on each side. For example, a 1080
         // px layout with ratio 0.2 gives 108 px.
         int edgeWidth = (int) (contentLayout.getWidth() * edgeTapRatio) / 2;
         int downX = touchDownX;
         if (downX < edgeWidth)
         {
            if (edgeTapEnabled)
            {
               new Handler().postDelayed(new ViewRunnable(this, 23), delay);
               return;
            }
         }
         else if (downX > contentLayout.getWidth() - edgeWidth && edgeTapEnabled)
         {
            new Handler().postDelayed(new ViewRunnable(this, 24), delay);
            return;
         }
      }
      if (!longPressed)
      {
         Point point = new Point(touchDownX, touchDownY);
         LinkList found = new LinkList(0);
         // Only the first link area under the touch-down point is taken. Then every area on this
         // page that has the same target is collected, so multi-line links resolve to one range
         // from first to last.
         for (int i = 0; i < linkAreas.j(); i++)
         {
            LinkArea area = linkAreas.c(i);
            if (area.pageIndex == pageIndex && area.target != null && area.getBounds().contains(point.x, point.y))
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
               if (area.target.matches(target) && area.pageIndex == pageIndex)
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
            // The link is reported only when both ends of the range are visible.
            if (!first.hidden && !last.hidden && linkListener != null)
            {
               new Handler().post(new LinkRangeTask(this, target, first, last, 2));
            }
            return;
         }
      }
      // Falls through to asking the page itself what was tapped. The synchronous path waits up to
      // 500 ms; the async path answers through a callback.
      if (!useAsyncScripts())
      {
         try
         {
            tapX = x;
            tapY = y;
            documentTapX = toDocumentX(x);
            documentTapY = toDocumentY(y);
            handleNodeInformation(evaluateScript(500,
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
            webView.evaluateJavascript(script, new ScriptResultCallback(this, 5));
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
      // Tries up to five consecutive unique indexes, moving uniqueIndex forward each time, until
      // one maps to a page. An index of -1 means the chapter start.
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
            // An empty or "NaN" result counts as not found. A null result from evaluate would
            // throw here.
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
      // If no index matched, the position is restored from the saved chapter progress instead.
      if (foundPage == -1)
      {
         double progress = this.chapterProgress;
         restorePosition(getCurrentPage(), progress);
      }
      else
      {
         gotoPage(foundPage);
      }
   }

   public final int getChapterPageCount(int chapterIndex)
   {
      for (int i = 0; i < book.chapters.size(); i++)
      {
         PagingInfo paging = ((ChapterInfo) book.chapters.get(i)).paging;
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
         ViewTimerTask task = new ViewTimerTask(this, 0);
         (longPressTimer = new Timer()).schedule(task, 750L);
      }
   }

   public final int getTotalPageCount()
   {
      int total = totalPages;
      // Order of sources: the cached total, then the view's own count, then a script query. -1
      // means the count is still unknown.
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
         // If either back buffer is missing or recycled, the page is captured directly instead of
         // cropped from a buffer.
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
         // The capture is the content rect, scaled, cut out of the scaled full bitmap. The footer
         // strip is 25 units high before scaling.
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
      // Returns null if any step throws after the fallback checks.
      return page;
   }

   public final Bitmap getPreviousPageBitmap()
   {
      if (!curlPreviewEnabled)
      {
         return null;
      }
      if (animationMode != PageTurnEffect.Curl)
      {
         return null;
      }
      if (getCurrentPage() <= 0)
      {
         return null;
      }
      ReaderWebView view = getPageView(getCurrentPage() - 1);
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
      // Returns a copy, so recycling it does not touch the cached snapshot.
      return Bitmap.createBitmap(previousPageView.snapshot);
   }

   public final void moveToPage(int page)
   {
      this.pageIndex = page;
      // A total of 0 is raised to 1, so the progress division below can never divide by zero.
      if (totalPages == 0)
      {
         totalPages = 1;
      }
      int total = totalPages;
      // Only the rendered page is clamped to the last page. pageIndex keeps the value requested,
      // so progress can reach 1.0 or more.
      if (page >= total)
      {
         page = total - 1;
      }
      clearSelection();
      chapterProgress = (double) this.pageIndex / totalPages;
      // With in-place paging and no animation, the page moves by script without re-rendering.
      // forceRedraw forces a full render.
      if (isInPlacePaging() && animationMode == PageTurnEffect.None && !forceRedraw)
      {
         runScript(webView, String.format(Locale.US, "movePage(%d);", Integer.valueOf(page)));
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
         shiftLayout(contentLayout, 1, 10);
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
      ViewTimerTask task = new ViewTimerTask(this, 2);
      Timer scrollTimer = this.autoScrollTimer;
      long delay;
      long period = delay = interval;
      // The first tick and every later one come after the same interval. Any previous timer is
      // cancelled first, so only one runs at a time.
      scrollTimer.schedule(task, delay, period);
   }

   public final void hideContent()
   {
      contentHidden = true;
      // On OS versions above 18, and unless direct hiding was asked for, the views stay visible;
      // in curl mode the curl is prepared instead.
      if (!hideViewsDirectly && getOSVersion() > 18)
      {
         if (animationMode == PageTurnEffect.Curl)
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
      // With estimation on and no known count, the page count is estimated from the scan scale and
      // the chapter's stored count. The result is never below 1.
      if (pagingMode == PagingMode.PAGING_ESTIMATION && isEstimationAllowed() && pageCount == 0)
      {
         scanScale = getScanScale();
         int chapterPages = ((ChapterInfo) book.chapters.get(info.chapterIndex)).paging.pageCount;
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
            ChapterInfo chapterInfo = (ChapterInfo) book.chapters.get(chapter);
            chapterInfo.paging = stored;
            PagingProvider provider = pagingProvider;
            int id = bookId;
            String content = ((ReaderCallbacks) provider).loadChapterContent(id, chapter);
            if (content != null && !content.isEmpty())
            {
               chapterInfo.content = content;
            }
            // Chapter state 2 is set once stored paging is loaded. The content is replaced only
            // when it is non-empty.
            chapterInfo.state = 2;
            return true;
         }
      }
      return false;
   }

   public final void showContent()
   {
      contentHidden = false;
      if (animationMode != PageTurnEffect.Curl)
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
            // The shadows are 8 px wide when the longer side is 800 px or less, and 12 px
            // otherwise.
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
      // The direct-hide request applies only once and is cleared after each show.
      hideViewsDirectly = false;
   }
}
