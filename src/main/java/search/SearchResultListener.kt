/*
 * The reader's callback for marking the open book finished.
 */
package search

/** The reader activity as the search sheet and the finish dialog see it. */
interface SearchResultListener {
    fun markBookFinished(skip: Boolean)
}
