/*
 * Fetches book detail and emits it on the menu channel, suspending until emit returns.
 */
package app.viewmodel.tasks

import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel

suspend fun StateFlowEmitter(viewModel: MainActivityViewModel) = viewModel.menuChannel.emit(
    viewModel.repository.fetchBookDetail()
)
