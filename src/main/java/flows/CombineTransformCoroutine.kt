/*
 * Combine step that returns the query at once, without suspending, and ignores the refresh value
 * and both continuations.
 */
package flows

import kotlin.coroutines.Continuation

/** Combines the favourite list's query with its refresh flag: the query goes on, the flag only re-triggers. */
class CombineTransformCoroutine(completion: Continuation<*>?) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(query: Any?, refresh: Any?, completion: Continuation<Any?>): Any? = query
}
