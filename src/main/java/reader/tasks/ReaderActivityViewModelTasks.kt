package reader.tasks

import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

// The reader view model's jobs under the names ReaderActivity calls them by.

/** Sets the book's finished flag and reports the result on the event channel. */
suspend fun ReaderActivityViewModel.checkAndEmitFlag(bookId: Int, finished: Boolean): Unit = reader.tasks.checkAndEmitFlag(this, bookId, finished)

/** Sets the book's finished flag without reporting it. */
suspend fun ReaderActivityViewModel.setFinishedCoroutine(bookId: Int, finished: Boolean): Unit = readerSyncLambda(this, bookId, finished)

/** Saves a changed highlight (colour or note). */
suspend fun ReaderActivityViewModel.updateHighlightCoroutine(highlight: TrackInfo): Unit = readerBookmarkLambda(this, highlight)

/** Clears the search results and text. */
suspend fun ReaderActivityViewModel.resetSearchCoroutine() {
    ResetSearchCoroutine(this, null).invokeSuspend(Unit)
}
