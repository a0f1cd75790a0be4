/*
 * Loads one page per call, keyed by a 1-based page number that starts at 1 and rises by one while
 * hasNext is true; prevKey is always null, and a refresh restarts at page 1.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService

/**
 * Books paged from the server by a text: mode 0 the books that hold notes or highlights, matching
 * the query (book/getbooksincludecontent); mode 1 the books of the favourite list with that id
 * (book/getbooksbylist).
 */
class BookPagingSource(
    private val mode: Int,
    private val api: BookService,
    private val name: String
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return try {
            // Mode 0 passes params.loadSize and any other mode passes 0 in that place; a null
            // result from either request throws into the catch, which gives LoadResult.Error.
            val data = when (mode) {
                0 -> api.getBooksIncludeContent(name, page, params.loadSize).result
                else -> api.getBooksByList(name, page, 0).result
            } ?: throw java.io.IOException()
            LoadResult.Page(data.items as List<Any>, null, if (data.hasNext) page + 1 else null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
