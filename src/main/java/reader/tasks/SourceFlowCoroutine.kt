/*
 * Wraps any item as a list row at position 0 with mask 6, returning at once.
 */
package reader.tasks

import app.contents.RecyclerItemWrapper
import kotlin.coroutines.Continuation

/**
 * The third of the reader's page-item mappers (StateMachineCollector state 15), beside
 * SeedItemsFlowCoroutine and ItemsFlowCoroutine: it wraps each paged item as a list row at
 * position 0 with defaults mask 6, as those two do (guess: its class is not in the tree). It is a
 * compiled suspend lambda (item, continuation) that never suspends.
 */
class SourceFlowCoroutine(completion: Continuation<*>?) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * The continuation is ignored and the row is returned directly, never the suspended marker.
     */
    override fun invoke(item: Any?, continuation: Continuation<Any?>): Any? = RecyclerItemWrapper(item, 0, 6)
}
