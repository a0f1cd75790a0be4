/*
 * Stores the repository's book detail result as the splash error state.
 */
package app.viewmodel.tasks

import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel

suspend fun SplashStatusLoader(viewModel: SplashViewModel) {
    viewModel.errorState.value = viewModel.repository.fetchBookDetail()
}
