package com.alrevik.ekitapyurdu.data.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.data.model.BookSyncTuple
import com.alrevik.ekitapyurdu.data.model.Bookmark
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.alrevik.ekitapyurdu.data.model.ItemRef
import com.alrevik.ekitapyurdu.data.model.Paging
import com.alrevik.ekitapyurdu.data.model.Time
import com.alrevik.ekitapyurdu.data.model.TimeUpdate
import com.alrevik.ekitapyurdu.data.model.Worker
import com.alrevik.ekitapyurdu.data.model.relation.BookWithRelations
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse
import com.alrevik.ekitapyurdu.network.model.GetSyncBookResponse
import com.alrevik.ekitapyurdu.network.model.GetSyncResponse
import com.alrevik.ekitapyurdu.network.model.HighlightResponse
import com.alrevik.ekitapyurdu.network.model.HighlightResponseKt
import com.alrevik.ekitapyurdu.network.model.SyncResponse
import com.alrevik.ekitapyurdu.network.model.toBookmark
import kotlinx.coroutines.flow.Flow

interface Dao {
    /** Returns the new row's bookId. */
    suspend fun insertBook(book: Book): Long

    suspend fun insertBookmarks(vararg bookmarks: Bookmark)

    suspend fun insertPaging(paging: Paging)

    suspend fun insertWorker(worker: Worker)

    suspend fun deleteAllWorkers()

    suspend fun deletePagings(vararg paging: Paging)

    fun getBookPagingSource(): PagingSource<Int, Book>

    /** The download worker row for a book (looked up by its bookId2). */
    suspend fun findBookByUuid(uuid: String): Worker?

    /** Deletes the download worker row whose workerUUID is given. */
    fun deleteBookByIsbn(workerUUID: String)

    fun markBookDeleted(bookId: Int)

    /** The book whose bookServerId is given. */
    fun findBookById(bookId: Int): Book?

    suspend fun updateBook(book: Book)

    fun findPaging(bookId: Int, index: Int): Paging?

    suspend fun updatePaging(paging: Paging)

    suspend fun updateBookProgress(bookId: Int, progress: Double)

    suspend fun setBookFinished(bookId: Int, isFinished: Boolean)

    suspend fun setBookOpened(bookId: Int, isOpened: Boolean)

    /** The bookmarks of a book's chapter (not marked deleted). */
    suspend fun updatePagingProgress(toIndex: Int, fromIndex: Int): List<Bookmark>

    /** Highlights (isNotesOnly: notes) of a book whose text holds search; page is a colour, 999 for any. */
    fun observeHighlightsByBook(bookId: Int, page: Int, search: String, isNotesOnly: Boolean): PagingSource<Int, Highlight>

    suspend fun insertHighlight(highlight: Highlight)

    suspend fun updateHighlight(highlight: Highlight)

    /** Deletes the highlight row at this position. */
    suspend fun deleteHighlight(highlight: Highlight) = updateHighlightDeleted(highlight, false)

    /** Bookmarks of a book: search is a 1-based chapter number or a chapter title text. */
    fun observeBookmarksByBook(bookId: Int, search: String): PagingSource<Int, Bookmark>

    fun findItemRef(bookId: Int, index: Int): ItemRef?

    suspend fun insertItemRef(itemRef: ItemRef)

    suspend fun insertHighlights(vararg highlights: Highlight)

    suspend fun deleteHighlights(vararg highlights: Highlight)

    suspend fun insertBookmark(bookmark: Bookmark)

    /** isDeleted true marks the bookmark 'D' for the next sync; false deletes the row. */
    suspend fun updateBookmarkDeleted(id: Long, isDeleted: Boolean)

    suspend fun deleteBookmarks(vararg bookmarks: Bookmark)

    suspend fun deleteItemRefs(vararg itemRefs: ItemRef)

    suspend fun deleteTimes(vararg times: Time)

    /** Deletes every book whose bookId2 is not in the list. */
    suspend fun deleteBooksExcept(bookIds: List<String>)

    suspend fun deleteHighlightsOfBook(bookId: Int)

    suspend fun deleteBookmarksOfBook(bookId: Int)

    suspend fun deleteItemRefOfBook(bookId: Int)

    /**
     * This removes times, bookmarks, highlights and item refs for one book, but the book row and
     * its pagings are kept.
     */
    suspend fun deleteAllDataAboutBook(bookId: Int) {
        deleteTimesOfBook(bookId)
        deleteBookmarksOfBook(bookId)
        deleteHighlightsOfBook(bookId)
        deleteItemRefOfBook(bookId)
    }

    suspend fun deleteAllBookmarks()

    suspend fun deleteAllHighlights()

    suspend fun deleteAllBooks()

    suspend fun deletePaging()

    suspend fun deleteAllItemRef()

    suspend fun deleteAllTimes()

    /**
     * Every table is cleared one after another, and this is not wrapped in a single transaction
     * here, so a failure partway leaves some tables emptied and others not.
     */
    suspend fun deleteAllData() {
        deleteAllBookmarks()
        deleteAllHighlights()
        deleteAllBooks()
        deletePaging()
        deleteAllItemRef()
        deleteAllTimes()
    }

    suspend fun insertTime(time: Time)

    suspend fun updateTime(timeUpdate: TimeUpdate)

    /** Marks the time rows with these ids synced (syncStatus ''). */
    suspend fun deleteTimesByIds(ids: List<Int>)

    suspend fun deleteTimesOfBook(bookId: Int)

    /** The time rows whose timeTableId is given. */
    suspend fun findTimesByBookId(bookId: Int): List<Time>

    /** Stores the server id newId for the bookmark id and marks it synced. */
    suspend fun updateBookmarkSyncStatus(id: Long, newId: Int)

    /** isNew true marks the highlight 'D' for the next sync; false deletes the row. */
    suspend fun updateHighlightDeleted(highlight: Highlight, isNew: Boolean)

    /** Marks the highlights with these ids synced (syncStatus ''). */
    suspend fun deleteHighlightsByIds(ids: List<Int>)

    suspend fun deleteBookmarkByServerId(serverId: Int)

    suspend fun deleteHighlightByServerId(serverId: Int)

    suspend fun getBookmarkByTime(id: Long): Bookmark?

    suspend fun findHighlightByServerId(remoteId: Int): Highlight?

    suspend fun getBookmarkByServerId(serverId: Int): Bookmark?

    suspend fun updateHighlightFromResponse(newId: Int, serverId: Int)

    /** Books whose bookId2 is not in the list, with their related rows. */
    fun getBooksWithRelationsExcept(bookIds: List<String>): List<BookWithRelations>

    /**
     * Books from the response with no local row found by bookId are skipped whole, so their
     * highlights and bookmarks are dropped.
     */
    suspend fun updateGetSyncData(books: GetSyncResponse) {
        for (book in books.books as List<GetSyncBookResponse>) {
            val localBook = findBookById(book.bookId)

            if (localBook != null) {
                // Only the finished, opened and position fields are taken from the server, and
                // every other local field is kept.
                updateBook(Book.copy(localBook, book.isFinished, book.isOpened, book.pagePosition))

                (book.highlights as List<HighlightResponse>).forEach { item ->
                    if (item.isDeleted) {
                        deleteHighlightByServerId(item.id)
                    } else {
                        // A highlight the server sends that already exists locally is updated in
                        // place, and otherwise a new row is inserted under the local book id.
                        val id = findHighlightByServerId(item.id)
                        if (id != null) {
                            updateSyncedHighlight(book.bookId, item.id, item.color, item.text, item.note, item.isNote)
                        } else {
                            val highlight = HighlightResponseKt.toHighlight(item, localBook.bookId, book.bookId)
                            insertHighlight(highlight)
                        }
                    }
                }

                // Bookmarks that already exist are left as they are; only missing ones get
                // inserted, since nothing besides deletion is synced for an existing bookmark.
                (book.bookmarks as List<BookmarkResponse>).forEach { item ->
                    if (item.isDeleted) {
                        deleteBookmarkByServerId(item.serverId)
                    } else {
                        val id = getBookmarkByServerId(item.serverId)
                        if (id == null) {
                            val bookmark = item.toBookmark(localBook.bookId.toLong(), book.bookId)
                            insertBookmark(bookmark)
                        }
                    }
                }
            }
        }
    }

    /** Marks the books with these bookIds synced (syncStatus ''). */
    suspend fun deleteBookDataExcept(openBookIds: List<Int>)

    suspend fun setHighlightSyncStatus(bookId: Int, chapterIndex: Int, startContainer: Int, startOffset: Int, endContainer: Int, endOffset: Int, status: String)

    /**
     * The highlight is matched by its book, chapter and container and offset range rather than by
     * id.
     */
    suspend fun updateHighlightSyncStatus(highlight: Highlight, status: String) {
        setHighlightSyncStatus(highlight.bookId, highlight.chapterIndex, highlight.startIndex, highlight.startOffset, highlight.endIndex, highlight.endOffset, status)
    }

    /**
     * This delegates to updateHighlight, so the match is made by the entity's primary key and not
     * by its server id.
     */
    suspend fun updateHighlightByServerId(highlight: Highlight) {
        updateHighlight(highlight)
    }

    /** Writes a server highlight's fields into the row with this bookServerId and highlightServerId. */
    suspend fun updateSyncedHighlight(bookId: Int, serverId: Int, color: Int, text: String?, note: String?, isNote: Boolean)

    /** All books, most recently read first. */
    fun observeBooks(): LiveData<List<Book>>

    /**
     * The related rows of each book are deleted before the books themselves, so no child row is
     * left pointing at a removed book.
     */
    suspend fun deleteAllDataAboutBooksExcept(bookIds: List<String>) {
        // An empty bookIds list matches every book, so all data for all books is cleared.
        for (book in getBooksWithRelationsExcept(bookIds)) {
            deleteBookmarks(*book.bookmark.toTypedArray())
            deleteHighlights(*book.highlight.toTypedArray())
            deleteItemRefs(*book.itemRef.toTypedArray())
            deletePagings(*book.paging.toTypedArray())
            deleteTimes(*book.times.toTypedArray())
        }
        deleteBooksExcept(bookIds)
    }

    suspend fun updateSyncData(response: SyncResponse, books: List<BookSyncTuple>, highlights: List<Highlight>, bookmarks: List<Bookmark>, times: List<Time>) {
        // The synced books are marked synced first, before the response is applied.
        deleteBookDataExcept(books.map { it.bookId })

        // For highlights: "I" entries are paired with the response in order, "P" entries are marked synced by id, the rest are deleted
        val (insertedHighlights, otherHighlights) = highlights.partition { it.syncStatus == "I" }
        // Highlights whose type is neither "I" nor "P" fall through to restHighlights and are
        // deleted as whole rows further down.
        val (patchedHighlights, restHighlights) = otherHighlights.partition { it.syncStatus == "P" }
        // zip pairs the response entries with the local "I" entries by position and stops at the
        // shorter list, so any unmatched entry on either side is skipped without an error.
        response.highlights.zip(insertedHighlights)
            .forEach {
                // first is the server entry and second is the local highlight, so the local id is
                // passed first and the server id second.
                updateHighlightFromResponse(it.second.highLightId, it.first.id)
            }
        // "P" highlights are marked synced by id; restHighlights below are deleted as rows.
        deleteHighlightsByIds(patchedHighlights.map { it.highLightId })
        deleteHighlights(*restHighlights.toTypedArray())

        // For bookmarks
        val (insertedBookmarks, otherBookmarks) = bookmarks.partition { it.syncStatus == "I" }
        // This is the same positional pairing as for highlights, so the order of insertedBookmarks
        // must match the order of response.bookmarks.
        response.bookmarks.zip(insertedBookmarks)
            .forEach {
                updateBookmarkSyncStatus(it.second.bookmarkId, it.first.serverId)
            }
        // Every bookmark that is not "I", whatever its type, is deleted once the server has
        // answered.
        deleteBookmarks(*otherBookmarks.toTypedArray())

        // Times are marked synced by timeTableId, and this runs after the highlight and bookmark steps.
        deleteTimesByIds(times.map { it.timeTableId })
    }

    suspend fun deleteBook(bookId: Int)

    suspend fun getUnsyncedBookStates(): List<BookSyncTuple>

    suspend fun getUnsyncedHighlights(): List<Highlight>

    suspend fun getUnsyncedBookmarks(): List<Bookmark>

    suspend fun getUnsyncedTimes(): List<Time>

    /** bookId, bookServerId, position and flags of every book. */
    suspend fun getLastSyncTime(): List<BookSyncTuple>

    suspend fun updateTimeSyncStatus(timeTableId: Int)

    suspend fun updateTimeSyncStatusAndServerId(timeTableId: Int, serverId: Int)

    suspend fun updateBookSyncStatus(bookId: Int)

    suspend fun updateBookLastRead(bookId: Int, lastReadDate: String)

    suspend fun deletePagingByBookId(bookId: Int)

    suspend fun getAllBook(): List<Book>

    suspend fun findHighlight(highlight: Highlight): Highlight?

    suspend fun updateHighlightWithStatus(highlight: Highlight, syncStatus: String)

    /** Highlights of a book whose text holds query; color 999 for any colour. */
    fun defaultPagingSource(query: String, bookId: Int, color: Int): PagingSource<Int, Highlight>

    /** The highlights of a chapter (not marked deleted). */
    fun getHighlights(bookId: Int, chapterIndex: Int): List<Highlight>

    fun observeBook(bookId: Int): Flow<Book?>

    suspend fun getBookByUrl(url: String): Book?

    fun getTimeLiveData(): LiveData<List<Time>>

    /** Marks the bookmarks with these ids synced (syncStatus ''). */
    suspend fun deleteBookmarksByIds(ids: List<Long>)
}
