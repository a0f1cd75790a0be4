package bookshelf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

suspend fun ListsFragment.launchThirdState() {
    val activity = viewLifecycleOwner

    // The collecting block runs while the view is STARTED and is cancelled below it.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectThirdState()
    }
}
