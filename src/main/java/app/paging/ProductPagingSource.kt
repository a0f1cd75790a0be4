/*
 * Loads pages of order books from BookService for the Paging library, starting at page 1. Any
 * failure, including a missing or mistyped body, becomes an error result instead of throwing.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService
import com.alrevik.ekitapyurdu.network.model.PaginationWrapper
import java.io.IOException

class ProductPagingSource(
    private val api: BookService
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: FIRST_PAGE

        return try {
            val res = api.getOrderBooks(page, params.loadSize)
            val body = res.result as PaginationWrapper? ?: throw IOException()
            val items = body.items

            // A page with hasNext false gets a null next key, which ends appending; page 3 with
            // more data gives key 4.
            val nextPage = if (!body.hasNext) null else page + 1
            LoadResult.Page(items, null, nextPage)
        } catch (ex: Throwable) {
            LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return FIRST_PAGE
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
