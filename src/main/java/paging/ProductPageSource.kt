/*
 * Loads pages of items from BookService for the Paging library. The value of type picks the
 * endpoint, and each call passes id, the page number, the load size and currentPage. Pages only
 * link forward, and a refresh always restarts at page 1.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import app.remote.BookService
import retrofit2.HttpException

class ProductPageSource(
    private val api: BookService,
    private val id: Int,
    private val currentPage: Int,
    private val type: Int
) : PagingSource<Int, Any>() {
    /**
     * A refresh ignores the anchor position and always reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // The first load has no key, so it asks for page 1.
            val page = params.key ?: 1

            val response = when (type) {
                0 -> api.getBooks(id, page, params.loadSize, currentPage)
                1 -> api.getBooksByCategory(id, page, params.loadSize, currentPage)
                else -> api.getPublisherBooks(id, page, params.loadSize, currentPage)
            }

            // A null result is turned into an IOException so that the catch block handles it as a
            // failed load.
            val product = response.result ?: throw IOException()

            LoadResult.Page(
                data = product.items,
                prevKey = null,
                nextKey = if (!product.hasNext) null else page + 1
            )
        } catch (e: Throwable) {
            // Type 1 turns only network and HTTP failures into error results; anything else is rethrown
            if (type != 1 || e is IOException || e is HttpException) {
                LoadResult.Error(e)
            } else {
                throw e
            }
        }
    }
}
