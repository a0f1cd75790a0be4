/*
 * Passes each pageFlow item to a type-0 ReaderStateCollector and suspends until the channel
 * closes.
 */
package app.bridge

import com.alrevik.ekitapyurdu.ReaderActivity
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun collectLoadingState(activity: ReaderActivity) {
    activity.viewModel.pageFlow.receiveAsFlow().collect(ReaderStateCollector(activity, 0))
}
