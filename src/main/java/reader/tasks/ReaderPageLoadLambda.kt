/*
 * Gets a job from SearchFragmentBinding on the IO dispatcher, then attaches a completion handler
 * built from the view model, 10 and the layout.
 */
package reader.tasks

import androidx.lifecycle.DispatchingLambda
import app.reader.PageInformation
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun readerPageLoadLambda(
    viewModel: ReaderActivityViewModel,
    callback: Int,
    highlight: Int,
    layout: PageInformation
) {
    val await: Job = withContext(AppDispatchers.io) {
        SearchFragmentBinding(viewModel, callback, highlight)
    }
    await.invokeOnCompletion(DispatchingLambda(viewModel, 10, layout))
}
