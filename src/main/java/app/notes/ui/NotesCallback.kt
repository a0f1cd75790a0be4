/*
 * Routes notes-screen events to the fragment by type: type 0 turns load states into view
 * visibility, type 1 hands paging data to the adapter, and other types redraw one changed row.
 * Each branch reads the fragment's binding, adapter or view model at the moment it is invoked.
 */
package app.notes.ui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.contents.RecyclerItemWrapper
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.ui.main.contents.note.MainNotesFragment

/**
 * Callback for the notes screen.
 *
 * Depending on [type] it updates the views for the current load states,
 * submits new paging data to the adapter, or refreshes an updated item.
 *
 * @param type The specific callback behavior to execute.
 */
class NotesCallback(
    private val fragment: MainNotesFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // The source refresh state picks exactly one of progress bar, stub and list to
                // show, since Loading, Error and NotLoading are the three kinds of LoadState.
                val state = data as CombinedLoadStates
                fragment.binding!!.progressBar.visibility =
                    if (state.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                fragment.binding!!.stub.visibility =
                    if (state.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
                fragment.binding!!.recyclerView.visibility =
                    if (state.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                val a = fragment.adapter
                if (a != null) {
                    val total = a.itemCount
                    val isSuccess = state.source.refresh is LoadState.NotLoading
                    // Empty text appears only after a successful refresh with no further pages and
                    // no items; for example NotLoading, end reached and itemCount 0 hides the list
                    // and shows the text, while itemCount 3 keeps the list and hides the text.
                    if (isSuccess && state.append.endOfPaginationReached && total < 1) {
                        fragment.binding!!.recyclerView.visibility = View.GONE
                        fragment.binding!!.emptyText.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.emptyText.visibility = View.GONE
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val event = data as PagingData<Any>
                val a = fragment.adapter
                if (a != null) {
                    val lo = fragment.viewLifecycleOwner
                    a.submitData(lo.lifecycle, event)
                }
            }
            2 -> {
                // Results are ignored unless the fragment is visible and the value is a
                // SuccessResult; the wrapper's position names the row to redraw before both view
                // model flags are toggled.
                if (fragment.visible) {
                    if (data is SuccessResult<*>) {
                        val a = fragment.adapter
                        if (a != null) {
                            val wrapper = data.value as RecyclerItemWrapper<*>
                            a.notifyItemChanged(wrapper.position)
                        }
                        fragment.viewModel.toggleFlagH()
                        fragment.viewModel.toggleFlagI()
                    }
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 runs the same steps as type 2.
                if (fragment.visible) {
                    if (data is SuccessResult<*>) {
                        val a = fragment.adapter
                        if (a != null) {
                            val wrapper = data.value as RecyclerItemWrapper<*>
                            a.notifyItemChanged(wrapper.position)
                        }
                        fragment.viewModel.toggleFlagH()
                        fragment.viewModel.toggleFlagI()
                    }
                }
            }
        }
    }
}
