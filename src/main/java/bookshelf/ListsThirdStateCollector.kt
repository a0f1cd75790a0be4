package bookshelf

import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

/**
 * Index 2 routes thirdState values into the shared ListsStateHandler.
 */
suspend fun ListsFragment.collectThirdState() {
    val ref1 = viewModel.thirdState
    val flow = d_2.T(ref1)

    flow.collect(ListsStateHandler(this, 2))
}
