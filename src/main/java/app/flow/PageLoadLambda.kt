package app.flow

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend block that collects the flow [state] provides for [processor] and
 * handles the latest value with a [PageLoadAction].
 */
class PageLoadLambda(
    val processor: PageLoadProcessor,
    val state: PageState,
) {
    suspend fun run() {
        val pageQueue = state.pageQueue.flowFor(processor)
        // collectLatest cancels the running action whenever a newer value arrives, so only the
        // latest completes.
        StateFlowSlice(pageQueue, 0, state).collectLatest(PageLoadAction(state))
    }
}
