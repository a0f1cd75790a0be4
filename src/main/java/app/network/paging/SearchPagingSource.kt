package app.network.paging

import app.flow.LoadParams
import app.flow.LoadResult
import app.flow.LoadResultError
import app.flow.LoadResultPage
import app.flow.PagingSource
import app.flow.RefreshParams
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
        // A missing key means the first load, which starts at page 1.
        val page = loadParams.key ?: 1
        // Category id 0 selects the slider endpoint; any other value selects the custom list
        // endpoint, though the id itself is never sent.
        return if (categoryId == 0) {
            try {
                val responseWrapper: ResponseWrapper = api.getSliderBooks(kind, page, pageSize = loadParams.loadSize)
                // A null result is turned into an IOException so it becomes an error page like any
                // network failure.
                val bookPage = responseWrapper.result as PaginationWrapper? ?: throw IOException()
                // A null next key ends paging; otherwise the next page is page plus one, so page 3
                // leads to 4.
                return if (!bookPage.hasNext) {
                    LoadResultPage(bookPage.items, null)
                } else {
                    LoadResultPage(bookPage.items, page + 1)
                }
            } catch (e: IOException) {
                LoadResultError(e)
            } catch (e: HttpException) {
                LoadResultError(e)
            }
        } else {
            return try {
                val responseWrapper: ResponseWrapper =
                    api.getCustomListData(kind, page, pageSize = loadParams.loadSize)
                val bookPage = responseWrapper.result as PaginationWrapper? ?: throw IOException()
                return if (!bookPage.hasNext) {
                    LoadResultPage(bookPage.items, null)
                } else {
                    LoadResultPage(bookPage.items, page + 1)
                }
            } catch (e: Throwable) {
                LoadResultError(e)
            }
        }
    }

    override fun getRefreshKey(state: RefreshParams<Int>): Int? {
        // Refresh always restarts from page 1 and ignores the current position.
        return 1
    }
}
