package app.viewmodel.tasks

import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel

/**
 * Holds no state of its own; each load reads through the given view model.
 */
class SplashStatusLoader2(private val viewModel: SplashViewModel) {
    // Fetches the app state from the repository and publishes it to the splash state holder
    suspend fun load() {
        viewModel.splashState.k(viewModel.repository.checkAppState())
    }
}
