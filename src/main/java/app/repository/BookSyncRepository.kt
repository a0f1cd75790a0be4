package app.repository

import android.content.Context
import app.reader.PageInformation
import app.remote.BookService
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.data.model.Bookmark
import com.alrevik.ekitapyurdu.network.model.BookmarkRequest
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse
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

    /** Bookmarks of a temporary read, held in memory (nothing is stored locally then). */
    @JvmField
    val pendingBookmarks = ArrayList<BookmarkResponse>()

    /** Bookmarks the current page; returns the new bookmark's id (server id for a temporary read). */
    suspend fun addBookmark(pageInfo: PageInformation, bookServerId: Int, temporary: Boolean): Long {
        val created = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(Date())
        if (temporary) {
            val request = BookmarkRequest(bookServerId, pageInfo.chapterIndex, pageInfo.pagePositionInChapter,
                pageInfo.chapterTitle, "", pageInfo.pagePositionInBook, 0, created)
            val response = api.createBookmark(request).result as BookmarkResponse? ?: return -1L
            pendingBookmarks.add(response)
            return response.id.toLong()
        }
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
        val bookmark = dao.getBookmarkByTime(id) ?: return -1L
        dao.updateBookmarkDeleted(id, bookmark.syncStatus != "I")
        return -1L
    }
}
