package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that collects [upstream] through a wrapping collector chosen by [index].
 */
class IndexedFlow<T>(
    val upstream: Flow<T>,
    val index: Int,
) : Flow<T> {
    /**
     * Each call collects upstream afresh, so a new wrapping collector is built per collection and
     * none is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each selector maps to a fixed collector variant; any other value numbers the items
        // (withIndex: ChapterFlowCollector type 5 counts them in an IntRef)
        when (index) {
            0 -> upstream.collect(DownstreamCollector(collector, 0))
            1 -> upstream.collect(DownstreamCollector(collector, 1))
            // The variant codes are not the selector itself: from here they skip 2 and 3, so
            // selector 2 maps to code 4.
            2 -> upstream.collect(DownstreamCollector(collector, 4))
            3 -> upstream.collect(DownstreamCollector(collector, 5))
            // Codes 6 and 7 are also skipped; selectors 4 through 12 map to codes 8 through 16.
            4 -> upstream.collect(DownstreamCollector(collector, 8))
            5 -> upstream.collect(DownstreamCollector(collector, 9))
            6 -> upstream.collect(DownstreamCollector(collector, 10))
            7 -> upstream.collect(DownstreamCollector(collector, 11))
            8 -> upstream.collect(DownstreamCollector(collector, 12))
            9 -> upstream.collect(DownstreamCollector(collector, 13))
            10 -> upstream.collect(DownstreamCollector(collector, 14))
            11 -> upstream.collect(DownstreamCollector(collector, 15))
            12 -> upstream.collect(DownstreamCollector(collector, 16))
            else -> upstream.collect(ChapterFlowCollector(collector, 5, kotlin.jvm.internal.Ref.IntRef()))
        }
    }
}
