/*
 * Finds which stored bookmark of the current chapter lies on the page being shown, by checking
 * whether it falls within half a page of the current position.
 */
package app.repository

import app.reader.PageInformation
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.data.model.Bookmark

class BookmarkPageLookup(private val dao: Dao, private val pageInfo: PageInformation) {

    /** Returns the bookmark ID that matches the current page, or -1. */
    suspend fun findBookmarkTime(): Long {
        val bookmarks: List<Bookmark> = dao.updatePagingProgress(pageInfo.bookId,  pageInfo.chapterIndex)
        val currentProgress: Double = pageInfo.pagePositionInChapter
        val pageLength: Double = 1.0 / pageInfo.numberOfPagesInChapter
        for (bookmark in bookmarks) {
            // With 4 pages, pageLength is 0.25, so a bookmark at 0.5 matches progress from 0.375
            // to 0.625; the first match in list order wins.
            if (currentProgress >= bookmark.pagePositionInChapter - pageLength / 2.0
                && currentProgress <= bookmark.pagePositionInChapter + pageLength / 2.0) {
                return bookmark.bookmarkId
            }
        }
        return -1L
    }
}
