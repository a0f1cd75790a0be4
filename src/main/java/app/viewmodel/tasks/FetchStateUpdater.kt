/*
 * Marks the cart state as loading first, then replaces it with the fetched cart result.
 */
package app.viewmodel.tasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel

suspend fun FetchStateUpdater(viewModel: MainActivityViewModel) {
    viewModel.cartState.value = LoadingResult.instance
    viewModel.cartState.value = viewModel.repository.fetchCart()
}
