/*
 * Turns a row stored through the view model into a PagingInfo for the engine.
 */
package app.reader

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

/**
 * The page counts the reader stored (Paging rows, through the view model's loadPaging) as the
 * engine asks for them: by layout key and chapter of the open book.
 */
class PagingStore(private val model: ReaderActivityViewModel, private val bookId: Int) {
    fun findPaging(key: String?, chapterIndex: Int): PagingInfo? {
        // The lookup goes by bookId and chapterIndex only. key is copied onto the result as given,
        // and null comes back when the model has no row.
        val stored = model.loadPaging(bookId, chapterIndex) ?: return null
        return PagingInfo().also {
            it.key = key
            it.chapterIndex = chapterIndex
            it.pageCount = stored.numberOfPagesInChapter
        }
    }
}
