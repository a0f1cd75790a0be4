/*
 * Handles taps for many lists and screens with one View.OnClickListener, where type picks the
 * branch and owner and argument carry that branch's pair, usually a view holder with its adapter,
 * or a fragment or adapter with a data object. Row branches first read the holder's
 * binding-adapter position and stop on -1 or a missing item, then act: navigate with a bundle of
 * ids, open a popup menu or bottom sheet, fill the goal form, or move the reader view. Owner and
 * argument are cast without checks, so a type whose pair doesn't match throws ClassCastException
 * on click.
 */
package ui.adapter.books;

import android.app.SearchableInfo;
import androidx.core.os.BundleKt;
import android.content.Context;
import android.provider.SearchRecentSuggestions;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l1_2;

import app.bookdetail.RelatedBookViewHolder;
import app.bookdetail.RelatedBooksAdapter;
import app.bookshelf.ExploreListViewHolder;
import app.bookshelf.ListsAdapter;
import app.bookshelf.ListMenuClickListener;
import app.bookslist.CustomListAdapter;
import app.contents.HighlightAdapter;
import app.contents.HighlightClickListener;
import app.contents.HighlightDeleteListener;
import app.contents.HighlightViewHolder;
import app.contents.ItemActionCallback;
import app.contents.RecyclerItemWrapper;
import customlist.ItemViewHolder;
import app.goal.GoalItemsAdapter;
import app.goal.GoalItemListener;
import app.reader.PageInformation;
import app.reader.ReaderView;
import app.reader.SearchResult;
import app.reader.TrackInfo;
import app.reader.search.SearchResultAdapter;
import app.reader.search.SearchResultViewHolder;
import app.subscription.SubscriptionAdapter;
import app.ui.binding.GoalBinding;
import app.ui.binding.HighlightItemBinding;
import app.ui.binding.HighlightOptionsBinding;

import bookshelf.PopupActionListener;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.network.model.BookContent;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoItem;
import com.alrevik.ekitapyurdu.network.model.CustomListResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreFragment;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment;

import java.util.List;

import androidx.navigation.NavController;

import rd.z_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.reader.bookmarks.BookmarkAdapter;
import ui.reader.bookmarks.BookmarkHolder;

import yc.i_2;

/**
 * Branches by type: 0 book row, 1 related book, 2 favorite list menu, 3 highlight options sheet, 4
 * custom list, 5 explore book, 6 goal item, 7 search history, 8 subscription product, 9 bookmark,
 * 10 reader highlight, and any other value a reader search hit.
 */
public final class ItemClickListener implements View.OnClickListener {
    // Selects which screen's click handling runs; owner and argument depend on it.
    public final int type;
    public final Object owner;
    public final Object argument;

    public ItemClickListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int viewType = type;
        Object item = argument;
        Object receiver = owner;
        switch (viewType) {
            case 0: {
                BookViewHolder bookViewHolder = (BookViewHolder) receiver;
                BookContentAdapter bookAdapter = (BookContentAdapter) item;
                i_2.p("this$0", bookViewHolder);
                i_2.p("this$1", bookAdapter);
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // has no position in its adapter, such as after its item was removed, so the tap
                // is ignored instead of reading a bad index.
                if (bookViewHolder.getBindingAdapterPosition() != -1) {
                    // peek may give null for this position, and then the tap does nothing.
                    BookContent currentItem = (BookContent) bookAdapter.peek(bookViewHolder.getBindingAdapterPosition());
                    if (currentItem == null) {
                        return;
                    }
                    MaterialCardView root = bookViewHolder.binding.getRoot();
                    i_2.o("binding.root", root);
                    NavController navigation = z_2.p(root);
                    // Opens the main content graph with the book's id and title as arguments,
                    // using the NavController that z_2.p returns for the card root.
                    int bundleId = R.id.action_global_main_content_nav_graph;
                    kotlin.Pair[] bundleArgs = new kotlin.Pair[2];
                    Integer bookId = currentItem.getId();
                    bundleArgs[0] = new kotlin.Pair("bookId", bookId);
                    String title = currentItem.getTitle();
                    bundleArgs[1] = new kotlin.Pair("title", title);
                    navigation.navigate(bundleId, BundleKt.bundleOf(bundleArgs), null, null);
                    return;
                }
                return;
            }
            case 1: {
                RelatedBookViewHolder relatedBookViewHolder = (RelatedBookViewHolder) receiver;
                RelatedBooksAdapter relatedBooksAdapter = (RelatedBooksAdapter) item;
                int unused = RelatedBookViewHolder.DEFAULT_INDEX;
                i_2.p("this$0", relatedBookViewHolder);
                i_2.p("this$1", relatedBooksAdapter);
                int relatedPosition = relatedBookViewHolder.getBindingAdapterPosition();
                if (relatedPosition == -1) {
                    return;
                }
                // Reads the related item from the adapter's current list at this position and
                // opens the detail destination again with its bookId and bookId2.
                BooksRelatedInfoItem bookRelatedInfoItem = (BooksRelatedInfoItem) relatedBooksAdapter.getCurrentList().get(relatedPosition);
                MaterialCardView root = relatedBookViewHolder.binding.root;
                i_2.o("binding.root", root);
                NavController navigation = z_2.p(root);
                int bundleId = R.id.action_bookDetailFragment_self;
                kotlin.Pair[] bundleArgs = new kotlin.Pair[2];
                Integer bookId = bookRelatedInfoItem.getBookId();
                bundleArgs[0] = new kotlin.Pair("bookId", bookId);
                String bookId2 = bookRelatedInfoItem.getBookId2();
                bundleArgs[1] = new kotlin.Pair("bookId2", bookId2);
                navigation.navigate(bundleId, BundleKt.bundleOf(bundleArgs), null, null);
                return;
            }
            case 2: {
                ExploreListViewHolder exploreListViewHolder = (ExploreListViewHolder) receiver;
                ListsAdapter favoritesAdapter = (ListsAdapter) item;
                int unused3 = ExploreListViewHolder.VIEW_TYPE;
                i_2.p("this$0", exploreListViewHolder);
                i_2.p("this$1", favoritesAdapter);
                int exploreListPos;
                exploreListPos = exploreListViewHolder.getBindingAdapterPosition();
                // Besides -1, the position is checked against items.size(), so a tap on a row that
                // is gone is dropped instead of failing in get.
                if (exploreListPos == -1 || exploreListPos >= favoritesAdapter.items.size()) {
                    return;
                }
                BookFavoriteListResponse currentList = (BookFavoriteListResponse) favoritesAdapter.items.get(exploreListPos);
                Context context = ((ConstraintLayout) exploreListViewHolder.binding.root).getContext();
                // The third PopupMenu argument sets the menu's gravity against the tapped view;
                // ListMenuClickListener gets the adapter, list, position and holder so menu
                // choices act on this row.
                PopupMenu popupMenu = new PopupMenu(context, view, 80);
                popupMenu.inflate(R.menu.favorite_list_menu);
                popupMenu.setOnMenuItemClickListener(new ListMenuClickListener(favoritesAdapter, currentList, exploreListPos, exploreListViewHolder));
                popupMenu.show();
                return;
            }
            case 3: {
                HighlightViewHolder highlightViewHolder = (HighlightViewHolder) receiver;
                HighlightAdapter highlightAdapter = (HighlightAdapter) item;
                int unused6 = HighlightViewHolder.TYPE;
                i_2.p("this$0", highlightViewHolder);
                i_2.p("this$1", highlightAdapter);
                int highlightPosition = highlightViewHolder.getBindingAdapterPosition();
                // Both -1 and a null peek result stop before any dialog is built.
                if (highlightPosition == -1) {
                    return;
                }
                HighlightResponse currentHighlight = (HighlightResponse) highlightAdapter.peek(highlightPosition);
                if (currentHighlight == null) {
                    return;
                }
                Context context = highlightViewHolder.binding.getRoot().getContext();
                i_2.o("binding.root.context", context);
                ItemActionCallback actionCallback = highlightAdapter.callback;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                HighlightOptionsBinding bottomSheetBinding = HighlightOptionsBinding.inflate(LayoutInflater.from(context));
                bottomSheetDialog.setContentView(bottomSheetBinding.getCoordinatorRoot());
                // Peek height and state are set on the behavior before show(), so the sheet opens
                // straight in state 3 with no partial peek.
                bottomSheetDialog.getBehavior().setPeekHeight(0);
                bottomSheetDialog.getBehavior().setState(3);
                // The share row shares the text; the edit row opens the note sheet.
                TextView editButton = (TextView) bottomSheetBinding.buttonShare;
                editButton.setOnClickListener(new PopupActionListener(highlightAdapter, context, currentHighlight, bottomSheetDialog, 1));
                TextView shareButton = (TextView) bottomSheetBinding.buttonEdit;
                // HighlightClickListener and, below, HighlightDeleteListener also get the position
                // and the adapter's callback, besides the highlight and dialog all three row
                // listeners receive.
                shareButton.setOnClickListener(new HighlightClickListener(actionCallback, currentHighlight, highlightPosition, bottomSheetDialog));
                TextView TextView = (TextView) bottomSheetBinding.buttonDelete;
                TextView.setOnClickListener(new HighlightDeleteListener(highlightAdapter, context, actionCallback, currentHighlight, highlightPosition, bottomSheetDialog));
                bottomSheetDialog.show();
                return;
            }
            case 4: {
                ItemViewHolder customListViewHolder = (ItemViewHolder) receiver;
                CustomListAdapter customListAdapter = (CustomListAdapter) item;
                int listPos = ItemViewHolder.DEFAULT_VALUE;
                i_2.p("this$0", customListViewHolder);
                i_2.p("this$1", customListAdapter);
                int currentPos = customListViewHolder.getBindingAdapterPosition();
                // Only -1 is rejected here; title and customListId are both read from items at
                // currentPos and passed to the list's books destination.
                if (currentPos == -1) {
                    return;
                }
                ConstraintLayout root = (ConstraintLayout) customListViewHolder.binding.root;
                i_2.o("binding.root", root);
                NavController navigation = z_2.p(root);
                int pId = R.id.action_customListsFragment_to_booksCustomListFragment;
                kotlin.Pair[] args = new kotlin.Pair[2];
                String title = ((CustomListResponse) ((List) customListAdapter.items).get(currentPos)).getTitle();
                args[0] = new kotlin.Pair("title", title);
                Integer id = ((CustomListResponse) ((List) customListAdapter.items).get(currentPos)).getCustomListId();
                args[1] = new kotlin.Pair("customListId", id);
                navigation.navigate(pId, BundleKt.bundleOf(args), null, null);
                return;
            }
            case 5: {
                ExploreFragment exploreFragment = (ExploreFragment) receiver;
                Book currentBook = (Book) item;
                i_2.p("this$0", exploreFragment);
                i_2.p("$book", currentBook);
                com.alrevik.ekitapyurdu.databinding.FragmentExploreBinding binding = exploreFragment.getBinding();
                i_2.k(binding);
                ConstraintLayout root = binding.getRoot();
                i_2.o("binding.root", root);
                NavController navigation = z_2.p(root);
                // Navigates with bookId2 as the only argument and with NavOptions built from
                // l1_2.M; the fragment's binding is read at tap time, after i_2.k is applied to
                // it.
                int rId = R.id.action_global_book_detail_nav_graph;
                kotlin.Pair[] bundleArgs = new kotlin.Pair[1];
                String bookId2 = currentBook.getBookId2();
                bundleArgs[0] = new kotlin.Pair("bookId2", bookId2);
                navigation.navigate(rId, BundleKt.bundleOf(bundleArgs), androidx.navigation.NavOptionsBuilderKt.navOptions((kotlin.jvm.functions.Function1) l1_2.M), null);
                return;
            }
            case 6: {
                GoalItemsAdapter goalsAdapter = (GoalItemsAdapter) receiver;
                GetAllBookGoalsResponse.Item currentItem = (GetAllBookGoalsResponse.Item) item;
                i_2.p("this$0", goalsAdapter);
                // Nothing happens when the adapter has no fragment; otherwise the listener is cast
                // to GoalFragment. selectedGoal is assigned before the null check, so a null item
                // clears the selection and leaves the form unchanged.
                GoalItemListener listener = goalsAdapter.fragment;
                if (listener != null) {
                    GoalFragment goalFragment = (GoalFragment) listener;
                    goalFragment.selectedGoal = currentItem;
                    GoalBinding goalBinding = goalFragment.binding;
                    i_2.k(goalBinding);
                    // Switches the form to update mode: new labels, the form shown, and
                    // the item's year and count filled in.
                    if (currentItem != null) {
                        String updateGoalText = goalFragment.requireContext().getResources().getString(R.string.update_goal);
                        goalBinding.formTitle.setText(updateGoalText);
                        String targetGoalText = goalFragment.requireContext().getResources().getString(R.string.goal_target_year);
                        goalBinding.targetYearLabel.setText(targetGoalText);
                        String goalBookCountText = goalFragment.requireContext().getResources().getString(R.string.goal_book_count_for_target_year);
                        goalBinding.bookCountLabel.setText(goalBookCountText);
                        String saveGoalText = goalFragment.requireContext().getResources().getString(R.string.save_goal);
                        goalBinding.saveButton.setText(saveGoalText);
                        goalBinding.deleteButton.setVisibility(View.VISIBLE);
                        String currentItem2 = String.valueOf(currentItem.getTargetYear());
                        goalBinding.yearInput.setText(currentItem2);
                        String readBookGoalCountText = String.valueOf(currentItem.getReadBookGoalCount());
                        goalBinding.bookCountInput.setText(readBookGoalCountText);
                        // selectedYear becomes the position in goals of the target year's text,
                        // built with String.valueOf as for yearInput.
                        goalFragment.selectedYear = goalFragment.goals.indexOf(String.valueOf(currentItem.getTargetYear()));
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                SearchFragment searchFragment = (SearchFragment) receiver;
                SearchableInfo searchableInfo = (SearchableInfo) item;
                i_2.p("this$0", searchFragment);
                // The suggestion provider's saved recent queries are cleared, then loadSuggestions
                // runs with the searchable info and an empty query string.
                searchFragment.hideSearchButton();
                Context context = searchFragment.requireContext();
                String BookSuggestionProvider = "com.alrevik.ekitapyurdu.ui.main.search.BookSuggestionProvider";
                new SearchRecentSuggestions(context, BookSuggestionProvider, 1).clearHistory();
                searchFragment.loadSuggestions(searchableInfo, "");
                return;
            }
            case 8: {
                SubscriptionAdapter subscriptionManager = (SubscriptionAdapter) receiver;
                SkuDetails skuDetails = (SkuDetails) item;
                i_2.p("this$0", subscriptionManager);
                i_2.p("$data", skuDetails);
                // The adapter's listener is invoked with this product's SkuDetails; what follows
                // is up to that listener.
                subscriptionManager.listener.invoke(skuDetails);
                return;
            }
            case 9: {
                BookmarkHolder bookmarkViewHolder = (BookmarkHolder) receiver;
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) item;
                i_2.p("this$0", bookmarkViewHolder);
                i_2.p("this$1", bookmarkAdapter);
                int bookmarkPosition = bookmarkViewHolder.getBindingAdapterPosition();
                // The reader jumps to the bookmark's stored progress only for a valid position and
                // a non-null item, yet savedComponentFragment is dismissed in every case except a
                // null epubView, where throw null raises NullPointerException first.
                if (bookmarkPosition != -1) {
                    RecyclerItemWrapper currentItem = bookmarkAdapter.getItemAt(bookmarkPosition);
                    if (currentItem != null) {
                        PageInformation pageInfo = (PageInformation) currentItem.item;
                        // listener is cast to ReaderActivity, and the ignored getClass() call
                        // throws NullPointerException if it is null, before anything changes.
                        ReaderActivity readerActivity = (ReaderActivity) bookmarkAdapter.listener;
                        readerActivity.getClass();
                        i_2.p("pageInformation", pageInfo);
                        ReaderView bookMarkRv = readerActivity.epubView;
                        if (bookMarkRv == null) {
                            i_2.V("rv");
                            throw null;
                        }
                        bookMarkRv.setProgress(pageInfo.progress);
                    }
                }
                ((ReaderActivity) bookmarkAdapter.listener).savedComponentFragment.dismiss();
                return;
            }
            case 10: {
                ui.reader.highlights.HighlightViewHolder itemListFragment = (ui.reader.highlights.HighlightViewHolder) receiver;
                ui.reader.highlights.HighlightAdapter highlightAdapterList = (ui.reader.highlights.HighlightAdapter) item;
                int unused15 = ui.reader.highlights.HighlightViewHolder.DEFAULT_INDEX;
                i_2.p("this$0", itemListFragment);
                i_2.p("this$1", highlightAdapterList);
                int highlightPosition = itemListFragment.getBindingAdapterPosition();
                // Same shape as the bookmark branch: the TrackInfo is passed to onSelectionChanged
                // on the reader view, and the saved sheet is dismissed even for a bad position or
                // a null item.
                if (highlightPosition != -1) {
                    RecyclerItemWrapper currentHighlight = highlightAdapterList.getItemAt(highlightPosition);
                    if (currentHighlight != null) {
                        TrackInfo highlightInfo = (TrackInfo) currentHighlight.item;
                        ReaderActivity readerActivity = (ReaderActivity) highlightAdapterList.listener;
                        readerActivity.getClass();
                        i_2.p("highlight", highlightInfo);
                        ReaderView rv = readerActivity.epubView;
                        if (rv == null) {
                            i_2.V("rv");
                            throw null;
                        }
                        rv.onSelectionChanged(highlightInfo);
                    }
                }
                ((ReaderActivity) highlightAdapterList.listener).savedComponentFragment.dismiss();
                return;
            }
            default: {
                SearchResultViewHolder resultViewHolder = (SearchResultViewHolder) receiver;
                SearchResultAdapter resultAdapter = (SearchResultAdapter) item;
                int i3 = SearchResultViewHolder.DEFAULT_TYPE;
                i_2.p("this$0", resultViewHolder);
                i_2.p("this$1", resultAdapter);
                int resultPosition = resultViewHolder.getBindingAdapterPosition();
                // Rejects -1 and positions at or past getItemCount(), which getCurrentList().get
                // would reject with an exception.
                if (resultPosition == -1 || resultPosition >= resultAdapter.getItemCount()) {
                    return;
                }
                SearchResult currentResult = (SearchResult) resultAdapter.getCurrentList().get(resultPosition);
                String str = currentResult.text;
                // Hits with null or empty text are ignored.
                if (str != null && str.length() != 0) {
                    ReaderActivity readerActivity = (ReaderActivity) resultAdapter.callback;
                    readerActivity.getClass();
                    // isTemporaryRead stays false while the selection is built and loadChapter
                    // runs, and is set to true only after it returns; a null epubView throws and
                    // leaves it false.
                    readerActivity.isTemporaryRead = false;
                    ReaderView rv2 = readerActivity.epubView;
                    if (rv2 == null) {
                        i_2.V("rv");
                        throw null;
                    }
                    rv2.flipDuration = rv2.getCurrentPageIndex();
                    TrackInfo trackInfo = new TrackInfo();
                    // Earlier traced areas are cleared before the new selection is set up.
                    rv2.tracedAreas.clear();
                    rv2.fontFamily.getClass();
                    // The hit's location is copied into a new TrackInfo; e.g. chapterIndex 4,
                    // nodeIndex 12 and offsets 30 to 38 give height 4, startLine and startColumn
                    // 12, endLine 30 and endColumn 38, with index taken from pageIndex.
                    trackInfo.id = rv2.bookId;
                    int height = trackInfo.height = currentResult.chapterIndex;
                    int startLine = trackInfo.startLine = currentResult.nodeIndex;
                    trackInfo.endLine = currentResult.startOffset;
                    trackInfo.startColumn = startLine;
                    trackInfo.endColumn = currentResult.endOffset;
                    trackInfo.depth = -65536;
                    trackInfo.visible = true;
                    trackInfo.index = currentResult.pageIndex;
                    // The TrackInfo is stored as pendingSelection and animationMode is set before
                    // loadChapter is called with the hit's chapter index and true.
                    rv2.pendingSelection = trackInfo;
                    rv2.animationMode = 16;
                    rv2.loadChapter(height, true);
                    readerActivity.isTemporaryRead = true;
                    return;
                }
                return;
            }
        }
    }
}
