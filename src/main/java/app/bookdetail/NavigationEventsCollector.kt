/*
 * Suspends while handling navigation events from the view model's channel, one at a time.
 */
package app.bookdetail

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import kotlinx.coroutines.flow.receiveAsFlow

/** Collects `viewModel.navigationEvents`, delegating to onNavigationEvent. */
suspend fun collectNavigationEvents(fragment: BookDetailFragment) {
    // Each event is consumed here and is not delivered to any other collector.
    fragment.viewModel.navigationEvents.receiveAsFlow().collect { event ->
        onNavigationEvent(fragment, event)
    }
}
