package app.books

import android.view.View
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel
import app.goal.ui.AppInitializer
import app.functional.Callback2
import kotlin.jvm.internal.Lambda
import app.flow.BooksAdState
import paging.LoadStates
import app.flow.LoadingState
import app.flow.RetryLoadState
import app.flow.SuccessLoadState

/**
 * The index picks the handler: 0 for load states, 1 for list data, anything else for menu item
 * ids.
 */
class BooksAuthorLambda(fragment: BooksAuthorFragment, id: Int) : Lambda<Any?>(1), Callback2 {
    val fragment: BooksAuthorFragment
    val index: Int

    init {
        this.fragment = fragment
        index = id
    }

    // 0: load state updates, 1: new list data, other: menu item clicks
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val combinedLoadStates = p1 as BooksAdState
                // binding must be set when this runs, because !! throws on null. At most one of
                // the three views shows, and an unknown state hides all three.
                fragment.binding!!.progressBar.visibility = if (combinedLoadStates.holder.refreshState is LoadingState)
                    View.VISIBLE else View.GONE
                fragment.binding!!.group.visibility = if (combinedLoadStates.holder.refreshState is RetryLoadState)
                    View.VISIBLE else View.GONE
                fragment.binding!!.recyclerView.visibility = if (combinedLoadStates.holder.refreshState is SuccessLoadState)
                    View.VISIBLE else View.GONE
                val isSuccess = combinedLoadStates.holder.refreshState is SuccessLoadState
                val isFailure = combinedLoadStates.holder.refreshState is RetryLoadState
                // The list state updates only on success or failure, not while loading.
                if (isSuccess || isFailure) {
                    fragment.updateListState()
                }
                val itemCount = fragment.listAdapter?.itemCount()

                if (itemCount != null) {
                    // Even on success, an exhausted paging source with no items keeps the list
                    // hidden, overriding the visibility set above.
                    if (isSuccess && combinedLoadStates.paging.endOfPaginationReached &&
                            itemCount < 1)
                        fragment.binding!!.recyclerView.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                val loadStates = p1 as LoadStates
                val adapter = fragment.listAdapter
                if (adapter != null) {
                    val owner = fragment.D()
                    owner.c()
                    adapter.observe(owner.w, loadStates)
                }
                return Unit
            }
            else -> {
                val itemId = (p1 as Number).toInt()
                // Returns true only for sort_by, marking the click handled. All other ids return
                // false.
                if (itemId == R.id.sort_by) {
                    AppInitializer.showSortByDialog(
                            fragment.i0(),
                            ((fragment.viewModel.value as BooksAuthorViewModel).pageState.value as Number).toInt(),
                            SortByDialogReference(fragment)
                    )
                    return true
                }
                return false
            }
        }
    }

}
