package app.main.flow

import com.alrevik.ekitapyurdu.ui.main.MainActivity

/**
 * Collects the main view model's shared event flow; the collection never completes.
 */
class MainActivityStartupCollector constructor(val activity: MainActivity) {
    suspend fun run() {
        // This call suspends for as long as the collecting coroutine lives, so nothing placed
        // after it in run would execute.
        activity.viewModel.eventFlow.collect(
            ActivityStateHandler(activity, 0)
        )
    }

}
