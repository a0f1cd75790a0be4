/*
 * Pages forward from page 1: a null key loads page 1, nextKey is page + 1 while hasNext holds,
 * prevKey is always null, and a refresh always starts again at page 1.
 */
package app.network.books

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService

/** A book's bookmarks, paged from the server (bookmark/getbookmarkspaging), filtered by the search text. */
class BookQueryPagingSource(
    private val bookId: Int,
    private val api: BookService,
    private val query: String
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return try {
            // A null result and any thrown error both end as LoadResult.Error.
            val data = api.getBookmarksPaging(bookId, page, params.loadSize, query, 0).result ?: throw java.io.IOException()
            LoadResult.Page(data.items, null, if (data.hasNext) page + 1 else null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
