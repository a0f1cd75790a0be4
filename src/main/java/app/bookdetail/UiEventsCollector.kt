/*
 * Suspends while consuming UI events from the view model's channel, in arrival order.
 */
package app.bookdetail

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import kotlinx.coroutines.flow.receiveAsFlow

/** Collects `viewModel.uiEvents`, delegating to onUiEvent. */
suspend fun collectUiEvents(fragment: BookDetailFragment) {
    // Events removed here are seen by no other collector.
    fragment.viewModel.uiEvents.receiveAsFlow().collect { event ->
        onUiEvent(fragment, event)
    }
}
