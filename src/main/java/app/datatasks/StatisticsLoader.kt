package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel

/**
 * Loading is shown until getCategories returns, then replaced by its result.
 */
suspend fun StatisticsLoader(viewModel: StatisticsViewModel) {
    viewModel.summaryLive.value = LoadingResult.instance
    viewModel.summaryLive.value = viewModel.repository.getCategories()
}
