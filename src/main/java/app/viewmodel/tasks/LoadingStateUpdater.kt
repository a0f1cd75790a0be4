/*
 * Sets the user state to loading, then to the profile fetched for the given query.
 */
package app.viewmodel.tasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel

suspend fun LoadingStateUpdater(viewModel: MainActivityViewModel, query: String) {
    viewModel.userState.value = LoadingResult.instance
    viewModel.userState.value = viewModel.repository.fetchProfile(query)
}
