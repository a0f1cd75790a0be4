package bookshelf

import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

/**
 * Index 0 routes firstState values into the shared ListsStateHandler.
 */
suspend fun ListsFragment.collectFirstState() {
    val ref1 = viewModel.firstState
    val flow = d_2.T(ref1)

    flow.collect(ListsStateHandler(this, 0))
}
