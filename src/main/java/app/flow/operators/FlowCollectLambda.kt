/*
 * Hands collection to the operator, passing the collector it emits into.
 */
package app.flow.operators

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flowCollectLambda(operator: BookStateCollector, value: FlowCollector<Any?>) {
    operator.flowCollect(value)
}
