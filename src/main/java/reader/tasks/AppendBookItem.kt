/*
 * Stores a highlight through the repository, first adding it to the loaded book data's highlights
 * list when isLoading is set and that data and list exist.
 */
package reader.tasks

import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun appendBookItem(model: ReaderActivityViewModel, item: TrackInfo) {
    if (model.isLoading) {
        val bookData = model.bookData
        if (bookData != null) {
            val list = bookData.highlights
            if (list != null) {
                list.add(item)
            }
        }
    }
    val repository = model.repository
    val book = model.pageChannel.value as Book?
    val integer = book?.bookServerId
    // A missing book or a null bookServerId both fall back to 0, so addHighlight always gets an
    // id.
    val intValue = if (book != null && integer != null) integer else 0
    val f1 = model.isLoading
    repository.addHighlight(item, intValue, f1)
}
