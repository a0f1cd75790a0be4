package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

/**
 * Fetches the books between start and end and emits them on detailEvents.
 */
suspend fun loadBookDetailPage(it: BookDetailViewModel, start: Int, end: Int) {
    it.detailEvents.emit(it.repository.getBookRange(start, end))
}
