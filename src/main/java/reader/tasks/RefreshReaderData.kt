/*
 * Looks up a bookmark time for a page on the IO dispatcher and posts it to chapterState. isLoading
 * picks which of two lookups runs. A class wraps this as a block to launch.
 */
package reader.tasks

import app.reader.PageInformation
import app.repository.BookmarkIdLookupLambda
import app.repository.BookmarkPageLookup
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun refreshReaderData(model: ReaderActivityViewModel, request: PageInformation) {
    // chapterState reads -3L until the lookup finishes, then takes the found Long.
    model.chapterState.value = -3L
    val liveData = model.chapterState
    val f = model.isLoading
    val repository = model.repository
    val result = if (f) {
        // The lambda's result is cast to Long, so a result of any other type throws
        // ClassCastException.
        withContext(Dispatchers.IO) { BookmarkIdLookupLambda(repository, request, null).invokeSuspend(Unit) as Long }
    } else {
        withContext(Dispatchers.IO) { BookmarkPageLookup(repository.dao, request).findBookmarkTime() }
    }
    // Set after withContext returns, so this runs on the caller's dispatcher rather than IO.
    liveData.value = result
}

/** The lookup above as the block ReaderCallbacks launches on each page change (completion: unused). */
class RefreshReaderData(model: ReaderActivityViewModel, request: PageInformation, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ refreshReaderData(model, request) })
