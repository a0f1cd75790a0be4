package app.repository

import app.flow.PagingSource
import app.network.books.BookListPagingSource

/**
 * Kind 0 reads the local DAO and any other kind reads the remote API.
 */
class FilteredQueryProvider(
    private val kind: Int,
    private val repository: BookSyncRepository,
    private val page: Int,
    private val limit: Int,
    private val query: String,
    private val offset: Int
) : () -> PagingSource {
    fun insertItemReturnId(): PagingSource {
        return when (kind) {
            // For kind 0, page selects which local query is used
            0 -> when (page) {
                // Page 1 orders with true and page 2 with false; every other page uses the default
                // query.
                1 -> repository.dao3.observeHighlightsByBook(limit, offset, query, true)
                2 -> repository.dao3.observeHighlightsByBook(limit, offset, query, false)
                else -> repository.dao3.defaultPagingSource(query, limit, offset)
            }

            else -> BookListPagingSource(repository.api3, page, limit, query, offset)
        }
    }

    override fun invoke(): PagingSource = insertItemReturnId()
}
