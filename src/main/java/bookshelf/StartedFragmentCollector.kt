package bookshelf

import app.flow.ResultCollector
import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment

suspend fun StartedFragment.collectStartedState() {
    val originalRef = viewModel.startedState
    val flow = d_2.T(originalRef)

    // The constant 6 is passed as it stands, together with this fragment, to ResultCollector.
    flow.collect(ResultCollector(6, this))
}
