/*
 * Collects the view model's thirdState channel as a flow, handing each value to ListsStateHandler
 * with index 2.
 */
package bookshelf

import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

suspend fun ListsFragment.collectThirdState() {
    val ref1 = viewModel.thirdState
    val flow = ref1.receiveAsFlow()

    flow.collect(ListsStateHandler(this, 2))
}
