/*
 * Routes the highlights tab's observed values by kind. Paging data goes to the adapter, and load
 * states decide which of the progress bar, error stub, list and empty text shows. Edit or remove
 * results redraw the changed row. The fragment's adapter and binding may be null, and the affected
 * step then does nothing.
 */
package main.highlights

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.contents.RecyclerItemWrapper
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.contents.highlight.MainHighlightsFragment

/**
 * Observers of the highlights tab: kind 0 submits paging data, 1 follows the load states, 2 and 3
 * take the result of a removed or edited highlight (itemsLive, errorLive).
 */
class HighlightsBinder(private val fragment: MainHighlightsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // submitData ties the paging stream to the view's lifecycle, so the stream stops
                // with the view, not with the fragment.
                @Suppress("UNCHECKED_CAST")
                fragment.adapter?.submitData(fragment.viewLifecycleOwner.lifecycle, data as PagingData<Any>)
            }
            1 -> {
                val state = data as CombinedLoadStates
                // Without a binding the view is gone, so nothing is shown.
                val binding = fragment.binding ?: return
                // One of progress, error and list shows for each refresh state.
                binding.progressBar.visibility = if (state.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                binding.stub.visibility = if (state.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (state.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                // The adapter is needed for the item count below; without one the empty text keeps
                // its state.
                val adapter = fragment.adapter ?: return
                // The empty text shows once loading finished at the end with no item.
                if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && adapter.itemCount < 1) {
                    // Overrides the list visibility set above, so a finished empty list shows the
                    // text instead of an empty list.
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
            else -> {
                // Only the tab on screen handles the result: it redraws the row, and the whole and
                // notes tabs reload.
                if (fragment.visible && data is SuccessResult<*>) {
                    // The result carries the wrapped item's adapter position, so only that row is
                    // redrawn.
                    fragment.adapter?.notifyItemChanged((data.value as RecyclerItemWrapper<*>).position)
                    fragment.viewModel.toggleFlagH()
                    fragment.viewModel.toggleFlagJ()
                }
            }
        }
    }
}
