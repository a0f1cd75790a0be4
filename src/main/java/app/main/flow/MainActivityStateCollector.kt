package app.main.flow

import com.alrevik.ekitapyurdu.ui.main.MainActivity

/**
 * Collects the main view model's state flow.
 */
class MainActivityStateCollector constructor(val activity: MainActivity) {
    suspend fun run() {
        // Handler kind 1 selects the state handling, where the startup collector passes kind 0 for
        // events.
        activity.viewModel.stateFlow.collect(
            ActivityStateHandler(activity, 1)
        )
    }

}
