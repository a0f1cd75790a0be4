/*
 * Builds a BookListPagingSource over repository.api on each Pager request, turning kind into the
 * source's third argument.
 */
package app.repository

import androidx.paging.PagingSource
import app.network.books.BookListPagingSource

class ListQueryProvider(private val repository: BookRepository, private val page: Int, private val query: String, private val limit: Int, private val kind: Int) :
    () -> PagingSource<Int, Any> {
    /**
     * Kind 0 passes 2, kind 1 passes 0 and any other kind passes 1, with limit placed last.
     */
    fun insertItemReturnId(): PagingSource<Int, Any> = when (kind) {
        0 -> BookListPagingSource(repository.api, page, 2, query, limit)
        1 -> BookListPagingSource(repository.api, page, 0, query, limit)
        else -> BookListPagingSource(repository.api, page, 1, query, limit)
    }

    override fun invoke(): PagingSource<Int, Any> = insertItemReturnId()
}
