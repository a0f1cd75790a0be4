/*
 * Combine step that pairs its two values in order, without suspending. The pager reads first as
 * the book id and second as the search text, so swapping the arguments changes the query.
 */
package flows

import kotlin.coroutines.Continuation

/** Combines a book id with a search text into the Pair the bookmark pager reads (kind: unused). */
class SearchFilterCoroutine(kind: Int, completion: Continuation<*>?) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(bookId: Any?, search: Any?, completion: Continuation<Any?>): Any? = Pair(bookId, search)
}
