/*
 * Runs the same getBookById load as StatisticsDetailLoader but publishes it on periodLive without
 * storing the id.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel

suspend fun StatisticsRefreshTask(viewModel: StatisticsViewModel,
                             id: Int
) {
    viewModel.periodLive.value = LoadingResult.instance
    viewModel.periodLive.value = viewModel.repository.getBookById(id)
}
