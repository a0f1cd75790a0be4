/*
 * Serves every BooksCategoryFragment callback through one function object. Its kind, fixed at
 * construction, picks both the branch and the type that value is cast to, and a mismatch throws
 * ClassCastException. Kind 2 opens the sort dialog with a fresh kind-4 handler, which stores the
 * picked value in viewModel.pageState, the same value kind 2 reads.
 */
package books

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.goal.ui.AppInitializer
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment

/**
 * Callbacks of [BooksCategoryFragment], chosen by kind: 0 a tapped book (opens its detail), 1 the
 * list's load states (loading bar, retry group, list), 2 a tapped menu item (sort_by opens the sort
 * dialog), 3 the menu before it shows (sorting only once there are books), 4 the
 * sort order chosen in the dialog.
 */
class BooksCategoryFragmentHandler(private val fragment: BooksCategoryFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val book = value as BookResponse
                fragment.findNavController().navigate(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to book.id2), null, null)
            }
            1 -> {
                val state = value as CombinedLoadStates
                // Without a binding nothing runs, including startPostponedEnterTransition.
                fragment.binding?.let { b ->
                    val refresh = state.source.refresh
                    // Only source.refresh is read, and each of its three states shows exactly one
                    // of the bar, the retry group and the list.
                    b.progressBar.visibility = if (refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    b.group.visibility = if (refresh is LoadState.Error) View.VISIBLE else View.GONE
                    b.recyclerView.visibility = if (refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                    // Loading has ended, well or not: the postponed enter transition may run.
                    if (refresh !is LoadState.Loading) fragment.startPostponedEnterTransition()
                    // A finished load without any book hides the list.
                    if (refresh is LoadState.NotLoading && state.append.endOfPaginationReached && (fragment.listAdapter?.itemCount ?: 0) < 1) {
                        // For example, refresh NotLoading, append at its end and an item count of
                        // 0 leave all three views hidden.
                        b.recyclerView.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val item = value as MenuItem
                if (item.itemId == R.id.sort_by) {
                    // pageState must hold an Int here, or the cast throws.
                    AppInitializer.showSortByDialog(fragment.requireContext(), fragment.viewModel.pageState.value as Int, BooksCategoryFragmentHandler(fragment, 4))
                }
            }
            3 -> {
                (value as Menu).findItem(R.id.sort_by)?.isEnabled = (fragment.listAdapter?.itemCount ?: 0) > 0
            }
            else -> {
                // Any kind other than 0 to 3 lands here.
                fragment.viewModel.pageState.value = value as Int
            }
        }
    }
}
