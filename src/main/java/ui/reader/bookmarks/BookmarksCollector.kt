package ui.reader.bookmarks

import reader.ReaderHost
import app.flow.ChapterFlowCollector
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment

/**
 * Suspends for as long as bookmarkUpdates keeps emitting (it never completes), so it ends when the
 * caller's scope is cancelled.
 */
suspend fun BookmarksFragment.collectBookmarks(
    host: ReaderHost
) {

    viewModel.bookmarkUpdates.collect(ChapterFlowCollector(host, 4, this))
}
