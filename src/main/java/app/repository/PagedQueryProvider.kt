package app.repository

import app.flow.PagingSource
import paging.ProductPageSource

/**
 * Builds a product page source over api2 for page and limit on each call.
 */
class PagedQueryProvider(private val repository: BookRepository, private val page: Int, private val limit: Int, private val kind: Int) :
    () -> PagingSource {
    // Any kind above 1 maps to mode 2
    fun insertItemReturnId(): PagingSource = when (kind) {
        // Kinds 0 and 1 keep their own modes.
        0 -> ProductPageSource(repository.api2, page, limit, 0)
        1 -> ProductPageSource(repository.api2, page, limit, 1)
        else -> ProductPageSource(repository.api2, page, limit, 2)
    }

    override fun invoke(): PagingSource = insertItemReturnId()
}
