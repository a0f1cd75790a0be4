package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector IndexedFlow wraps its downstream in: StateMachineCollector in the given state (the
 * R8-merged map step; states 4, 5, 8 and 9 map bookmark and highlight pages to list items).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> DownstreamCollector(downstream: FlowCollector<T>, state: Int): FlowCollector<Any?> =
    StateMachineCollector(downstream as FlowCollector<Any?>, state)
