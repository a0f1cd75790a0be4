package app.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.AnalyticsSupplier;
import app.common.ListenerRunnable;
import app.controller.PageController;
import app.coroutines.CoroutineLauncher;
import app.dispatchers.AppDispatchers;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import reader.tasks.SavePagingData;

public abstract class BaseBookView extends RelativeLayout implements PageListener, ContentHost, LinkNavigator {
    public int fontSize;
    public int searchCount;
    public String fontFamily;
    public int loadedPageCount;
    public boolean searchCancelled;
    public boolean locked;
    public Timer pageTimer;
    public boolean isPageTimeout;
    public int anchorStart;
    public JsEvaluator chapterLoader;
    public int anchorEnd;
    public boolean noAnimation;
    public PageMovedListener gestureHandler;
    public ScriptListener bookmarkListener;
    public TextProvider pageController;
    public SearchListener searchListener;
    public Bitmap pageBitmap;
    public ClickListener clickListener;
    public ReaderHost pageChangeListener;
    public PageInformation pageInfo;
    public Bitmap emptyBackground;
    public Bitmap cachedBitmap;
    public boolean isRedrawPending;
    public int firstVisibleIndex;
    public int firstVisibleItemTopOffset;
    public boolean isFlipping;
    public int chapterSplitSize;
    public int chapterOverlap;
    public String pendingAnchor;
    public double pagePositionRatio;
    public int currentPage;
    public String chapterUrl;
    public EpubParser book;
    public int bookId;
    public int lineCount;
    public boolean isReloading;
    public double pageScale;
    public final AnalyticsSupplier analytics;
    public boolean isFirstPageLoaded;
    public int pendingPageIndex;
    public double pageFactor;
    public double pageFactorBase;
    public boolean flipAnimating;
    public PlaybackController overlayController;
    public MediaOverlayListener mediaOverlayListener;
    public TtsReader animation;
    public final ArrayList pageRenderers;
    public boolean contentReady;
    public int lastPageIndex;
    public final ArrayList cachedParams;
    public int cachedPageCount;
    public int cachedPagesBefore;
    public int lastPageSectionIndex;
    public boolean dragMode;
    public ActivityState activityState;
    public boolean isHorizontalShiftOn;
    public double extractTextDelayFactor;
    public boolean isHandlingScroll;
    public boolean isContentReady;
    public boolean isModelExcluded;
    public boolean pagerEnabled;
    public double portraitTopMargin;
    public double portraitBottomMargin;
    public double portraitLeftMargin;
    public double portraitRightMargin;
    public double landscapeTopMargin;
    public double landscapeBottomMargin;
    public double landscapeLeftMargin;
    public double landscapeRightMargin;
    public final ArrayList emptyPages;
    public boolean displayBlankPage;
    public int guideCurtainCounter;
    public int animDurationBase;
    public RelativeLayout overlayLayout;
    public RelativeLayout marginLayoutB;
    public ReaderWebView frontPage;
    public HighlightView highlightView;
    public HighlightOverlayView leftPageView;
    public View bottomBar;
    public ContentLoader contentLoader;
    public ReaderWebView webView;
    public RelativeLayout footerContainer;
    public RelativeLayout currentPageContainer;
    public TextView pageNumberText;

    public final void loadPageText() {
        ReaderWebView webView = this.webView;
        // Nothing is read while paused; after a page is sent to speech the reader is paused, so
        // each page is spoken once.
        if (this.animation.paused) return;
        SpineItem page = (SpineItem) this.book.spineItems.get(webView.pageIndex);
        String text = page.text;
        // With no cached text, the controller's selected text is tried first, then the page body
        // is fetched by script from API 19; below that nothing is spoken.
        if (text == null || text.isEmpty()) {
            TextProvider provider = this.pageController;
            if (provider != null) {
                int bookId = this.bookId;
                int pageIndex = this.webView.pageIndex;
                String content = ((PageController) provider).getSelectedText(bookId, pageIndex);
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
            // The per-chapter page count is held in the fontSize field; every page bound in this
            // class (last page, max scroll, restore) reads it the same way.
            info.pagesInChapter = this.fontSize;
            double chapterIndex = this.getCurrentPageIndex();
            int currentPage = this.currentPage;
            int pagesInChapter = this.fontSize;
            // Chapter progress is page/pagesInChapter, and book progress adds the chapter index
            // then divides by chapter count: page 3 of 10 in chapter 2 of 5 gives (0.3 + 2) / 5 =
            // 0.46. A zero page count here makes the division yield infinity or NaN, not an
            // exception.
            info.bookProgress = ((double) currentPage / pagesInChapter + chapterIndex) / info.chapterCount;
            info.chapterProgress = (double) currentPage / pagesInChapter;
            this.pageInfo = info;
            // Book-wide page numbers are filled in only under global pagination and while not
            // locked, so pageIndexInBook and pagesInBook stay at their defaults otherwise.
            if (((BookView) this).globalPagination && !this.locked) {
                info.pageIndexInBook = this.getPageIndexInBook();
                info.pagesInBook = this.getNumberOfPagesInBook();
            }
            int updateDelay = this.isContentReady ? 250 : 50;
            // With scanning on, the refresh delay is scaled by extractTextDelayFactor; the base is
            // 250 ms once content is ready and 50 ms before.
            int delay = this.isScanEnabled() ? (int) (updateDelay * this.extractTextDelayFactor) : updateDelay;
            new Handler().postDelayed(new ReaderTask2(this, delay, 0), 5L);
        }
    }

    public final void showWebView(ReaderWebView webView) {
        // The shown view sits alone in currentPageContainer; the one it replaces is moved back
        // into marginLayoutB rather than discarded.
        if (this.currentPageContainer.getChildAt(0) == webView) return;
        if (this.currentPageContainer.getChildCount() > 0) {
            ReaderWebView current = (ReaderWebView) this.currentPageContainer.getChildAt(0);
            this.currentPageContainer.removeAllViews();
            this.marginLayoutB.addView(current);
        }
        ((ViewGroup) webView.getParent()).removeView(webView);
        this.currentPageContainer.addView(webView);

        webView.setVisibility(View.VISIBLE);

        // Hardware layers are enabled only above API 10.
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
        this.goToPage(pageIndex);
        this.analytics.reset();
        this.prerenderCurlPages(pageIndex);
        this.updateCurrentPage();
    }

    public final boolean isLastChapter() {
        // True when the current chapter is the last spine item; an empty spine compares against
        // -1.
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
                // Unpaused so the page can be picked up once its text arrives.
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
            // Runs on the thread's handler, so the listener hears of the finished search after
            // this call returns.
            new Handler().post(new ListenerRunnable(this, 29, result));
        }
        if (!this.noAnimation) {
            this.unlockRotation();
        }
    }

    public final boolean isOnLastPage() {
        // Also true when the chapter has zero pages, since the bound is then -1.
        return this.currentPage >= this.fontSize - 1;
    }

    public final void loadAllReadyPages() {
        try {
            int count = this.book.spineItems.size();
            for (int i = 0; i < count; i++) {
                TtsReader animationController = (TtsReader) this.pageRenderers.get(i);
                if (!animationController.paused) {
                    SpineItem page = (SpineItem) this.book.spineItems.get(i);
                    // Stops at the first spine item whose kind is not 2, so items after it are not
                    // processed.
                    if (page.kind != 2) return;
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
        // Chapters are searched one by one until every spine item has been loaded, then the search
        // is closed off with a finished result.
        if (this.loadedPageCount != this.book.spineItems.size()) {
            // A cancel request is consumed here: the flag is cleared and no further chapter is
            // loaded, leaving the search to stop where it is.
            if (this.searchCancelled) {
                this.searchCancelled = false;
                return;
            }
            // The counter is bumped before the load starts, so during a search loadedPageCount is
            // one past the chapter being loaded; parseSearchResults subtracts one for that reason.
            int index = this.loadedPageCount++;
            this.setRotationState(LoadState.BUSY);
            String path = ((SpineItem) this.book.spineItems.get(index)).path;
            this.frontPage.loadUrl(path);
            return;
        }
        this.resetSearch();
    }

    public final void restoreCurrentPage() {
        this.isReloading = false;
        // The saved ratio is mapped back onto the new page count, e.g. 0.5 of 12 pages gives page
        // 6; a ratio of 1.0 would give 12, so the result is clamped to the last page, 11.
        this.currentPage = (int) ((double) this.fontSize * this.pagePositionRatio);
        if (this.currentPage >= this.fontSize) {
            this.currentPage = this.fontSize - 1;
        }
        this.isModelExcluded = true;
        this.goToPage(this.currentPage);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Links are routed in order: external http links go to the click listener, "#fragment" links
     * stay in this chapter, then spine items are matched by file name, then non-linear items.
     */
    public final void handleLinkClick(String item) {
        if (this.dragMode) {
            return;
        }
        int k = 0;
        this.isHandlingScroll = false;
        String path = substringBetween(item, "href=", "&time");
        // 35 is '#'; the text after it is the fragment id, or null when there is none.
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
                // The id is escaped first because it is placed inside a single-quoted JavaScript
                // string.
                String js = String.format(Locale.US, "getPageIndexById3('%s')", escapeJsString(fragmentId));
                this.webView.evaluateJavascript(js, new JsResultCallback2(this, 7));
            }
            return;
        }
        String decodedPath = null;
        try {
            // If decoding fails the path stays null and the split below throws.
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
            // A spine item matches when the link contains its file name and the link's last path
            // segment starts with it, so a link with a fragment still matches its file.
            if (decodedPath.contains(trimmed) && resourceName.startsWith(trimmed)) {
                break;
            }
            spineIndex++;
        }
        if (spineIndex != -1) {
            // A link into the chapter already shown resolves the fragment to a page here instead
            // of reloading the chapter.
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
            // Non-linear items match loosely, by containment in either direction, and the first
            // match wins.
            if (decodedPath2.contains(trimmed2) || trimmed2.contains(decodedPath2)) {
                matchedDual = nonLinear;
                break;
            }
        }
        if (matchedDual != null) {
            // The fragment is appended only when the item's own path has none and a fragment was
            // given.
            this.pendingAnchor = !matchedDual.path.contains("#") && (fragmentId != null && !fragmentId.isEmpty())
                    ? matchedDual.path + "#" + fragmentId : matchedDual.path;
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
            // Portrait right and bottom margins scale by getWidth and getHeight while the rest use
            // the real size; the landscape branch uses the real size throughout.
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
        // The "END" suffix keeps the last chunk non-empty, and chunks equal to "end" or
        // "not_found" are skipped below rather than parsed.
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
                    // Each record needs six "#####" fields: start, end, length, occurrence, text,
                    // title. Shorter records are dropped, and a parse failure also drops just that
                    // record.
                    if (searchResultDetails.length >= 6) {
                        searchResult = new SearchResult();
                        searchResult.title = unescapeJson(searchResultDetails[5]);
                        searchResult.text = searchResultDetails[4];
                        searchResult.startIndex = (int) Double.parseDouble(searchResultDetails[0]);
                        searchResult.endIndex = (int) Double.parseDouble(searchResultDetails[1]);
                        searchResult.length = (int) Double.parseDouble(searchResultDetails[2]);
                        int chapterIndex = searchResult.chapterIndex = this.loadedPageCount - 1;
                        searchResult.chapterTitle = this.book.getTitle(chapterIndex);
                        searchResult.searchCount = this.searchCount;
                        // A NaN occurrence from the script is stored as 0 instead of going through
                        // parseDouble.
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
                // Two results count as duplicates when chapter, end index and length all match;
                // the start index is not compared.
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
        // The duration is computed once and cached on the view; a page that is due for render,
        // with no redraw or flip under way, reports 0 on this first call.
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
            PagingInformation info = this.newPagingInformation();
            info.chapterIndex = i;
            // Chapters still reporting zero pages are listed again from scratch on each call;
            // nothing is done while locked.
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
            // Below API 19 the page is asked for synchronously through the page script; an empty
            // result or one outside 0..pageCount-1 falls back to the first page.
            if (osVersion < 19) {
                String result = this.evaluateJsSync(this.getOSVersion() < 19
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
            // From API 19 on, the table of contents is searched instead, matching the current
            // chapter and the id case-insensitively; navPoint.length is what is returned as the
            // page.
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

    private static String escapeJsString(String value) {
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

    public final void savePagingInformation(PagingInformation info) {
        // An entry matching the given parameters only has its page count updated, so the cache
        // holds one entry per parameter set.
        PagingInformation existing = this.findMatchingParams(info);
        if (existing != null) {
            existing.numberOfPagesInChapter = info.numberOfPagesInChapter;
        } else {
            this.cachedParams.add(info);
        }
        TextProvider pageController = this.pageController;
        if (pageController != null) {
            PageController controller = (PageController) pageController;
            int flag = ReaderActivity.initialMode;
            ReaderActivityViewModel model = controller.activity.getViewModel();
            // Persistence runs on the background dispatcher through the activity view model, and
            // only when a page controller is attached.
            CoroutineLauncher.launch(com.bumptech.glide.e_2.x(model), AppDispatchers.background, 0, new SavePagingData(model, info, null), 2);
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
        // Walks the contents backwards so the last nav point of this chapter starting on or before
        // the current page wins; when none qualifies, the earliest one in the chapter is returned.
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
        String result = "";
        // This loops until the script returns non-empty text, so it blocks for as long as the call
        // keeps returning null or empty; the -1 branch below is then only reached if that loop
        // ends otherwise.
        while (result == null || result.isEmpty()) {
            result = this.evaluateScript(30, js);
        }
        if (result.isEmpty()) {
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
                    // In right-to-left portrait paging on API 24 and later, the shift applies
                    // everywhere except the first two pages of the first chapter.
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
        // Maximum scroll is (pages - 1) * pageFactor plus a quarter of pendingPageIndex, with
        // integer division: 10 pages, factor 100 and pending 6 give 900 + 1 = 901.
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
            if (((SpineItem) this.book.spineItems.get(i)).kind == 0) {
                ++count;
            }
        }
        return count;
    }

    public int getNumberOfPagesBeforeCurrentChapter() {
        // -1 marks the cached count as not computed; once set, it is returned until something
        // resets it to -1.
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
                    // A chapter with zero pages means pagination is incomplete: 0 is returned and
                    // nothing is cached, so the sum is tried again on the next call. -1 means no
                    // book or an error.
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
        // In horizontal paging a ratio other than 1.0 is inverted against a constant a little
        // above 1 before it scales pageFactor.
        if (factorBase != 1.0 && this.isHorizontalPaging()) {
            double correctionHigh = 1.000349998474121;
            factorBase = correctionHigh / factorBase;
        }
        return this.pageFactor * factorBase;
    }
}
