/*
 * Builds the pager's key Triple directly, without suspending, for every combined emission.
 */
package datatasks

import kotlin.coroutines.Continuation

/**
 * Combines a book's id, the search text, the colour filter and a section's refresh flag into the
 * Triple its highlight pager reads; the flag only re-triggers (kind 0, 1, 2: the section).
 */
class ContentsTransformCoroutine(kind: Int, completion: Continuation<*>?) : kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> {
    /**
     * Leaving refresh out means two emissions differing only in refresh give equal Triples.
     */
    override fun invoke(bookId: Any?, query: Any?, color: Any?, refresh: Any?, completion: Continuation<Any?>): Any? = Triple(bookId, query, color)
}
