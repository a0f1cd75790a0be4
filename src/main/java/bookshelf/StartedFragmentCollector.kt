package bookshelf

import app.flow.ResultCollector
import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment

suspend fun StartedFragment.collectStartedState() {
    val originalRef = viewModel.startedState
    val flow = originalRef.receiveAsFlow()

    // The constant 6 is passed as it stands, together with this fragment, to ResultCollector.
    flow.collect(ResultCollector(6, this))
}
