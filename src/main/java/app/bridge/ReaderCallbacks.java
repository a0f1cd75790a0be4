/*
 * Receives callbacks from the reader engine and applies them to ReaderActivity and its view model:
 * loading highlights and stored text, toggling the system bars, saving highlights and reading
 * positions, collecting search results, and updating the page counter, slider and busy state.
 * Storage and network work is built as task objects over the view model and handed, with its
 * scope, to yc.i_2.G. The callbacks share state kept on the activity: onFootnoteClick sets
 * isScrollMode, which the next onPageChanged clears after showing the go-back links, and
 * onSectionChanged fills pendingRequests, which onSearchFinished copies once a search yields hits.
 * lastHighlightIndex remembers the chapter of the last heading added to those results.
 */
package app.bridge;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.reader.ClickListener;
import app.reader.ReaderView;
import app.reader.ScriptListener;
import app.reader.HighlightListener;
import app.reader.HighlightLoader;
import app.reader.JsonNodeStack;
import app.reader.LoadState;
import app.reader.PageInformation;
import app.reader.PageMovedListener;
import app.reader.PositionListener;
import app.reader.SearchListener;
import app.reader.SearchResult;
import app.reader.StateListener;
import app.reader.TextProvider;
import app.reader.TrackInfo;
import app.repository.BookSyncRepository;
import app.repository.ResponseChecks;
import com.google.android.material.slider.Slider;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Highlight;
import com.alrevik.ekitapyurdu.data.model.HighlightKt;
import com.alrevik.ekitapyurdu.data.model.ItemRef;
import com.alrevik.ekitapyurdu.network.model.BookDbWithAllData;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightResponseKt;
import com.alrevik.ekitapyurdu.network.model.ResponseWrapper;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import reader.tasks.RefreshReaderData;
import reader.tasks.SaveHighlightTask;
import reader.tasks.SaveSearchResultsTask;
import reader.tasks.SendReadingText;
import databinding.ActivityReaderBinding;

import java.util.ArrayList;
import java.util.List;

public final class ReaderCallbacks implements HighlightLoader, StateListener, SearchListener, HighlightListener, PageMovedListener, TextProvider, PositionListener, ClickListener, ScriptListener, app.reader.PagingProvider {
    public final ReaderActivity activity;

    public ReaderCallbacks(ReaderActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when no book is open, otherwise a stack that may be empty. While the view
     * model's isLoading is set, entries come from the cached bookData, keeping those whose height
     * equals chapterIndex; otherwise rows are read from dao3 for this book and chapter and
     * converted with toTrackInfo.
     */
    @Override
    public JsonNodeStack loadHighlights(int chapterIndex) {
        Book book = activity.book;
        JsonNodeStack highlights;
        if (book != null) {
            int bookId = book.getBookId();
            ReaderActivityViewModel viewModel = activity.getViewModel();
            boolean isBookOffline = viewModel.isLoading;
            if (isBookOffline) {
                highlights = new JsonNodeStack(0);
                BookDbWithAllData bookData = viewModel.bookData;
                if (bookData != null) {
                    Iterable<?> savedHighlights = bookData.getHighlights();
                    if (savedHighlights != null) {
                        // Matches are collected into a separate list first, then pushed in stored
                        // order; a null bookData or highlight list leaves the stack empty.
                        ArrayList<TrackInfo> chapterHighlights = new ArrayList<>();
                        for (Object item : savedHighlights) {
                            if (((TrackInfo) item).height == chapterIndex) {
                                chapterHighlights.add((TrackInfo) item);
                            }
                        }
                        for (TrackInfo highlight : chapterHighlights) {
                            highlights.add(highlight);
                        }
                    }
                }
            } else {
                BookSyncRepository repository = viewModel.repository;
                if (isBookOffline) {
                    try {
                        ResponseWrapper response = (ResponseWrapper) repository.api.getHighlights(bookId, chapterIndex).execute().body();
                        if (response == null) {
                            highlights = new JsonNodeStack(0);
                        } else if (!ResponseChecks.isSuccessful(response)) {
                            highlights = new JsonNodeStack(0);
                        } else {
                            Object data = response.getResult();
                            yc.i_2.k(data);
                            List<HighlightResponse> remoteHighlights = (List<HighlightResponse>) data;
                            highlights = new JsonNodeStack(0);
                            for (HighlightResponse highlightResponse : remoteHighlights) {
                                highlights.add(HighlightResponseKt.toEntity(highlightResponse));
                            }
                        }
                    } catch (Throwable e) {
                        highlights = new JsonNodeStack(0);
                    }
                } else {
                    // Rows are converted one by one, in the order dao3 returns them.
                    List<Highlight> localHighlights = repository.dao3.getHighlights(bookId, chapterIndex);
                    highlights = new JsonNodeStack(0);
                    for (Highlight highlight : localHighlights) {
                        highlights.add(HighlightKt.toTrackInfo(highlight));
                    }
                }
            }
        } else {
            highlights = null;
        }
        return highlights;
    }

    /**
     * Finds the ItemRef spanning the two node ids in dao3 and decrypts its text with the view
     * model's preferences. Returns null while isLoading is set, when no ItemRef matches, or when
     * the stored or decrypted text is empty, so callers never receive an empty string.
     */
    @Override
    public String getSelectedText(int startNodeId, int endNodeId) {
        ReaderActivityViewModel viewModel = activity.getViewModel();
        String text;
        if (viewModel.isLoading) {
            text = null;
        } else {
            ItemRef itemRef = viewModel.repository.dao3.findItemRef(startNodeId, endNodeId);
            text = itemRef == null ? null : itemRef.getText();
            // Empty stored text is never passed to decrypt; it falls through to the null return
            // below.
            if (text != null && text.length() != 0) {
                text = viewModel.preferences.decrypt(text);
            }
        }
        if (text == null || text.length() == 0) {
            return null;
        }
        return text;

    }

    /** A chapter's stored text (the engine's per-chapter lookup when it loads stored paging); the same lookup as getSelectedText. */
    public String getPageText(int bookId, int chapterIndex) {
        return getSelectedText(bookId, chapterIndex);
    }

    /** The same lookup under the name loadStoredPaging uses for the chapter's content. */
    public String loadChapterContent(int bookId, int chapterIndex) {
        return getSelectedText(bookId, chapterIndex);
    }

    /** The selection anchors moved (the engine has just measured them); the activity keeps no state for them. */
    public void onAnchorsUpdated() {
    }

    /**
     * Switches on isSystemUiHidden: when hidden, it shows the system bars, the action bar and the
     * options panel and clears the flag, unless the highlight options are open, in which case the
     * tap is ignored; when shown, hideSystemUi takes over.
     */
    @Override
    public void toggleUi() {
        if (activity.isSystemUiHidden) {
            if (activity.isHighlightOptionsVisible) return;
            androidx.core.view.WindowInsetsControllerCompat insetsController = activity.windowInsetsController;
            if (insetsController == null) {
                // A controller or binding that was never set ends in throw null, raising
                // NullPointerException if the preceding call returns.
                yc.i_2.V("windowInsetsController");
                throw null;
            }
            insetsController.show(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            activity.isSystemUiHidden = false;
            ActivityReaderBinding binding = activity.binding;
            if (binding != null) binding.stubUiOptions.getRoot().setVisibility(View.VISIBLE);
            else {
                yc.i_2.V("binding");
                throw null;
            }
        } else {
            activity.hideSystemUi();
        }
    }

    /**
     * A null trackInfo is ignored. Otherwise the highlight goes to SaveHighlightTask and an
     * analytics event named "Highlight" is logged with the page and chapter indexes as stored,
     * without the +1 used for display; they come from currentPageInformation, which onPageChanged
     * keeps current.
     */
    @Override
    public void onHighlightSaved(TrackInfo trackInfo) {
        if (trackInfo != null) {
            ReaderActivityViewModel viewModel = activity.getViewModel();
            yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveHighlightTask(viewModel, trackInfo, null), 3);
            String startPage = String.valueOf(activity.currentPageInformation.pageIndex);
            String chapterIndex = String.valueOf(activity.currentPageInformation.chapterIndex);
            activity.logAnalyticsEvent(startPage, chapterIndex, "Highlight");
        }
    }

    /**
     * Appends a search hit to pendingRequests, first adding a heading entry whenever the hit's
     * chapter differs from lastHighlightIndex. A hit in chapterIndex 2 after hits in chapter 1
     * adds a result whose text is "3." plus the chapter string, then the hit; further hits in
     * chapter 2 get no new heading. Hits must arrive grouped by chapter, or headings repeat.
     */
    @Override
    public void onSectionChanged(SearchResult result) {
        if (activity.lastHighlightIndex != result.chapterIndex) {
            SearchResult searchResult = new SearchResult();
            searchResult.text = (result.chapterIndex + 1) + "." + activity.getString(R.string.chapter);
            activity.pendingRequests.add(searchResult);
            activity.lastHighlightIndex = result.chapterIndex;
        }
        activity.pendingRequests.add(result);
    }

    /**
     * Null or empty text does nothing. Only a link containing "footnote" but not "backlink" sets
     * isScrollMode and stores the view model's progress, or 0.0 if none, in zoomLevel; the next
     * onPageChanged consumes isScrollMode.
     */
    @Override
    public void onFootnoteClick(String str) {
        if (str == null || str.length() == 0) return;

        if (str.contains("footnote") && !str.contains("backlink")) {
            activity.isScrollMode = true;
            Double d = activity.getViewModel().progress;
            activity.zoomLevel = d != null ? d.doubleValue() : 0.0;
        }
    }

    /**
     * Skips the update when the view model's progress already equals the new position, unless
     * isPageNumberVisible forces it; a null progress always counts as a change. Otherwise it
     * records the page, refreshes reader data, ends a temporary read, shows or hides the go-back
     * links, stores the new progress and updates the counter and slider by one of three numbering
     * schemes.
     */
    @Override
    public void onPageChanged(final PageInformation pageInformation) {
        Double progress = activity.getViewModel().progress;
        if ((progress == null || progress != pageInformation.position) || activity.isPageNumberVisible) {
            if (activity.menuItemBookmark != null) activity.menuItemBookmark.setEnabled(false);
            activity.hideSelectionBox();
            // Stored before anything else, so later callbacks such as onHighlightSaved see this
            // page.
            activity.currentPageInformation = pageInformation;
            ReaderActivityViewModel pageViewModel = activity.getViewModel();
            yc.i_2.G(ViewModelKt.getViewModelScope(pageViewModel), null, 0, new RefreshReaderData(pageViewModel, pageInformation, null), 3);

            // A temporary read ends on the first page change while currentHighlight is visible:
            // the flag clears, the search sheet closes and ReaderRefreshTask is handed over with a
            // main-dispatcher scope instead of the view model's.
            if (activity.currentHighlight.visible && activity.isTemporaryRead) {
                activity.isTemporaryRead = false;
                if (activity.searchFragment != null) {
                    activity.searchFragment.dismiss();
                }
                yc.i_2.G(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, 0, new ReaderRefreshTask(activity, null), 3);
            }

            // Both go-back links appear once after a footnote jump; since the flag is then
            // cleared, any later page change hides them again.
            if (activity.isScrollMode) {
                activity.isScrollMode = false;
                ActivityReaderBinding contentBinding = activity.binding;
                contentBinding.stubUiOptions.textGoBack.setVisibility(View.VISIBLE);
                activity.binding.textReaderGoBack.setVisibility(View.VISIBLE);
            } else {
                activity.binding.textReaderGoBack.setVisibility(View.GONE);
                activity.binding.stubUiOptions.textGoBack.setVisibility(View.GONE);
            }

            ReaderActivityViewModel viewModel = activity.getViewModel();
            viewModel.progress = pageInformation.position;

            // The forced update from isPageNumberVisible applies to one page change only.
            if (activity.isPageNumberVisible) activity.isPageNumberVisible = false;

            int globalPageIndex = pageInformation.globalPageIndex;
            // With globalPageIndex 4 of 10 pages the counter reads "5/10" and updateSliderRange
            // gets 9 and 4. Nothing is updated or saved while the view is locked.
            if (activity.epubView.globalPagination) {
                if (!activity.epubView.locked) {
                    ReaderActivity.updateSliderRange(activity, pageInformation.globalPageCount - 1, globalPageIndex);
                    String page = globalPageIndex + 1 + "/" + pageInformation.globalPageCount;
                    activity.binding.messageText.setText(page);
                    // Every branch saves the position after updating the display, unless
                    // isSavingSuppressed is set.
                    if (!activity.isSavingSuppressed) activity.saveBookPosition();
                }
            } else {
                // Here pages count from the book's start: with 30 pages before this chapter and
                // pageIndex 2, absolutePageNumber is 33, the counter shows "33", the info text
                // gives page 33 of the book's total and the chapter number on a second line, and
                // the slider gets the book's page count and 32.
                if (activity.epubView.isAllPagesLoaded() && !activity.isReadMode) {
                    int pageIndexInBook = pageInformation.pageIndex + 1;
                    int absolutePageNumber = activity.epubView.getNumberOfPagesBeforeCurrentChapter() + pageIndexInBook;
                    activity.binding.messageText.setText(String.valueOf(absolutePageNumber));
                    String pageInfo = absolutePageNumber + "." + activity.getString(R.string.page) + "/" + activity.epubView.getNumberOfPagesInBook() + "\n" + (pageInformation.chapterIndex + 1) + "." + activity.getString(R.string.chapter);
                    activity.logAnalyticsEvent(String.valueOf(pageInformation.pageIndex), String.valueOf(pageInformation.chapterIndex), null);
                    activity.binding.stubUiOptions.textPageInfo.setText(pageInfo);
                    ReaderActivity.updateSliderRange(activity, activity.epubView.getNumberOfPagesInBook(), (float) absolutePageNumber - 1);
                    if (!activity.isSavingSuppressed) activity.saveBookPosition();
                } else {
                    // Otherwise the slider follows position on a 0 to 999 scale, so 0.5 gives
                    // 499.5, keeping the slider's current upper bound, and the counter shows the
                    // page within the chapter.
                    float sliderValue = (float) (pageInformation.position * 999.0);
                    ReaderActivity.updateSliderRange(activity, ((Slider) activity.binding.stubUiOptions.seekbarPageNumber).getValueTo(), sliderValue);
                    String displayText = String.valueOf(pageInformation.pageIndex + 1);
                    activity.binding.messageText.setText(displayText);
                    String pageInfo = pageInformation.pageIndex + 1 + "." + activity.getString(R.string.page) + "/" + pageInformation.numberOfPagesInChapter + "\n" + (pageInformation.chapterIndex + 1) + "." + activity.getString(R.string.chapter);
                    activity.logAnalyticsEvent(String.valueOf(pageInformation.pageIndex), String.valueOf(pageInformation.chapterIndex), null);
                    activity.binding.stubUiOptions.textPageInfo.setText(pageInfo);
                    if (!activity.isSavingSuppressed) activity.saveBookPosition();
                }
            }
        }
    }

    /**
     * A pass with no hits moves straight on with searchNext. Otherwise the hits gathered so far
     * are copied with toList, so later additions to pendingRequests do not change what
     * SaveSearchResultsTask receives; pendingRequests itself is not cleared. The view returns to
     * LoadState.NORMAL, the search is marked cancelled and searchProgress is reset to 0.
     */
    @Override
    public void onSearchFinished(SearchResult result) {
        if (result.searchCount == 0) {
            activity.epubView.searchNext();
        } else {
            ReaderActivityViewModel viewModel = activity.getViewModel();
            List<SearchResult> searchResults = (List<SearchResult>) (List<?>) kotlin.collections.CollectionsKt.toList(activity.pendingRequests);
            yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveSearchResultsTask(viewModel, searchResults, null), 3);
            ReaderView epubView = activity.epubView;
            epubView.setRotationState(LoadState.NORMAL);
            epubView.searchCancelled = true;
            // The next page of results (the search sheet's nextPage) continues from here.
            viewModel.searchNextAction = epubView::searchNext;
            activity.getViewModel().searchProgress.setValue(0);
        }
    }

    /**
     * Ordinals 1 and 3 put the reader in a busy state: rotation locked, processing true, controls
     * and bookmark disabled, isLoading set and the progress bar shown. Every other state undoes
     * each of those steps. The switch relies on declaration order, so reordering LoadState's
     * constants changes which states count as busy.
     */
    @Override
    public void onStateChanged(LoadState loadState) {
        switch (loadState.ordinal()) {
            case 1:
            case 3:
                activity.epubView.lockRotation();
                activity.getViewModel().processing.setValue(Boolean.TRUE);
                ReaderActivity.setControlsEnabled(activity, false);
                if (activity.menuItemBookmark != null) activity.menuItemBookmark.setEnabled(false);
                activity.isLoading = true;
                activity.showProgressBar();
                break;
            default:
                activity.epubView.unlockRotation();
                activity.getViewModel().processing.setValue(Boolean.FALSE);
                ReaderActivity.setControlsEnabled(activity, true);
                if (activity.menuItemBookmark != null) activity.menuItemBookmark.setEnabled(true);
                activity.isLoading = false;
                activity.hideProgressBar();
        }
    }

    /**
     * Passes the position key, page index and page count to SendReadingText; nothing is stored on
     * the activity.
     */
    @Override
    public void onPositionSaved(String positionKey, int pageIndex, int pageCount) {
        ReaderActivityViewModel viewModel = activity.getViewModel();
        yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new SendReadingText(viewModel, positionKey, pageIndex, pageCount, null), 3);
    }
}
