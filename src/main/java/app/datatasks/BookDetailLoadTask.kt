package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

/**
 * Marks authorLive and publisherLive as loading, then replaces only authorLive with the bookmarks
 * for bookId, so publisherLive stays loading.
 */
suspend fun loadBookDetail(it: BookDetailViewModel, bookId: String) {
    it.authorLive.postValue(LoadingResult.instance)
    it.publisherLive.postValue(LoadingResult.instance)
    it.authorLive.postValue(it.repository.getBookmarks(bookId))
}
