package bookshelf

import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

/**
 * Index 1 routes secondState values into the shared ListsStateHandler.
 */
suspend fun ListsFragment.collectSecondState() {
    val ref1 = viewModel.secondState
    val flow = d_2.T(ref1)

    flow.collect(ListsStateHandler(this, 1))
}
