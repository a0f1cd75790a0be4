/*
 * Each load fetches one server page, keyed by its 1-based number. A null key means page 1, nextKey
 * is page + 1 while hasNext is true, and prevKey is always null, so paging only runs forward; for
 * example, key 3 with hasNext gives nextKey 4.
 */
package app.network.books

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService

/**
 * A book's highlights, paged from the server: mode 0 all of them, 1 those with a note, 2 those
 * without; filtered by the search text and the colour (999: all colours).
 */
class BookListPagingSource(
    private val api: BookService,
    private val bookId: Int,
    private val mode: Int,
    private val query: String,
    private val color: Int
) : PagingSource<Int, Any>() {

    /**
     * Every refresh starts over from page 1, not from the current position.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return try {
            // Any mode other than 0 or 1 takes the without-note request.
            val response = when (mode) {
                0 -> api.getHighlightsPaging(bookId, page, params.loadSize, query, color, 0)
                1 -> api.getHighlightsWithNote(bookId, page, params.loadSize, query, color, 0)
                else -> api.getHighlightsWithoutNote(bookId, page, params.loadSize, query, color, 0)
            }
            // A null result throws here, so the catch turns it, like any other failure, into
            // LoadResult.Error.
            val data = response.result ?: throw java.io.IOException()
            LoadResult.Page(data.items, null, if (data.hasNext) page + 1 else null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
