/*
 * Toggles a stored paging entry unless isLoading is set: it inserts the request when loadPaging
 * finds nothing at its chapter and page, and deletes the found entry otherwise.
 */
package reader.tasks

import app.goal.ui.AppConfig
import app.goal.ui.AppInitializer
import app.reader.Highlight2
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun loadPagingData(model: ReaderActivityViewModel, pageRequest: Highlight2) {
    if (model.isLoading) {
        return
    }
    // The null or non-null result alone picks insert or delete; both paths convert their object
    // with AppInitializer.toPaging.
    val pageResult = model.loadPaging(pageRequest.chapterIndex, pageRequest.pageIndex)
    val repository = model.repository
    if (pageResult == null) {
        val enabled = AppConfig.isEnabled
        val paging = AppInitializer.toPaging(pageRequest)
        repository.dao3.insertPaging(paging)
    } else {
        val enabled = AppConfig.isEnabled
        val paging = AppInitializer.toPaging(pageResult)
        repository.dao3.deletePagings(paging)
    }
}
