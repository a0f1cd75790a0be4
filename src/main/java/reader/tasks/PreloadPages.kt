/*
 * Asks the repository to refresh bookmarks for the pages from fromPage to toPage.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun preloadPages(model: ReaderActivityViewModel, fromPage: Int, toPage: Int) {
    model.repository.refreshBookmarks(fromPage, toPage)
}
