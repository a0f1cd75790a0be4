/*
 * Builds a running combination of a flow's values. invoke seeds a Ref with
 * UninitializedMarker.value, and DistinctCollector emits the first value unchanged and each later
 * one as equality(previous result, value). With addition, 1, 2, 3 gives 1, 3, 6.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctCollectLambda(val flow: Flow<Any?>, val equality: suspend (Any?, Any?) -> Any?) {
    suspend fun invoke(downstream: FlowCollector<Any?>) {
        // sentinel marking that no value has been seen yet
        val previousValues = Ref.ObjectRef<Any?>()
        val UNSET = UninitializedMarker.value
        previousValues.element = UNSET

        // Each invoke creates a new Ref, so separate collections never share a running result.
        flow.collect(DistinctCollector(previousValues, equality, downstream))
    }
}
