/*
 * Pairs the newest id with the sort order for each combined emission, returning at once without
 * suspending.
 */
package datatasks

import kotlin.coroutines.Continuation

/** Combines an author, category or publisher id (kind 0, 1, 2) with the sort order into a Pair. */
class BookFilterCoroutine(kind: Int, completion: Continuation<*>?) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(id: Any?, order: Any?, completion: Continuation<Any?>): Any? = Pair(id, order)
}
