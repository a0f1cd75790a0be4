/*
 * Collects the flow at the index into a shared send channel. Whichever call finishes last,
 * normally or by exception, closes the channel.
 */
package app.flow.operators

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

internal suspend fun flowMergeAllLambda(flows: Array<Flow<Any?>>, index: Int, remaining: AtomicInteger, collector: SendChannel<Any?>) {
    try {
        flows[index].collect(FlowMergeCollector(index, 2, collector))
    } finally {
        if (remaining.decrementAndGet() == 0) {
            collector.close()
        }
    }
}
