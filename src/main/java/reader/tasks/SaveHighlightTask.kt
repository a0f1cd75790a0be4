package reader.tasks

import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlin.coroutines.Continuation

/**
 * Stores a highlight the reader has just made: for a temporary (online) read it goes to the server
 * at once, else into the local database for the next sync. A missing book or server id is sent as
 * 0, as for bookmarks (loadBookState).
 */
suspend fun saveHighlight(model: ReaderActivityViewModel, item: TrackInfo) {
    val book = model.pageChannel.value as Book?
    val bookServerId = book?.bookServerId ?: 0
    model.repository.addHighlight(item, bookServerId, model.isLoading)
}

/** The saving above as the block ReaderCallbacks launches (completion: unused). */
class SaveHighlightTask(model: ReaderActivityViewModel, item: TrackInfo, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ saveHighlight(model, item) })

/** The same block under the name the view's highlight task uses. */
class SaveHighlight(model: ReaderActivityViewModel, item: TrackInfo, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ saveHighlight(model, item) })
