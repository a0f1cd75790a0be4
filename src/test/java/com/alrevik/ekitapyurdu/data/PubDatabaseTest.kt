/*
 * Checks the app's encrypted database as the application component builds it. One test writes a
 * book with its bookmark, highlight, paging and time rows, closes the database and reopens it,
 * then reads each row back through the queries. The other test marks a highlight deleted and feeds
 * an empty sync answer with the pending rows, to see the pending marks cleared.
 */
package com.alrevik.ekitapyurdu.data

import androidx.paging.PagingSource
import app.bridge.ApplicationComponent
import app.bridge.HiltBaseApplication
import app.bridge.SwitchingProvider
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.data.model.Bookmark
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.alrevik.ekitapyurdu.data.model.Paging
import com.alrevik.ekitapyurdu.data.model.Time
import com.alrevik.ekitapyurdu.network.model.SyncResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The app's own Application (it makes the database password) and the app's own database provider.
@RunWith(RobolectricTestRunner::class)
class PubDatabaseTest {
    // As the application component opens it (SwitchingProvider case 6: SQLCipher with the stored password).
    private fun open(): PubDatabase =
        SwitchingProvider((RuntimeEnvironment.getApplication() as HiltBaseApplication).generatedComponent() as ApplicationComponent, 6).get() as PubDatabase

    /**
     * 900 is the server id that findBookById looks up below. The local row id comes back from
     * insertBook instead.
     */
    private fun book() = Book("Title", "Author", null, null, null, null, "tr", "f", "u", null, "b-1", 900,
        false, false, true, "2024.01.05 09:03:07", 0.0, false, false, true, 10, 0, false, false, 0, 0, "I", 0)

    /**
     * The 2 after bookId is the same value the queries below pass after bookId. The text contains
     * the search string tex, and the note is the value the assertions expect.
     */
    private fun highlight(bookId: Int) = Highlight(bookId, 2, 4, 1, 5, 9, 0.3, 3, "text", "my note", "2024", 0, true, "I", 0, 900, 0)

    @Test
    fun savedRowsAreReadBackAfterReopening() = runBlocking {
        var db = open()
        // insertBook returns the new row id as a Long, and it is passed as bookId to every other
        // row.
        val bookId = db.dao.insertBook(book()).toInt()
        db.dao.insertBookmark(Bookmark(bookId.toLong(), 2, 0.5, 0.25, "Chapter 3", "text", "2024", 0, 900, "I", 0))
        db.dao.insertHighlight(highlight(bookId))
        db.dao.insertPaging(Paging(bookId, 2, 14, "serif", 18, 2, 1080, 1920, 0.1, 0.2, true, false, 0))
        db.dao.insertTime(Time(bookId.toLong(), "Title", "2024.01.05 09:00:00", "2024.01.05 09:10:00", 600, "android", "I", 0, 900, 0))
        // Closing before reopening makes the reads below come from a freshly opened database.
        db.close()

        db = open()
        val dao = db.dao
        assertEquals("Title", dao.findBookById(900)!!.title)
        // This returns one row, carrying the chapter title stored with the bookmark.
        assertEquals("Chapter 3", dao.updatePagingProgress(bookId, 2).single().chapterTitle)
        assertEquals("my note", dao.getHighlights(bookId, 2).single().note)
        // The paging source is loaded directly, with a refresh of up to 20 rows. The single result
        // shows that tex matched part of the stored text.
        val notes = dao.observeHighlightsByBook(bookId, 999, "tex", true).load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals("my note", (notes as PagingSource.LoadResult.Page).data.single().note)
        assertEquals(14, dao.findPaging(bookId, 2)!!.numberOfPagesInChapter)
        assertEquals(600, dao.getUnsyncedTimes().single().time)
        db.close()
    }

    @Test
    fun aSyncedDeleteStaysMarkedUntilTheServerAnswers() = runBlocking {
        val db = open()
        val dao = db.dao
        val bookId = dao.insertBook(book()).toInt()
        dao.insertHighlight(highlight(bookId))

        // Marking the row deleted hides it from getHighlights but keeps it as unsynced with status
        // D, so the deletion can still be sent.
        dao.updateHighlightDeleted(highlight(bookId), true)
        assertTrue(dao.getHighlights(bookId, 2).isEmpty())
        val pending = dao.getUnsyncedHighlights()
        assertEquals("D", pending.single().syncStatus)

        // An empty answer is enough: updateSyncData takes the pending rows and clears their marks,
        // and the book's syncStatus ends empty too.
        val answer = Gson().fromJson("{\"highlights\":[],\"bookmarks\":[]}", SyncResponse::class.java)
        dao.updateSyncData(answer, dao.getUnsyncedBookStates(), pending, emptyList(), emptyList())
        assertTrue(dao.getUnsyncedHighlights().isEmpty())
        assertEquals("", dao.findBookById(900)!!.syncStatus)
        db.close()
    }
}
