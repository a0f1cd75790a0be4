package ui.reader.highlights

import androidx.paging.PagingData
import com.alrevik.ekitapyurdu.ui.reader.saved.highlight.DrawerHighlightsFragment

/**
 * Kind 0 observes PagingData and any other kind observes an item position.
 */
class DrawerHighlightsObserver(
    private val fragment: DrawerHighlightsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val event = value as PagingData<Any>
                fragment.adapter?.apply {
                    submitData(fragment.viewLifecycleOwner.lifecycle, event)
                }
            }
            else -> {
                // A null position fails the check below and never reaches the non-null
                // assertion.
                val position = value as Int?
                val vm = fragment.viewModel
                // A position of -1 is skipped, and nothing happens unless the view model has a
                // pending update.
                if (vm.isUpdatePending && (position != null && position != -1)) {
                    fragment.adapter?.notifyItemChanged(position)
                    // Both view model calls run only after the adapter was told about the
                    // position.
                    vm.onItemUpdated()
                    vm.onUpdateHandled()
                }
            }
        }
    }
}
