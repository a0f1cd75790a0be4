/*
 * Loads one of several remote book lists page by page for the Paging library, turning each
 * response into a page whose next key comes from hasNext.
 */
package data.paging

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.BookService
import com.alrevik.ekitapyurdu.data.dao.Dao
import java.io.IOException

class OrdersPagingSource(
    private val api: BookService,
    private val endpoint: Int,
    private val dao: Dao,
    appContext: Context
) : PagingSource<Int, Any>() {

    /**
     * Refresh always restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageNumber = params.key ?: 1

        return try {
            // endpoint picks the list to page through; 0 and unknown values use the default list
            val response = when (endpoint) {
                2 -> api.getFavoriteBooks(pageNumber, params.loadSize)
                3 -> api.getFinishedBooks(pageNumber, params.loadSize)
                else -> api.getOpenedBooks(pageNumber, params.loadSize)
            }

            // A null result becomes an IOException, which is returned below as a load error.
            val data = response.result ?: throw IOException()

            // Paging only moves forward: page 3 with hasNext true gives next key 4, and false ends
            // paging.
            LoadResult.Page(data.items, null,
                if (data.hasNext.not()) null else pageNumber + 1)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }

    }


}
