/*
 * Acts as one callback object for three kinds of emissions on the SyviDor list screen, dispatching
 * on the id fixed at construction. Load states switch between progress bar, error stub, list and
 * empty text. Paging data goes to the adapter, bound to the view lifecycle. Update results refresh
 * one row. Each branch casts the Any? input, so an instance must only receive its matching stream.
 */
package app.syvidor

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.contents.RecyclerItemWrapper
import app.remote.ApiResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.contents.whole.SyviDorFragment

// id 0 handles load states, 1 submits paging data, anything else handles an item update result
class SyviDorObserver(val fragment: SyviDorFragment, val id: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val loadState = p1 as CombinedLoadStates
                // The source refresh state drives these three views, so each state shows exactly
                // one of them.
                fragment.binding!!.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                fragment.binding!!.stub.isVisible = loadState.source.refresh is LoadState.Error
                fragment.binding!!.recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
                if (fragment.adapter != null) {
                    // With zero items after a finished refresh and endOfPaginationReached true,
                    // the list is swapped for the empty message.
                    if (fragment.binding!!.recyclerView.isVisible && loadState.append.endOfPaginationReached && fragment.adapter!!.itemCount < 1) {
                        fragment.binding!!.recyclerView.isVisible = false
                        fragment.binding!!.emptyText.isVisible = true
                    } else
                        fragment.binding!!.emptyText.isVisible = false
                }
            }
            1 -> {
                (p1 as PagingData<Any>).also { pagingData ->
                    fragment.adapter?.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
                }
            }
            else -> {
                handleEvent(p1 as ApiResult<*>)
            }
        }
    }

    fun handleEvent(apiResult: ApiResult<*>) {
        // Ignored while the menu is hidden or the result failed; the value must be a
        // RecyclerItemWrapper carrying the row position.
        if (fragment.menuVisible && apiResult is SuccessResult<*>) {
            fragment.adapter?.notifyItemChanged((apiResult.value as RecyclerItemWrapper<*>).position)
            fragment.viewModel.toggleFlagI()
            fragment.viewModel.toggleFlagJ()
        }
    }
}
