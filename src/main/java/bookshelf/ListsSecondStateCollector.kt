/*
 * Collects the view model's secondState channel as a flow, handing each value to ListsStateHandler
 * with index 1.
 */
package bookshelf

import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

suspend fun ListsFragment.collectSecondState() {
    val ref1 = viewModel.secondState
    val flow = ref1.receiveAsFlow()

    flow.collect(ListsStateHandler(this, 1))
}
