/*
 * Suspends while taking each event from the view model's detailEvents channel, in order, and
 * handling it with the binding.
 */
package app.bookdetail

import app.ui.binding.BookDetailBinding
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import kotlinx.coroutines.flow.receiveAsFlow

/** Collects `viewModel.detailEvents`, invoking onBookDetailEvent for each one. */
suspend fun collectDetailEvents(fragment: BookDetailFragment, binding: BookDetailBinding) {
    // Each received event is removed from the channel, so it reaches only one collector.
    fragment.viewModel.detailEvents.receiveAsFlow().collect { event ->
        onBookDetailEvent(fragment, binding, event)
    }
}
