/*
 * Drives the bookmarks screen from three sources. Paged items go to the adapter, load states
 * switch the progress bar, error stub, list and empty text, and a successful item result redraws
 * one row. Each branch casts value without a check, so the kind given at construction must match
 * what the observer receives. A missing adapter drops paging and row updates, but the load-state
 * branch needs binding to be set.
 */
package ui.main.bookmarks

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.contents.RecyclerItemWrapper
import app.remote.ApiResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment

/**
 * One callback type serves three observers: kind 0 takes PagingData, kind 1 takes CombinedLoadStates, and
 * any other kind takes ApiResult.
 */
class MainBookmarksObserver(
    private val fragment: MainBookmarksFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val event = value as PagingData<Any>
                fragment.adapter?.apply {
                    // Tying submission to the view lifecycle stops paging work once the fragment's
                    // view is destroyed.
                    submitData(fragment.viewLifecycleOwner.lifecycle, event)
                }
            }
            1 -> {
                val state = value as CombinedLoadStates
                val stub = fragment.binding!!
                val data = state.source
                // LoadState is Loading, Error or NotLoading, so exactly one of these three views
                // is visible for any refresh state.
                stub.progressBar.visibility = if (data.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                stub.stub.visibility = if (data.refresh is LoadState.Error) View.VISIBLE else View.GONE
                stub.recyclerView.visibility = if (data.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                fragment.adapter?.apply {
                    val count = itemCount
                    // Empty text only when loading finished without any item
                    if (data.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && count < 1) {
                        // For example, refresh NotLoading with the end of the list reached and
                        // itemCount 0 hides the list made visible above.
                        stub.recyclerView.visibility = View.GONE
                        stub.emptyText.visibility = View.VISIBLE
                    } else {
                        stub.emptyText.visibility = View.GONE
                    }
                }
            }
            else -> {
                val result = value as ApiResult<*>
                if (result is SuccessResult<*>) {
                    // The wrapped result carries the position of the row to redraw.
                    fragment.adapter?.notifyItemChanged((result.value as RecyclerItemWrapper<*>).position)
                }
            }
        }
    }
}
