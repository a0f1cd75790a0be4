package app.repository

import app.flow.PagingSource
import app.network.books.BookQueryPagingSource

/**
 * Builds a fresh paging source on each call, so a pager can rebuild it after invalidation.
 */
class QueryProvider(
    private val repository: BookRemoteDataSource,
    private val page: Int,
    private val query: String,
    private val kind: Int
) : () -> PagingSource {
    fun insertItemReturnId(): PagingSource {
        return when (kind) {
            // Kinds 0 and 1 cast to BookSyncRepository, so any other repository type throws here.
            0 -> (repository as BookSyncRepository).dao3.observeBookmarksByBook(page, query)
            1 -> BookQueryPagingSource(page, (repository as BookSyncRepository).api3, query)
            else -> BookQueryPagingSource(page, (repository as BookRepository).api2, query)
        }
    }

    override fun invoke(): PagingSource = insertItemReturnId()
}
