/*
 * Turns each BookService call into a SuccessResult or ErrorResult so callers never receive a
 * thrown exception from the network layer. Nearly every method follows one path: call the service,
 * check the response with isValidResponse, unwrap result with !! on success, otherwise pass on
 * errorMessage, and map any Throwable to ErrorResult with its message. Methods that take a
 * RecyclerItemWrapper cast its item to the expected response type and change that same object. For
 * bookmarks and highlights they also mirror the change into the local Dao, but only after the
 * server accepted it. getListBooks reads the list id stored by an earlier setListId call.
 */
package app.repository

import android.content.Context
import com.android.billingclient.api.Purchase
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse
import com.alrevik.ekitapyurdu.network.model.BookFavoriteRequest
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse
import com.alrevik.ekitapyurdu.network.model.HighlightResponse
import com.alrevik.ekitapyurdu.network.model.PurchaseRequest
import com.alrevik.ekitapyurdu.network.model.UpdateKyOrderStatusRequest
import com.alrevik.ekitapyurdu.network.model.toHighlightRequest
import com.alrevik.ekitapyurdu.network.model.toPurchaseRequests
import app.contents.RecyclerItemWrapper
import app.remote.BookService
import app.remote.ErrorResult
import app.remote.SuccessResult
import java.io.IOException
import retrofit2.HttpException

/**
 * api and dao are plain constructor parameters handed to BookRemoteDataSource, and member
 * functions cannot see plain constructor parameters, so every use of api and dao below goes
 * through members that superclass exposes.
 */
class BookRepository(
    api: BookService,
    dao: Dao,
    val context: Context
) : BookRemoteDataSource(api, dao) {

    suspend fun getStores() =
        try {
            val response = api.getStores()
            if(isValidResponse(response))
                // If isValidResponse passes but result is null, the !! throws a
                // NullPointerException, which the catch below turns into an ErrorResult with that
                // exception's message; the same holds for every !! in this class.
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun loadPage(page: Int) =
        try {
            // The first argument is always 1 and only page varies; only the items of the result
            // are passed on, so any other fields of the page response are dropped.
            val response = api.getKyOrderBooks(1, page)
            if (isValidResponse(response)) {
                SuccessResult(response.result!!.items)
            } else {
                ErrorResult(response.errorMessage)
            }
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getPopularSearches() =
        try {
            val response = api.searchPopular()
            if (isValidResponse(response))
                // Each returned entry is reduced to its keyword, so success carries a list of
                // keywords, not the full entries.
                SuccessResult(response.result!!.map{ it.keyword })
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun searchBooks(prompt: String) =
        try {
            val response = api.searchBooks(prompt)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun submitPurchases(purchases: List<Purchase>) =
        try {
            // All purchases are converted together and sent in one call, so one failure reports
            // the whole batch as an ErrorResult.
            val requests = purchases.toPurchaseRequests()
            val response = api.restorePurchases(requests)
            if(isValidResponse(response))
                // On success the payload is the server's message text, or an empty string when it
                // sent none, not a result object.
                SuccessResult(response.errorMessage ?: "")
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getBookDetail(id: String) =
        try {
            val response = api.sendContact(id)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getCategories() =
        try {
            val response = api.getStatistics()
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getBookById(id: Int) =
        try {
            val response = api.getStatisticsTimeChart(id)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun addFavorite(request: BookFavoriteRequest) =
        try {
            // The request is sent exactly as the caller built it.
            val response = api.updateBookFavoriteList(request)
            if(isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: IOException) {
            // IOException and HttpException are caught before Throwable and both yield an empty
            // message plus R.string.check_network, so the screen can show its own network text;
            // these clauses must stay above the Throwable clause, which would otherwise catch them
            // first.
            ErrorResult("", R.string.check_network)
        } catch (e: HttpException) {
            ErrorResult("", R.string.check_network)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun toggleFavorite(bookId: Int, favorite: Boolean) =
        try {
            val response = api.updateBookFavoriteStatus(bookId, favorite)
            if(isValidResponse(response))
                // Success needs both a valid response and a result of true; a valid response
                // carrying false becomes an ErrorResult with the server's message, so callers only
                // ever get SuccessResult(true).
                if(response.result!!)
                    SuccessResult(response.result!!)
                else
                    ErrorResult(response.errorMessage)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun setItemEnabled(recordId: Int, enabled: Boolean) =
        try {
            // The record id and flag are passed unchanged; nothing is written locally.
            val response = api.updateBookFinishStatus(recordId, enabled)
            if(isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun updateFlag(bookId: Int, enabled: Boolean) =
        try {
            val response = api.updateBookOpenStatus(bookId, enabled)
            if(isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun syncFavoriteList(data: RecyclerItemWrapper<*>) =
        try {
            // The item must be a BookFavoriteListResponse; any other type throws
            // ClassCastException, which ends in the Throwable branch rather than the network
            // branches. The list id and its newName are sent.
            val response = api.updateFavoriteLists((data.item as BookFavoriteListResponse).id, (data.item as BookFavoriteListResponse).newName)
            if(isValidResponse(response)) {
                (data.item as BookFavoriteListResponse).name = response.result!!.name
                // name was just overwritten with the server's returned name, so the same wrapper,
                // and any list holding that item, now shows what the server stored; position is
                // unchanged.
                SuccessResult(data)
            } else
                ErrorResult(response.errorMessage)
        } catch (e: IOException) {
            ErrorResult("", R.string.check_network)
        } catch (e: HttpException) {
            ErrorResult("", R.string.check_network)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun saveBookmark(data: RecyclerItemWrapper<*>) =
        try {
            val response = api.deleteBookmark((data.item as BookmarkResponse).id)
            if(isValidResponse(response)) {
                // The local row is removed only after the server call succeeded, so a failed
                // request leaves the Dao untouched.
                dao.deleteBookmarkByServerId((data.item as BookmarkResponse).id)
                (data.item as BookmarkResponse).markAsDeleted()
                // A new wrapper carries the server's result but keeps the original position so the
                // caller can update that row.
                SuccessResult(RecyclerItemWrapper(response.result!!, data.position))
            } else ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun updateFavoriteFlag(data: RecyclerItemWrapper<*>) =
        try {
            val response = api.deleteFavoriteList((data.item as BookFavoriteListResponse).id)
            if(isValidResponse(response)) {
                (data.item as BookFavoriteListResponse).setDeleted(response.result!!)
                // The item has just been passed the server's result through setDeleted, and the
                // same wrapper is returned rather than a new one.
                SuccessResult(data)
            } else
                ErrorResult(response.errorMessage)
        } catch (e: IOException) {
            ErrorResult("", R.string.check_network)
        } catch (e: HttpException) {
            ErrorResult("", R.string.check_network)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun saveHighlight(data: RecyclerItemWrapper<*>) =
        try {
            // toHighlightRequest builds the body from the item's current fields, so edits made to
            // the item before this call are what get sent.
            val response = api.updateHighlight((data.item as HighlightResponse).toHighlightRequest())
            if(isValidResponse(response)) {
                // After the server accepts, the local highlight found by bookId and server id gets
                // the item's color, text, note and isNote, keeping the Dao in step with what was
                // sent.
                dao.updateSyncedHighlight((data.item as HighlightResponse).bookId, (data.item as HighlightResponse).id, (data.item as HighlightResponse).color, (data.item as HighlightResponse).text, (data.item as HighlightResponse).note, (data.item as HighlightResponse).isNote)
                // As in saveBookmark, the server result is wrapped with the original position.
                SuccessResult(RecyclerItemWrapper(response.result!!, data.position))
            } else ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun removeHighlight(data: RecyclerItemWrapper<*>) =
        try {
            val response = api.deleteHighlightFromBody((data.item as HighlightResponse).toHighlightRequest())
            if(isValidResponse(response)) {
                // Local deletion by server id happens only after a valid response, and
                // markAsDeleted then flags the in-memory item for the list.
                dao.deleteHighlightByServerId((data.item as HighlightResponse).id)
                (data.item as HighlightResponse).markAsDeleted()
                SuccessResult(RecyclerItemWrapper(response.result!!, data.position))
            } else ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun updateOrderStatus(orderId: String, status: Boolean) =
        try {
            // orderId and status are packed into one UpdateKyOrderStatusRequest body.
            val response = api.updateKyOrderBookStatus(UpdateKyOrderStatusRequest(orderId, status))
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun verifyPurchase(purchase: Purchase) =
        try {
            // Only the first SKU is sent; a purchase with no SKUs throws
            // IndexOutOfBoundsException, which becomes an ErrorResult below. A null orderId is
            // sent as an empty string, while token and developerPayload pass as they are.
            val response = api.subscribe(PurchaseRequest(purchase.skus[0],
                purchase.orderId ?: "",
                purchase.purchaseToken,
                purchase.developerPayload))
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getUserByName(name: String) =
        try {
            // Same network-error mapping as addFavorite, so offline failures return
            // R.string.check_network instead of the exception text.
            val response = api.createFavoriteList(name)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: IOException) {
            ErrorResult("", R.string.check_network)
        } catch (e: HttpException) {
            ErrorResult("", R.string.check_network)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun fetchProfile(address: String) =
        try {
            val response = api.createKyOrderBook(address)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun fetchUserData() =
        try {
            val response = api.getBookFavoriteLists()
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: IOException) {
            // Network failures here also map to R.string.check_network, unlike the plain catch-all
            // fetches around it.
            ErrorResult("", R.string.check_network)
        } catch (e: HttpException) {
            ErrorResult("", R.string.check_network)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getPaymentMethods() =
        try {
            val response = api.getCustomLists()
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getBookRange(index: Int, length: Int) =
        try {
            // index and length are forwarded in that order without checks, so range validation is
            // left to the server.
            val response = api.getBookRelatedInfo(index, length)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getOrderById(id: Int) =
        try {
            val response = api.getBookRate(id)
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getCartItems() =
        try {
            val response = api.getCategories()
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun fetchFavoritesList() =
        try {
            val response = api.getPopularBooks()
            if (isValidResponse(response))
                SuccessResult(response.result!!)
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun getBookmarks(id: String) =
        try {
            // id is passed as a String unchanged; the result is returned whole.
            val response = api.getBook(id)
            if(isValidResponse(response))
                SuccessResult(response.result!!)
            else ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    suspend fun markFavorites(favotites: List<FavoriteResponse?>) =
        try {
            // The server's lists are fetched first; the given favourites are only used for
            // comparison, never sent.
            val favoriteLists = api.getFavoriteLists()
            if (isValidResponse(favoriteLists)) {
                // Flag each returned list that appears in the given list
                favoriteLists.result!!.forEach {
                    // contains compares with equals, so a list counts only if favotites holds an
                    // equal object; null entries never match a list, and every list is reassigned,
                    // so earlier true flags become false when absent.
                    it.selected = favotites.contains(it)
                }
                // The same list instance whose flags were just set is returned.
                SuccessResult(favoriteLists.result)
            } else
                ErrorResult(favoriteLists.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    /** The favourite list whose books getListBooks reads (the favourite-books screen sets it). */
    private var listId = ""

    /**
     * Must run before getListBooks; the id lives on this repository instance, so every caller
     * sharing it reads the last id set.
     */
    fun setListId(id: String) {
        listId = id
    }

    /** The first page of the favourite list's books (book/getbooksbylist), as (page count, books). */
    suspend fun getListBooks() =
        try {
            // Every call sends the same 1 and 0, so repeated calls with the same listId request
            // the same data.
            val response = api.getBooksByList(listId, 1, 0)
            if (isValidResponse(response))
                // Both members of the pair come from the one response result, so page count and
                // items always describe the same reply.
                SuccessResult(Pair(response.result!!.pages, response.result!!.items))
            else
                ErrorResult(response.errorMessage)
        } catch (e: Throwable) {
            ErrorResult(e.message)
        }

    /** The last-read local book (books come newest lastReadDate first), or null. */
    suspend fun fetchHeroes() = dao.getAllBook().firstOrNull()

    init {
        // Runs once per instance, after the BookRemoteDataSource constructor and after listId is
        // initialised, so dao is already available here.
        dao.getBookPagingSource()
    }
}
