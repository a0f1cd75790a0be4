package app.bookdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment

/** Repeats collectUiEvents(...) between RESUMED and PAUSED of the view lifecycle. */
suspend fun collectUiEventsWhenResumed(fragment: BookDetailFragment) {
    // Stops below RESUMED, so UI events sent while paused stay queued until resume.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectUiEvents(fragment)
    }
}
