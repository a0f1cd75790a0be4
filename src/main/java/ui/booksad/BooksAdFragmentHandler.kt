/*
 * Serves as a single callback for BooksAdFragment, and the kind given at construction decides how
 * each value is read. With kind 0 the value must be a BookResponse, and the fragment navigates to
 * the book detail graph with its id2 under "bookId2". With any other kind the value must be
 * CombinedLoadStates, which drive the progress bar, the error group and the list. A value that
 * doesn't match the kind throws ClassCastException at the cast.
 */
package ui.booksad

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment

class BooksAdFragmentHandler(private val fragment: BooksAdFragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val book = value as BookResponse
                fragment.findNavController().navigate(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to book.id2), null, null)
            }
            else -> {
                val state = value as CombinedLoadStates
                // Throws if the fragment's binding is null, for example when load states arrive
                // after its view is gone.
                val b = fragment.binding!!
                b.progressBar.visibility = if (state.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                b.group.visibility = if (state.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
                // The list is shown only while source refresh is NotLoading, so it stays hidden
                // during loading and after an error.
                b.recyclerView.visibility = if (state.source.refresh !is LoadState.NotLoading) View.GONE else View.VISIBLE

                // The postponed enter transition waits until the first refresh either finishes or
                // fails, never while it is still loading.
                if (state.source.refresh is LoadState.NotLoading || state.source.refresh is LoadState.Error) fragment.startPostponedEnterTransition()

                val adapter = fragment.listAdapter
                if (adapter != null) {
                    val count = adapter.itemCount
                    // Hide the list when loading finished without any items
                    if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && count < 1) {
                        // This overrides the VISIBLE set just above; for example, refresh
                        // NotLoading, append end reached and itemCount 0 leaves the list hidden.
                        b.recyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
