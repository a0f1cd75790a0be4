package app.bookdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment

/** Repeats collectNavigationEvents(...) between RESUMED and PAUSED of the view lifecycle. */
suspend fun collectNavigationEventsWhenResumed(fragment: BookDetailFragment) {
    // Navigating only while RESUMED keeps navigate calls away from a paused or stopped view.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectNavigationEvents(fragment)
    }
}
