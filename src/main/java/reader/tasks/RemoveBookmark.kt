/*
 * Sets chapterState to -3 while the repository removes the bookmark, then to the repository's
 * answer; isLoading is passed as the mode flag.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

/** Observers see -3 as pending until the repository answers (-1: the page has no bookmark). */
suspend fun removeBookmark(model: ReaderActivityViewModel, id: Long) {
    model.chapterState.value = -3L
    model.chapterState.value = model.repository.removeBookmark(id, model.isLoading)
}
