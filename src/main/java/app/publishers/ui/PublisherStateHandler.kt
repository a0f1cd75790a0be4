/*
 * Runs one of two callbacks for the publisher book list, chosen by variant. Variant 0 takes paging
 * CombinedLoadStates and shows the progress bar, the error group or the list, then returns Unit.
 * Any other variant takes a menu item id, opens the sort dialog for sort_by and returns whether
 * that id was handled.
 */
package app.publishers.ui

import android.view.View
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment
import androidx.paging.CombinedLoadStates as BooksAdState
import androidx.paging.LoadState.Loading as LoadingState
import androidx.paging.LoadState.Error as RetryLoadState
import androidx.paging.LoadState.NotLoading as SuccessLoadState
import app.goal.ui.AppInitializer

class PublisherStateHandler(val variant: Int, val fragment: BooksPublisherFragment) : (Any) -> Any {
    override fun invoke(value: Any): Any  {
        return when(variant) {
            0 -> {
                (value as BooksAdState).apply {
                    val type = source
                    // LoadState is sealed into Loading, Error and NotLoading, so exactly one of
                    // these three views is visible for each refresh state.
                    fragment.binding!!.progressBar.visibility = if (type.refresh is LoadingState) View.VISIBLE else View.GONE
                    fragment.binding!!.group.visibility = if (type.refresh is RetryLoadState) View.VISIBLE else View.GONE
                    fragment.binding!!.recyclerView.visibility = if (type.refresh is SuccessLoadState) View.VISIBLE else View.GONE

                    if (type.refresh is SuccessLoadState || type.refresh is RetryLoadState) {
                        // The postponed enter transition starts once refresh settles as either
                        // success or error, and stays postponed while loading.
                        fragment.startPostponedEnterTransition()
                    }
                    if (fragment.adapter != null){
                        val itemCount = fragment.adapter!!.itemCount
                        // hide the list when loading finished without any item
                        if (type.refresh is SuccessLoadState && append.endOfPaginationReached && itemCount < 1) {
                            fragment.binding!!.recyclerView.visibility = View.GONE
                        }
                    }
                }
                Unit
            }

           else -> {
                // true is returned only for sort_by, so the caller can treat that menu item as
                // consumed.
                var isClickedForSort = false
                if ((value as Int) == R.id.sort_by) {
                    isClickedForSort = true
                    // The dialog is seeded with the view model's current sortOrder cast to Int and
                    // reports the choice through SortByDialogFunction with variant 1.
                    AppInitializer.showSortByDialog(
                        fragment.requireContext(),
                        fragment.viewModel.sortOrder.value as Int,
                        SortByDialogFunction(1,fragment)
                    )
               }
                isClickedForSort
            }
        }
    }
}
