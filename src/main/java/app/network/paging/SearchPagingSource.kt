/*
 * Pages book lists from BookService, with page numbers as keys starting at 1. A categoryId of 0
 * selects getSliderBooks, and any other value selects getCustomListData. Paging only moves
 * forward.
 */
package app.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService
import com.alrevik.ekitapyurdu.network.model.PaginationWrapper
import com.alrevik.ekitapyurdu.network.model.ResponseWrapper
import retrofit2.HttpException
import java.io.IOException

class SearchPagingSource constructor(
    private val api: BookService,
    private val kind: Int,
    private val categoryId: Int
) : PagingSource<Int, Any>() {

    override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, Any> {
        // The initial load has no key, so it starts at page 1.
        val page = loadParams.key ?: 1
        return if (categoryId == 0) {
            try {
                val responseWrapper = api.getSliderBooks(kind, page, loadParams.loadSize)
                // A missing result is turned into an IOException, which the catch below reports as
                // LoadResult.Error.
                val bookPage = responseWrapper.result as PaginationWrapper<Any>? ?: throw IOException()
                return if (!bookPage.hasNext) {
                    LoadResult.Page(bookPage.items, null, null)
                } else {
                    // Example: page 3 with hasNext set gives next key 4. No previous key is ever
                    // given.
                    LoadResult.Page(bookPage.items, null, page + 1)
                }
            } catch (e: IOException) {
                LoadResult.Error(e)
            } catch (e: HttpException) {
                LoadResult.Error(e)
            }
        } else {
            return try {
                val responseWrapper =
                    api.getCustomListData(kind, page, loadParams.loadSize)
                val bookPage = responseWrapper.result as PaginationWrapper<Any>? ?: throw IOException()
                return if (!bookPage.hasNext) {
                    LoadResult.Page(bookPage.items, null, null)
                } else {
                    LoadResult.Page(bookPage.items, null, page + 1)
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A refresh always restarts from page 1, whatever position the state holds.
        return 1
    }
}
