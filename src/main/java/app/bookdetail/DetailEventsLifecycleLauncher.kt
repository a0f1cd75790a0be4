package app.bookdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.BookDetailBinding
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment

/** Repeats collectDetailEvents(...) between STARTED and STOPPED of the view lifecycle. */
suspend fun collectDetailEventsWhenStarted(fragment: BookDetailFragment, binding: BookDetailBinding) {
    // Collection stops when the view drops below STARTED and restarts on return, so events wait in
    // the channel meanwhile.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDetailEvents(fragment, binding)
    }
}
