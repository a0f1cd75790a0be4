package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * emit stores its own output in previous, so each later value is combined with the last result,
 * not the last raw input.
 */
class DistinctCollector(val previous: Ref.ObjectRef<Any?>, val areEquivalent: suspend (Any?, Any?) -> Any?, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val prevVal = previous.element
        val isInitialized = prevVal !== UninitializedMarker.value

        // The first value passes through; later values are combined with the previous result
        previous.element = if (isInitialized) {
            areEquivalent.invoke(prevVal, value)
        } else value

        downstream.emit(previous.element)
    }
}
