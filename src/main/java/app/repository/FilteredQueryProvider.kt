/*
 * Picks the paging source for each Pager generation. Kind 0 reads local data from dao3, and any
 * other kind pages the network api3 through BookListPagingSource. Within kind 0, page 1 or 2
 * selects highlights with a true or false flag, and any other page selects the default query.
 */
package app.repository

import androidx.paging.PagingSource
import app.network.books.BookListPagingSource

class FilteredQueryProvider(
    private val kind: Int,
    private val repository: BookSyncRepository,
    private val page: Int,
    private val limit: Int,
    private val query: String,
    private val offset: Int
) : () -> PagingSource<Int, Any> {
    fun insertItemReturnId(): PagingSource<Int, *> {
        return when (kind) {
            // For kind 0, page selects which local query is used
            0 -> when (page) {
                1 -> repository.dao3.observeHighlightsByBook(limit, offset, query, true)
                2 -> repository.dao3.observeHighlightsByBook(limit, offset, query, false)
                else -> repository.dao3.defaultPagingSource(query, limit, offset)
            }

            else -> BookListPagingSource(repository.api3, page, limit, query, offset)
        }
    }

    /**
     * The unchecked cast drops the star projection so this class matches Pager's factory type, and
     * element types are not verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, Any> = insertItemReturnId() as PagingSource<Int, Any>
}
