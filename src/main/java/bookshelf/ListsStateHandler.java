/*
 * Turns ApiResult values collected from flows into changes on the ListsFragment screen. emit casts
 * each value to ApiResult and hands it to handleUiState, where kind picks the reaction. Kind 0
 * starts LoadFavoritesAction on success and drives the swipe-refresh spinner. Kind 1 redraws the
 * changed row. Other kinds redraw the row and then use the view model's current lists state to
 * switch between the list and the add-list layout. A value that is not an ApiResult fails the cast
 * in emit.
 */
package bookshelf;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ExploreBookBinding;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;

import app.contents.RecyclerItemWrapper;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.flow.FlowCollector;

import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.LoadingResult;
import app.remote.SuccessResult;

import app.bookshelf.ListsAdapter;
import shelf.LoadFavoritesAction;

/**
 * Flow collector for ListsFragment. kind selects which of three result handlers runs, and every
 * result returns Unit.
 */
public final class ListsStateHandler implements FlowCollector {
    /**
     * Fixed at construction and read again inside handleUiState. Values 0 and 1 have their own
     * branches, and every other value takes the last branch.
     */
    public final int kind;
    public final ListsFragment fragment;

    public ListsStateHandler(ListsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        switch (i) {
            case 0:
                return handleUiState((ApiResult) obj);
            case 1:
                return handleUiState((ApiResult) obj);
            default:
                return handleUiState((ApiResult) obj);
        }
    }

    /**
     * Returns Unit for every input. In each branch, a result that is none of SuccessResult,
     * ErrorResult or LoadingResult changes nothing.
     */
    public final Object handleUiState(ApiResult result) {
        int i = this.kind;
        ListsFragment listsFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // Kind 0 does nothing at all while getBindingOrNull returns null, so results
                    // that arrive then are dropped.
                    ExploreBookBinding binding = listsFragment.getBindingOrNull();
                    if (binding != null) {
                        if (result instanceof SuccessResult) {
                            BookShelfViewModel model = listsFragment.getViewModel();
                            model.getClass();
                            // A success does not change the views directly; it starts
                            // LoadFavoritesAction in the model's viewModelScope.
                            yc.i_2.G(ViewModelKt.getViewModelScope(model), null, 0, new LoadFavoritesAction(model, null), 3);
                        } else if (result instanceof ErrorResult) {
                            ErrorResult error = (ErrorResult) result;
                            String message = error.message;
                            // A non-empty message wins. Only when it is null or empty is resId
                            // used, and with both missing no toast appears. Example: message ""
                            // with resId set shows the resource text.
                            if (message == null || message.length() == 0) {
                                Number resId = error.resId;
                                if (resId != null) {
                                    // 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(listsFragment.requireContext(), resId.intValue(), 0).show();
                                }
                            } else {
                                Toast.makeText(listsFragment.requireContext(), error.message, 0).show();
                            }
                            // The binding is fetched again here, and the error path stops the
                            // refresh spinner that loading started.
                            ExploreBookBinding currentBinding = listsFragment.getBindingOrNull();
                            yc.i_2.k(currentBinding);
                            ((SwipeRefreshLayout) currentBinding.seeAllText).setRefreshing(false);
                        } else if (result instanceof LoadingResult) {
                            ((SwipeRefreshLayout) binding.seeAllText).setRefreshing(true);
                        }
                    }
                    break;
                }
            case 1:
                {
                    if (result instanceof SuccessResult) {
                        ListsAdapter adapter = listsFragment.getAdapter();
                        if (adapter != null) {
                            // Kind 1 success redraws the row at the wrapped item's position
                            // (its new name). Nothing happens without an adapter.
                            adapter.notifyItemChanged(((RecyclerItemWrapper) ((SuccessResult) result).value).position);
                        }
                    } else if (result instanceof ErrorResult) {
                        ErrorResult error = (ErrorResult) result;
                        String message = error.message;
                        // Same order as kind 0: the message first, then resId, else no toast.
                        if (message == null || message.length() == 0) {
                            Number resId = error.resId;
                            if (resId != null) {
                                Toast.makeText(listsFragment.requireContext(), resId.intValue(), 0).show();
                            }
                        } else {
                            Toast.makeText(listsFragment.requireContext(), error.message, 0).show();
                        }
                    } else if (result instanceof LoadingResult) {
                        // In this kind only loading touches the spinner, and it turns it on.
                        ExploreBookBinding binding = listsFragment.getBindingOrNull();
                        yc.i_2.k(binding);
                        ((SwipeRefreshLayout) binding.seeAllText).setRefreshing(true);
                    }
                    break;
                }
            default:
                {
                    if (result instanceof SuccessResult) {
                        ListsAdapter adapter = listsFragment.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(((RecyclerItemWrapper) ((SuccessResult) result).value).position);
                        }
                        // After the row is redrawn, the current lists state decides the layout.
                        // Nothing below runs unless that state holds a SuccessResult.
                        ApiResult listsResult = (ApiResult) listsFragment.getViewModel().getListsState().getValue();
                        if (listsResult != null && listsResult instanceof SuccessResult) {
                            Iterable iterable = (Iterable) ((SuccessResult) listsResult).value;
                            // true when there are no lists or every list is deleted
                            boolean allDefault = true;
                            // An empty collection skips iteration and leaves allDefault true.
                            // Other iterables are always walked until the first list not deleted.
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    if (!((BookFavoriteListResponse) it.next()).getIsDeleted()) {
                                        allDefault = false;
                                        break;
                                    }
                                }
                            }
                            ExploreBookBinding binding = listsFragment.getBindingOrNull();
                            yc.i_2.k(binding);
                            View recyclerView = (RecyclerView) binding.recyclerView;
                            yc.i_2.o("binding.recyclerFavorites", recyclerView);
                            // 0 is VISIBLE and 8 is GONE. The list shows when any list not deleted
                            // exists, and the add-list layout shows otherwise.
                            recyclerView.setVisibility(!allDefault ? 0 : 8);
                            ExploreBookBinding binding2 = listsFragment.getBindingOrNull();
                            yc.i_2.k(binding2);
                            View linearLayout = (LinearLayout) binding2.imageMore;
                            yc.i_2.o("binding.layoutAddList", linearLayout);
                            linearLayout.setVisibility(!allDefault ? 8 : 0);
                            // Example: lists [deleted, deleted] give allDefault true, which hides
                            // the list and shows the add-list layout. For [deleted, active] the
                            // loop stops at the second item and the list is shown.
                            if (allDefault) {
                                ListsAdapter listsAdapter = listsFragment.getAdapter();
                                if (listsAdapter != null) {
                                    // When only deleted lists remain, the adapter items are
                                    // replaced with the empty list and redrawn.
                                    listsAdapter.items = yc.p_2.s;
                                    listsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else if (result instanceof ErrorResult) {
                        // Errors in this kind ignore the result's message and resId and show
                        // list_delete_error.
                        Toast.makeText(listsFragment.requireContext(), R.string.list_delete_error, 0).show();
                    } else {
                        // A loading result leaves the screen unchanged in this kind.
                        boolean isLoading = result instanceof LoadingResult;
                    }
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
