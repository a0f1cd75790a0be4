/*
 * Turns each PageEventSource value into a PagedContent built from its event flow and its handler's
 * receiver, and emits that to downstream. The state given at construction picks the branch, and
 * only state 0 has one.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as h_2

/**
 * State 0 of the R8-merged collector StateMachineCollector, out of the build (build-excluded.txt):
 * androidx.paging's PageFetcher step that wraps a generation's page events and receivers into
 * PagingData through its internal constructor. The real paging library holds this code; the app
 * collects no flow in state 0 (IndexedFlow is built with indexes 2 to 5 only).
 */
internal class StateMachineCollectorLibraryKinds(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val state: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any state but 0 matches no branch, so the value is dropped and nothing is emitted.
        when (state) {
            0 -> {
                // Wraps the event flow and the handler's receiver into one PagedContent, so
                // downstream stages only ever see PagedContent.
                val update = value as PageEventSource
                downstream.emit(PagedContent(update.events.flow as h_2, update.handler.receiver))
            }
        }
    }
}
