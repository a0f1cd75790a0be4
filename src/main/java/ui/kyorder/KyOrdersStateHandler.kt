/*
 * Drives a KyOrdersFragment's views from paging events: kind 0 turns load states into progress,
 * error and list visibility, and other kinds hand paging data to the fragment's adapter. The
 * binding is read with !! on every load-state call, so it must be non-null then.
 */
package ui.kyorder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment

class KyOrdersStateHandler(
    private val fragment: KyOrdersFragment,
    private val kind: Int,
) : (Any) -> Unit {
    // kind 0 reacts to load states, any other kind submits paging data to the adapter
    override fun invoke(data: Any): Unit = when (kind) {
        0 -> handle(data as CombinedLoadStates)
        else -> handle(data as PagingData<Any>)
    }

    private fun handle(state: CombinedLoadStates) {
        // Exactly one of the progress bar, error group and list shows for each refresh state.
        fragment.binding!!.progressBar.isVisible = state.source.refresh is LoadState.Loading
        fragment.binding!!.group.isVisible = state.source.refresh is LoadState.Error
        fragment.binding!!.recyclerView.isVisible = state.source.refresh is LoadState.NotLoading

        if (state.source.refresh is LoadState.NotLoading ||
            state.source.refresh is LoadState.Error
        ) {
            // The postponed transition starts once refresh finishes, whether it succeeded or
            // failed.
            fragment.startPostponedEnterTransition()
        }

        fragment.adapter?.let {
            if (state.source.refresh is LoadState.NotLoading &&
                state.append.endOfPaginationReached &&
                it.itemCount < 1
            ) {
                fragment.binding!!.recyclerView.isGone = true
            }
        }
    }

    private fun handle(state: PagingData<Any>) {
        fragment.adapter?.run {
            submitData(fragment.viewLifecycleOwner.lifecycle, state)
        }
    }
}
