/*
 * Collects the view model's firstState channel as a flow, handing each value to ListsStateHandler
 * with index 0.
 */
package bookshelf

import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

suspend fun ListsFragment.collectFirstState() {
    val ref1 = viewModel.firstState
    val flow = ref1.receiveAsFlow()

    flow.collect(ListsStateHandler(this, 0))
}
