/*
 * Applies the owner's transform to one key, emitting into the collector.
 */
package app.flow.operators

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flowTransformLambda(owner: FlowMerger, collector: FlowCollector<Any?>, key: Any?) {
    owner.transform.invoke(collector, key)
}
