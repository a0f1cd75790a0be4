package bookshelf

import androidx.lifecycle.c0_2
import com.bumptech.glide.c_2
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment

suspend fun ListsFragment.launchThirdState() {
    val activity = D()

    // STARTED is passed with the value of D() to c_2.s along with the collecting block.
    c_2.s(activity, c0_2.STARTED) {
        collectThirdState()
    }
}
