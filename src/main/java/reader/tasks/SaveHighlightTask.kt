/*
 * Saves or deletes a highlight through the repository, using the open book's server id from
 * pageChannel and isLoading as the mode flag. SaveHighlightTask and SaveHighlight wrap these calls
 * as blocks that can be launched.
 */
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
    // A pageChannel value that is not a Book throws ClassCastException.
    val book = model.pageChannel.value as Book?
    val bookServerId = book?.bookServerId ?: 0
    model.repository.addHighlight(item, bookServerId, model.isLoading)
}

/** The saving above as the block ReaderCallbacks launches (completion: unused). */
class SaveHighlightTask(model: ReaderActivityViewModel, item: TrackInfo, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({ saveHighlight(model, item) })

/** The view's highlight task 0, posted by ReaderView.removeHighlight: deletes the highlight. */
class SaveHighlight(model: ReaderActivityViewModel, item: TrackInfo, completion: Continuation<*>?) :
    app.datatasks.SuspendBlock({
        model.repository.removeHighlight(item, (model.pageChannel.value as Book?)?.bookServerId ?: 0, model.isLoading)
    })
