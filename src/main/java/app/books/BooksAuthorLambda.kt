/*
 * Routes one callback shape to three fragment events, chosen by index. Paging load-state changes
 * toggle the progress bar, the retry group and the list. New paging data goes to the fragment's
 * list adapter, bound to its view lifecycle. A sort menu click opens a dialog, and the chosen
 * value flows back through SortByDialogReference into the view model's page state. Each branch
 * reads the fragment's binding or adapter when it runs, so calls only take effect while the
 * fragment's view exists.
 */
package app.books

import android.view.View
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel
import app.goal.ui.AppInitializer
import app.functional.Callback2
import kotlin.jvm.internal.Lambda
import androidx.paging.CombinedLoadStates as BooksAdState
import androidx.paging.PagingData
import com.alrevik.ekitapyurdu.network.model.BookResponse
import androidx.paging.LoadState.Loading as LoadingState
import androidx.paging.LoadState.Error as RetryLoadState
import androidx.paging.LoadState.NotLoading as SuccessLoadState

class BooksAuthorLambda(fragment: BooksAuthorFragment, id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    val fragment: BooksAuthorFragment
    val index: Int

    init {
        this.fragment = fragment
        index = id
    }

    // 0: load state updates, 1: new list data, other: menu item clicks
    override fun invoke(p1: Any?): Any? {
        // index is fixed at construction, so one instance handles only one event kind for its
        // whole life.
        when (index) {
            0 -> {
                val combinedLoadStates = p1 as BooksAdState
                // Only the source refresh state drives visibility, so exactly one of the three
                // views is shown for each of Loading, Error and NotLoading.
                fragment.binding!!.progressBar.visibility = if (combinedLoadStates.source.refresh is LoadingState)
                    View.VISIBLE else View.GONE
                fragment.binding!!.group.visibility = if (combinedLoadStates.source.refresh is RetryLoadState)
                    View.VISIBLE else View.GONE
                fragment.binding!!.recyclerView.visibility = if (combinedLoadStates.source.refresh is SuccessLoadState)
                    View.VISIBLE else View.GONE
                val isSuccess = combinedLoadStates.source.refresh is SuccessLoadState
                val isFailure = combinedLoadStates.source.refresh is RetryLoadState
                // The postponed enter transition starts once refresh settles either way; it stays
                // postponed while loading.
                if (isSuccess || isFailure) {
                    fragment.startPostponedEnterTransition()
                }
                val itemCount = fragment.listAdapter?.itemCount

                if (itemCount != null) {
                    // An empty finished result hides the list as well. For example, NotLoading
                    // with endOfPaginationReached true and itemCount 0 leaves the progress bar,
                    // group and list all gone.
                    if (isSuccess && combinedLoadStates.append.endOfPaginationReached &&
                            itemCount < 1)
                        fragment.binding!!.recyclerView.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val loadStates = p1 as PagingData<BookResponse>
                val adapter = fragment.listAdapter
                if (adapter != null) {
                    val owner = fragment.viewLifecycleOwner
                    // Passing the view lifecycle scopes the adapter's collection of this data to
                    // the view rather than to the fragment.
                    adapter.submitData(owner.lifecycle, loadStates)
                }
                return Unit
            }
            else -> {
                // The Boolean result tells whether the item id was handled: true only for the sort
                // item, false for any other id.
                val itemId = (p1 as Number).toInt()
                if (itemId == R.id.sort_by) {
                    AppInitializer.showSortByDialog(
                            fragment.requireContext(),
                            (fragment.viewModel.pageState.value as Number).toInt(),
                            SortByDialogReference(fragment)
                    )
                    return true
                }
                return false
            }
        }
    }

}
