/*
 * Loads the statistics summary, so summaryLive first shows loading and then the result of
 * getCategories; the StatisticsLoader class wraps this same call as a SuspendBlock so it can be
 * launched as an object.
 */
package app.datatasks

import kotlin.coroutines.Continuation
import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel

suspend fun StatisticsLoader(viewModel: StatisticsViewModel) {
    viewModel.summaryLive.value = LoadingResult.instance
    viewModel.summaryLive.value = viewModel.repository.getCategories()
}

/** The block ActionClickListener and the view model launch (completion: unused). */
class StatisticsLoader(viewModel: StatisticsViewModel, completion: Continuation<*>?) : SuspendBlock({ StatisticsLoader(viewModel) })
