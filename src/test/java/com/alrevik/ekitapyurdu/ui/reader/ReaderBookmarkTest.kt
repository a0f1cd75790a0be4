/*
 * Runs the reader's view model on a real in-memory Room database to add and then remove a bookmark
 * for one page. The book is set on pageChannel before loadBookStateCoroutine runs. The new
 * bookmark's id comes back through chapterState, which removeBookmarkCoroutine resets to -1.
 */
package com.alrevik.ekitapyurdu.ui.reader

import android.app.Application
import androidx.room.Room
import app.reader.PageInformation
import app.remote.BookService
import app.repository.BookSyncRepository
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import j9.TokenDecryptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

// The bookmark button of the reader: the view model adds a bookmark for the page, then removes it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderBookmarkTest {
    @Test
    fun bookmarkToggledThroughTheViewModelIsStoredThenRemoved() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries is needed because runBlocking runs the suspend calls on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(app, PubDatabase::class.java).allowMainThreadQueries().build()
        // Not called on this path: a local (not temporary) read stores bookmarks in the database.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(BookService::class.java)
        val vm = ReaderActivityViewModel(BookSyncRepository(api, db.dao, app), TokenDecryptor(app))
        vm.pageChannel.value = Book("Title", "Author", null, null, null, null, "tr", "f", "u", null, "b-1", 900,
            false, false, true, "2024.01.05 09:03:07", 0.0, false, false, true, 10, 0, false, false, 0, 0, "", 7)
        // The page names book 7 and chapter 2; the stored row must carry the server id 900 from
        // the Book set above.
        val page = PageInformation().apply { bookId = 7; chapterIndex = 2; chapterTitle = "Chapter 3"; pagePositionInChapter = 0.5 }

        vm.loadBookStateCoroutine(page)
        // After the add, chapterState holds the stored bookmark's id as a Long.
        val id = vm.chapterState.value as Long
        val stored = db.dao.getBookmarkByTime(id)!!
        assertEquals(listOf("Chapter 3", "I", 900), listOf(stored.chapterTitle, stored.syncStatus, stored.bookServerId))

        vm.removeBookmarkCoroutine(id)
        assertEquals(-1L, vm.chapterState.value)
        // Never synced, so the row is gone rather than marked 'D'.
        assertEquals(0, db.dao.updatePagingProgress(7, 2).size)
        db.close()
    }
}
