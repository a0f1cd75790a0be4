package app.repository

import app.flow.PagingSource
import app.network.paging.SearchPagingSource

/**
 * Each invocation returns a new paging source over api2 using the given limit.
 */
class BulkQueryProvider(private val repository: BookRepository, private val limit: Int, private val kind: Int) :
    () -> PagingSource {
    // Any kind other than 0 maps to mode 1
    fun insertItemReturnId(): PagingSource = when (kind) {
        // Only kind 0 selects search mode 0.
        0 -> SearchPagingSource(repository.api2, limit, 0)
        else -> SearchPagingSource(repository.api2, limit, 1)
    }

    override fun invoke(): PagingSource = insertItemReturnId()
}
