/*
 * Creates a new BookPagingSource on each invoke, passing the repository's api and name, with a
 * first argument of 0 when index is 0 and 1 for any other index.
 */
package app.repository

import app.paging.BookPagingSource
import kotlin.jvm.internal.Lambda

class RequestFactory(
    val source: BookRepository,
    val name: String,
    val index: Int
) : Lambda<BookPagingSource>(0), () -> BookPagingSource {

    fun createRequest(): BookPagingSource {
        return when (index) {
            0 -> BookPagingSource(0, source.api, name)

            else -> BookPagingSource(1, source.api, name)
        }
    }

    override fun invoke(): BookPagingSource {
        return createRequest()
    }
}
