/*
 * Records the chosen period on the view model first, then shows loading and the
 * getBookById(period) result on statisticsLive.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel

suspend fun StatisticsDetailLoader(viewModel: StatisticsDetailViewModel,
                              period: Int
) {
    viewModel.selectedPeriod = period
    viewModel.statisticsLive.value = LoadingResult.instance
    viewModel.statisticsLive.value = viewModel.repository.getBookById(period)
}
