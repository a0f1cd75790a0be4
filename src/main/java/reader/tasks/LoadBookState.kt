/*
 * Adds a bookmark for the given page through the repository and publishes the returned value in
 * chapterState.
 */
package reader.tasks

import app.reader.PageInformation
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun loadBookState(model: ReaderActivityViewModel, pageInfo: PageInformation) {
    // chapterState holds -3L while addBookmark runs, then is overwritten with its result.
    model.chapterState.value = -3L
    val s = model.chapterState
    val book = model.pageChannel.value as Book?
    val integer = book?.bookServerId
    val intValue = if (book != null && integer != null) integer else 0
    val f = model.isLoading
    val result = model.repository.addBookmark(pageInfo, intValue, f)
    s.value = result
}
