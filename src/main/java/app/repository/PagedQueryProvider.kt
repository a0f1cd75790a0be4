package app.repository

import androidx.paging.PagingSource
import paging.ProductPageSource

/**
 * Builds a product page source over api for page and limit on each call.
 */
class PagedQueryProvider(private val repository: BookRepository, private val page: Int, private val limit: Int, private val kind: Int) :
    () -> PagingSource<Int, Any> {
    // Any kind above 1 maps to mode 2
    fun insertItemReturnId(): PagingSource<Int, Any> = when (kind) {
        // Kinds 0 and 1 keep their own modes.
        0 -> ProductPageSource(repository.api, page, limit, 0)
        1 -> ProductPageSource(repository.api, page, limit, 1)
        else -> ProductPageSource(repository.api, page, limit, 2)
    }

    override fun invoke(): PagingSource<Int, Any> = insertItemReturnId()
}
