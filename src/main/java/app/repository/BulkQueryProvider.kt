package app.repository

import androidx.paging.PagingSource
import app.network.paging.SearchPagingSource

/**
 * Each invocation returns a new paging source over api using the given limit.
 */
class BulkQueryProvider(private val repository: BookRepository, private val limit: Int, private val kind: Int) :
    () -> PagingSource<Int, Any> {
    // Any kind other than 0 maps to mode 1
    fun insertItemReturnId(): PagingSource<Int, Any> = when (kind) {
        // Only kind 0 selects search mode 0.
        0 -> SearchPagingSource(repository.api, limit, 0)
        else -> SearchPagingSource(repository.api, limit, 1)
    }

    override fun invoke(): PagingSource<Int, Any> = insertItemReturnId()
}
