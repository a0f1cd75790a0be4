/*
 * Suspends until the collector has handled the single given value.
 */
package app.flow.operators

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flowEmitLambda(collector: FlowCollector<Any?>, value: Any?) {
    collector.emit(value)
}
