package ui.reader.bookmarks

import app.binding.SearchFragmentBinding
import app.flow.ChapterFlowCollector
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment

/**
 * Suspends for as long as bookmarkUpdates keeps emitting, so it ends only when that flow completes
 * or the caller's scope is cancelled.
 */
suspend fun BookmarksFragment.collectBookmarks(
    binding: SearchFragmentBinding
) {

    viewModel.bookmarkUpdates.collect(ChapterFlowCollector(binding, 4, this))
}
