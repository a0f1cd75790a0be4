package app.reader

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import java.util.Locale

/**
 * The page counts the reader stored (Paging rows, through the view model's loadPaging) as the
 * engine asks for them: by layout key and chapter of the open book.
 */
class PagingStore(private val model: ReaderActivityViewModel, private val bookId: Int) {
    fun findPaging(key: String?, chapterIndex: Int): PagingInfo? {
        val stored = model.loadPaging(bookId, chapterIndex) ?: return null
        // A row stored for another layout (the key's font, size, spacing, page size and
        // orientation, as BaseBookView.createPagingInfo makes it) is no match.
        if (key != String.format(Locale.US, "%d|%s|%d|%d|%d|%d|%b|%b", stored.bookId, stored.fontName, stored.fontSize,
                stored.lineSpacing, stored.width, stored.height, stored.isPortrait, stored.doublePaged)) return null
        return PagingInfo().also {
            it.key = key
            it.chapterIndex = chapterIndex
            it.pageCount = stored.numberOfPagesInChapter
        }
    }
}
