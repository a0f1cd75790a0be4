package app.repository

import android.content.Context
import app.reader.PageInformation
import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.alrevik.ekitapyurdu.network.model.HighlightRequest
import app.remote.BookService
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.data.model.Bookmark
import com.alrevik.ekitapyurdu.network.model.BookmarkRequest
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse
import com.alrevik.ekitapyurdu.data.model.Time
import com.alrevik.ekitapyurdu.data.model.TimeUpdate
import com.alrevik.ekitapyurdu.network.model.BookTimeRequest
import com.alrevik.ekitapyurdu.network.model.BookWithAllDataResponse
import com.alrevik.ekitapyurdu.network.model.GetSyncRequest
import com.alrevik.ekitapyurdu.network.model.GetSyncResponse
import com.alrevik.ekitapyurdu.network.model.ResponseWrapper
import com.alrevik.ekitapyurdu.network.model.SyncRequest
import com.alrevik.ekitapyurdu.network.model.SyncResponse
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.SuccessResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The reader's repository: bookmarks, highlights, paging and reading data of one book, kept in the
 * local database and synced later ("I" new, "D" deleted), or, for a temporary (online) read, sent
 * to the server at once. Only the members the reader calls so far are here.
 */
class BookSyncRepository(@JvmField val api: BookService, @JvmField val dao: Dao, @JvmField val context: Context) {

    /** The same Dao under the name the reader's tasks use. */
    @JvmField
    val dao3: Dao = dao

    /** The same service under the name the paged highlight queries use (FilteredQueryProvider). */
    @JvmField
    val api3: BookService = api

    /** Bookmarks of a temporary read, held in memory (nothing is stored locally then). */
    @JvmField
    val pendingBookmarks = ArrayList<BookmarkResponse>()

    /** Bookmarks the current page; returns the new bookmark's id (server id for a temporary read). */
    suspend fun addBookmark(pageInfo: PageInformation, bookServerId: Int, temporary: Boolean): Long {
        // Creation times are stored as text in this pattern. Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        val created = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(Date())
        if (temporary) {
            val request = BookmarkRequest(bookServerId, pageInfo.chapterIndex, pageInfo.pagePositionInChapter,
                pageInfo.chapterTitle, "", pageInfo.pagePositionInBook, 0, created)
            // A missing server result returns -1 and leaves pendingBookmarks unchanged.
            val response = api.createBookmark(request).result as BookmarkResponse? ?: return -1L
            pendingBookmarks.add(response)
            return response.id.toLong()
        }
        // The local id is the current time in milliseconds, and removeBookmark later finds the row
        // by this value through getBookmarkByTime.
        val id = System.currentTimeMillis()
        dao.insertBookmark(Bookmark(pageInfo.bookId.toLong(), pageInfo.chapterIndex, pageInfo.pagePositionInChapter,
            pageInfo.pagePositionInBook, pageInfo.chapterTitle, "", created, 0, bookServerId, "I", id))
        return id
    }

    /**
     * Removes the bookmark with this id and returns -1 (no bookmark on the page). A bookmark the
     * server has not seen yet is deleted; a synced one is marked "D" for the next sync.
     */
    suspend fun removeBookmark(id: Long, temporary: Boolean): Long {
        if (temporary) {
            api.deleteBookmark(id.toInt())
            pendingBookmarks.removeAll { it.id.toLong() == id }
            return -1L
        }
        // An unknown id still returns -1, so the page shows no bookmark either way.
        val bookmark = dao.getBookmarkByTime(id) ?: return -1L
        dao.updateBookmarkDeleted(id, bookmark.syncStatus != "I")
        return -1L
    }

    /** Server bookmarks of a chapter of a temporary read, kept in pendingBookmarks for the page lookup. */
    suspend fun refreshBookmarks(bookServerId: Int, chapterIndex: Int) {
        // A null result keeps the previous list. Otherwise this chapter's list replaces it
        // entirely, dropping bookmarks kept for other chapters.
        val list = api.getBookmarksByChapterIndex(bookServerId, chapterIndex).result ?: return
        pendingBookmarks.clear()
        pendingBookmarks.addAll(list)
    }

    /**
     * The highlight row of a reader highlight; TrackInfo carries it in the fields
     * HighlightResponseKt.toEntity fills (width server id, id book id, height chapter, …).
     */
    private fun TrackInfo.toHighlight(bookServerId: Int, syncStatus: String): Highlight =
        Highlight(id, height, startLine, endLine, startColumn, endColumn, scale, depth, name ?: "", type ?: "",
            label ?: SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(Date()), 0, enabled, syncStatus,
            width, bookServerId, 0)

    /**
     * The request carries width, the server id, as its last argument after an empty string, and a
     * null name or type becomes an empty string.
     */
    private fun TrackInfo.toRequest(): HighlightRequest =
        HighlightRequest(height, startLine, endLine, startColumn, endColumn, scale, depth, name ?: "", type ?: "",
            enabled, id, "", width)

    /** Saves a new highlight: to the server at once for a temporary read, else as a new ("I") row. */
    suspend fun addHighlight(item: TrackInfo, bookServerId: Int, temporary: Boolean) {
        if (temporary) {
            // The created highlight's server id is written back into item.width. A null result
            // leaves width as it was, so a later change still treats the item as unsent.
            api.createHighlight(item.toRequest()).result?.let { item.width = it.id }
            return
        }
        dao.insertHighlight(item.toHighlight(bookServerId, "I"))
    }

    /** Deletes a highlight: on the server at once for a temporary read, else the row goes (unsynced) or is marked "D". */
    suspend fun removeHighlight(item: TrackInfo, bookServerId: Int, temporary: Boolean) {
        // For a normal read, item.width decides the outcome: 0 means no server id yet, and the
        // Dao's second argument is true only when there is one.
        if (temporary) api.deleteHighlightFromBody(item.toRequest())
        else dao.updateHighlightDeleted(item.toHighlight(bookServerId, ""), item.width != 0)
    }

    /** Saves a changed highlight (colour, note); true when it was saved. A synced row is marked "P". */
    suspend fun syncHighlightType(item: TrackInfo, bookServerId: Int, temporary: Boolean): Boolean {
        // Only a result of exactly true counts as saved; null or false gives false.
        if (temporary) return api.updateHighlight(item.toRequest()).result == true
        // A row with no server id stays I, so the next sync still creates it instead of updating
        // it.
        dao.updateHighlightWithStatus(item.toHighlight(bookServerId, ""), if (item.width == 0) "I" else "P")
        return true
    }

    /**
     * Marks the book finished (or not): on the server at once for a temporary read, else locally
     * (the book row goes with the next sync). True when it was saved.
     */
    suspend fun setBookFinished(bookId: Int, bookServerId: Int, finished: Boolean, temporary: Boolean): Boolean {
        // Saved only when the server answers exactly true; the local path always reports true.
        if (temporary) return api.updateBookFinishStatus(bookServerId, finished).result == true
        dao.setBookFinished(bookId, finished)
        return true
    }

    // The workers' calls: sync, download, reading position and reading time.

    /** A server answer as a result: success only with a result and no 404 status in the body. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> call(request: suspend () -> ResponseWrapper<T>): ApiResult<T> = try {
        // Example: status 404 with a body gives ErrorResult(errorMessage), as does any status with
        // a null result, while status 200 with a result gives SuccessResult. A thrown Exception
        // becomes an ErrorResult carrying its message, which may be null.
        val wrapper = request()
        val result = wrapper.result
        if (wrapper.statusCode == 404 || result == null) ErrorResult(wrapper.errorMessage) as ApiResult<T> else SuccessResult(result)
    } catch (t: Exception) {
        ErrorResult(t.message) as ApiResult<T>
    }

    suspend fun postSync(request: SyncRequest): ApiResult<SyncResponse> = call { api.sync(request) }

    suspend fun getSyncData(request: GetSyncRequest): ApiResult<GetSyncResponse> = call { api.getSync(request) }

    /** Tells the server this device holds no downloaded books (the sync found no local books). */
    suspend fun fetchUserProfile(): ApiResult<Boolean> = call { api.updateExistBooks(emptyList()) }

    suspend fun fetchBookInfo(bookId: String): ApiResult<BookWithAllDataResponse> = call { api.getBookWithAllData(bookId) }

    /** Marks the book downloaded (or not) on the server. */
    suspend fun fetchBookFile(bookServerId: Int, downloaded: Boolean): ApiResult<Boolean> =
        call { api.updateBookDownloadState(bookServerId, downloaded) }

    /** The reading position: sent at once for a temporary read, else stored ("P") for the next sync. */
    suspend fun savePosition(bookId: Int, bookServerId: Int, position: Double, temporary: Boolean) {
        // Nothing is returned on either path, and the server's answer on the temporary path is not
        // read.
        if (temporary) api.updateBookPagePosition(bookServerId, position) else dao.updateBookProgress(bookId, position)
    }

    /** Records a new reading session; returns its id (the server's for a temporary read, else the local row's). */
    suspend fun saveReadingTime(time: Time, temporary: Boolean): Long {
        if (temporary) {
            val request = BookTimeRequest(time.bookId.toInt(), time.bookServerId, 0, time.openDate, time.closeDate, time.deviceOs)
            // A missing result or a missing id returns 0.
            return api.createBookTime(request).result?.id?.toLong() ?: 0L
        }
        dao.insertTime(time)
        // The new row is the book's newest unsynced one (ids are AUTOINCREMENT).
        return dao.getUnsyncedTimes().filter { it.bookId == time.bookId }.maxOf { it.timeTableId }.toLong()
    }

    /** Extends the session with this id to the new close date. */
    suspend fun syncReadingTime(time: Time, temporary: Boolean) {
        // Both paths identify the session by timeTableId. The local update also rewrites openDate,
        // time and bookServerId along with closeDate.
        if (temporary) api.updateBookTime(time.timeTableId, time.closeDate)
        else dao.updateTime(TimeUpdate(time.openDate, time.closeDate, time.time, time.bookServerId, time.timeTableId))
    }
}
