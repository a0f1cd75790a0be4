package com.alrevik.ekitapyurdu.data.dao

import androidx.room.q0_2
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
import com.alrevik.ekitapyurdu.network.model.GetSyncResponse
import com.alrevik.ekitapyurdu.network.model.SyncResponse
import com.alrevik.ekitapyurdu.network.model.toBookmark
import com.alrevik.ekitapyurdu.network.model.toHighlight
import kotlinx.coroutines.flow.l_2
import app.flow.w3
import v1.e_2

interface Dao {
    suspend fun insertBook(book: Book)

    suspend fun insertBookmarks(vararg bookmarks: Bookmark)

    suspend fun insertPaging(paging: Paging)

    suspend fun insertWorker(worker: Worker)

    suspend fun deleteAllWorkers()

    suspend fun deletePagings(vararg paging: Paging)

    fun getBookPagingSource(): w3

    fun searchBooks(query: String, first: Int, last: Int): e_2

    suspend fun findBookByIsbn(isbn: String): Book?

    suspend fun findBookByUuid(uuid: String): Book?

    fun deleteBookByIsbn(isbn: String)

    fun markBookDeleted(bookId: Int)

    fun findBookById(bookId: Int): Book?

    suspend fun updateBook(book: Book)

    fun findPaging(bookId: Int, index: Int): Paging?

    suspend fun updatePaging(paging: Paging)

    suspend fun updateBookProgress(bookId: Int, progress: Double)

    suspend fun setBookFinished(bookId: Int, isFinished: Boolean)

    suspend fun setBookOpened(bookId: Int, isOpened: Boolean)

    suspend fun updatePagingProgress(toIndex: Int, fromIndex: Int)

    fun observeHighlightsByBook(bookId: Int, page: Int, search: String, isNotesOnly: Boolean): e_2

    suspend fun insertHighlight(highlight: Highlight)

    suspend fun updateHighlight(highlight: Highlight)

    suspend fun deleteHighlight(highlight: Highlight)

    fun observeBookmarksByBook(bookId: Int, search: String): e_2

    fun findItemRef(bookId: Int, index: Int): ItemRef

    suspend fun insertItemRef(itemRef: ItemRef)

    suspend fun updateHighlightNote(highlightId: Int, note: String)

    suspend fun insertHighlights(vararg highlights: Highlight)

    suspend fun deleteHighlights(vararg highlights: Highlight)

    suspend fun insertBookmark(bookmark: Bookmark)

    suspend fun updateBookmarkDeleted(id: Long, isDeleted: Boolean)

    suspend fun deleteBookmarks(vararg bookmarks: Bookmark)

    suspend fun deleteItemRefs(vararg itemRefs: ItemRef)

    suspend fun deleteTimes(vararg times: Time)

    fun getBookIds(from: Int, to: Int): List<Int>

    suspend fun deleteBooksExcept(bookIds: List<Int>)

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

    suspend fun deleteTimesByIds(ids: List<Int>)

    suspend fun deleteTimesOfBook(bookId: Int)

    suspend fun findTimesByBookId(bookId: Int): List<Time>

    suspend fun updatePagingToOldId()

    suspend fun updateBooksWithOldId()

    suspend fun updateItemRefToOldId()

    suspend fun updateHighlightToOldId()

    suspend fun updateBookmarkToOldId()

    suspend fun updateBookmarkSyncStatus(id: Long, newId: Int)

    suspend fun getSyncHighlights(bookId: Int): List<Highlight>

    suspend fun updateHighlightDeleted(highlight: Highlight, isNew: Boolean)

    suspend fun deleteHighlightsByIds(ids: List<Int>)

    suspend fun deleteBookmarkByServerId(serverId: Int)

    suspend fun deleteHighlightByServerId(serverId: Int)

    fun observeBookmarks(bookId: Int): l_2<List<Bookmark>>

    suspend fun getBookmarkByTime(id: Long): Bookmark?

    suspend fun findHighlightByServerId(remoteId: Int): Highlight?

    suspend fun getBookmarkByServerId(serverId: Int): Bookmark?

    suspend fun updateHighlightFromResponse(newId: Int, serverId: Int)

    fun getBooksWithRelationsExcept(bookIds: List<Int>): List<BookWithRelations>

    suspend fun getNewBookmarksForBook(bookId: Int): List<Bookmark>

    /**
     * Books from the response with no local row found by bookId are skipped whole, so their
     * highlights and bookmarks are dropped.
     */
    suspend fun updateGetSyncData(books: GetSyncResponse) {
        for (book in books.books) {
            val localBook = findBookById(book.bookId)

            if (localBook != null) {
                // Only the finished, opened and position fields are taken from the server, and
                // every other local field is kept.
                updateBook(localBook.copy(isFinished = book.isFinished, isOpened = book.isOpened, new_position = book.pagePosition))

                book.highlights.forEach { item ->
                    if (item.isDeleted) {
                        deleteHighlightByServerId(item.serverId)
                    } else {
                        // A highlight the server sends that already exists locally is updated in
                        // place, and otherwise a new row is inserted under the local book id.
                        val id = findHighlightByServerId(item.serverId)
                        if (id != null) {
                            updateSyncedHighlight(book.bookId, item.serverId, item.color, item.note, item.text, item.isNote)
                        } else {
                            val highlight = item.toHighlight(localBook.id, book.bookId)
                            insertHighlight(highlight)
                        }
                    }
                }

                // Bookmarks that already exist are left as they are; only missing ones get
                // inserted, since nothing besides deletion is synced for an existing bookmark.
                book.bookmarks.forEach { item ->
                    if (item.isDeleted) {
                        deleteBookmarkByServerId(item.serverId)
                    } else {
                        val id = getBookmarkByServerId(item.serverId)
                        if (id == null) {
                            val bookmark = item.toBookmark(localBook.id, book.bookId)
                            insertBookmark(bookmark)
                        }
                    }
                }
            }
        }
    }

    suspend fun deleteBookDataExcept(openBookIds: List<Int>)

    suspend fun setHighlightSyncStatus(bookId: Int, chapterIndex: Int, startContainer: Int, endContainer: Int, startOffset: Int, endOffset: Int, status: String)

    /**
     * The highlight is matched by its book, chapter and container and offset range rather than by
     * id.
     */
    suspend fun updateHighlightSyncStatus(highlight: Highlight, status: String) {
        setHighlightSyncStatus(highlight.bookId, highlight.chapterIndex, highlight.startContainer, highlight.endContainer, highlight.startOffset, highlight.endOffset, status)
    }

    /**
     * This delegates to updateHighlight, so the match is made by the entity's primary key and not
     * by its server id.
     */
    suspend fun updateHighlightByServerId(highlight: Highlight) {
        updateHighlight(highlight)
    }

    suspend fun updatePagingPage(newId: Int, page: Int)

    suspend fun updateSyncedHighlight(bookId: Int, serverId: Int, color: Int, note: String?, text: String?, isNote: Boolean)

    fun observeBooks(): q0_2

    fun observeWorkers(): q0_2

    /**
     * The related rows of each book are deleted before the books themselves, so no child row is
     * left pointing at a removed book.
     */
    suspend fun deleteAllDataAboutBooksExcept(bookIds: List<Int>) {
        // An empty bookIds list matches every book, so all data for all books is cleared.
        for (book in getBooksWithRelationsExcept(bookIds)) {
            deleteBookmarks(*book.bookmarks.toTypedArray())
            deleteHighlights(*book.highlights.toTypedArray())
            deleteItemRefs(*book.itemRefs.toTypedArray())
            deletePagings(*book.pagings.toTypedArray())
            deleteTimes(*book.times.toTypedArray())
        }
        deleteBooksExcept(bookIds)
    }

    suspend fun updateSyncData(response: SyncResponse, books: List<BookSyncTuple>, highlights: List<Highlight>, bookmarks: List<Bookmark>, times: List<Time>) {
        // Book data is first cleared for every book outside the synced list, before the response
        // is applied.
        deleteBookDataExcept(books.map { it.bookId })

        // For highlights: "I" entries are paired with the response in order, "P" entries are removed by id, the rest are deleted
        val (insertedHighlights, otherHighlights) = highlights.partition { it.type == "I" }
        // Highlights whose type is neither "I" nor "P" fall through to restHighlights and are
        // deleted as whole rows further down.
        val (patchedHighlights, restHighlights) = otherHighlights.partition { it.type == "P" }
        // zip pairs the response entries with the local "I" entries by position and stops at the
        // shorter list, so any unmatched entry on either side is skipped without an error.
        response.highlights.zip(insertedHighlights)
            .forEach {
                // first is the server entry and second is the local highlight, so the local id is
                // passed first and the server id second.
                updateHighlightFromResponse(it.second.id, it.first.serverId)
            }
        // "P" highlights are removed by id, not as full entities like restHighlights below.
        deleteHighlightsByIds(patchedHighlights.map { it.id })
        deleteHighlights(*restHighlights.toTypedArray())

        // For bookmarks
        val (insertedBookmarks, otherBookmarks) = bookmarks.partition { it.type == "I" }
        // This is the same positional pairing as for highlights, so the order of insertedBookmarks
        // must match the order of response.bookmarks.
        response.bookmarks.zip(insertedBookmarks)
            .forEach {
                updateBookmarkSyncStatus(it.second.id, it.first.serverId)
            }
        // Every bookmark that is not "I", whatever its type, is deleted once the server has
        // answered.
        deleteBookmarks(*otherBookmarks.toTypedArray())

        // Times are removed by timeTableId, and this runs after the highlight and bookmark steps.
        deleteTimesByIds(times.map { it.timeTableId })
    }
}
