/*
 * Supplies paging sources for bookmarks or queries. Kind 0 reads dao3 bookmarks, and kinds 1 and
 * above page an api through BookQueryPagingSource.
 */
package app.repository

import androidx.paging.PagingSource
import app.network.books.BookQueryPagingSource

class QueryProvider(
    private val repository: Any,
    private val page: Int,
    private val query: String,
    private val kind: Int
) : () -> PagingSource<Int, Any> {
    fun insertItemReturnId(): PagingSource<Int, Any> {
        // The repository is cast by kind, to BookSyncRepository for 0 and 1 and to BookRepository
        // otherwise, so a repository of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> (repository as BookSyncRepository).dao3.observeBookmarksByBook(page, query) as PagingSource<Int, Any>
            1 -> BookQueryPagingSource(page, (repository as BookSyncRepository).api, query)
            else -> BookQueryPagingSource(page, (repository as BookRepository).api, query)
        }
    }

    override fun invoke(): PagingSource<Int, Any> = insertItemReturnId()
}
