/*
 * Extension functions on the reader's activity view model; four of them forward to task functions.
 * loadDefaultBookCoroutine sends the local Room row over pageFlow. loadBookCoroutine fetches the
 * book with its highlights and bookmarks from the server, prefers a matching local row and can
 * download a temporary copy. It also sets pageChannel, which the highlight tasks read the server
 * id from.
 */
package reader.tasks

import app.reader.TrackInfo
import app.repository.EpubExporter
import app.store.AppStore
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await
import util.DimensionUtils
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.network.model.BookDbWithAllData
import com.alrevik.ekitapyurdu.network.model.HighlightResponseKt
import com.alrevik.ekitapyurdu.network.model.toBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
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
    // Runs the coroutine's body once in the caller's coroutine, with no completion; its return
    // value is dropped.
    ResetSearchCoroutine(this, null).invokeSuspend(Unit)
}

/**
 * Opens a library book: its Room row, found by its local row id (ReaderSession.bookId, as the
 * detail page and the shelf pass it), goes out on pageFlow (LoadingResult first); a book that is
 * not on this device gives an ErrorResult.
 */
suspend fun ReaderActivityViewModel.loadDefaultBookCoroutine(bookId: Int) {
    pageFlow.send(LoadingResult.instance)
    // first takes the row's current value and stops observing; it is null when no row has that id.
    val book = repository.dao.observeBook(bookId).first()
    pageFlow.send(if (book != null) SuccessResult(book) else ErrorResult("Book $bookId is not on this device"))
}

/**
 * Read mode: the book (by its bookId2) with its highlights and bookmarks from the server, on
 * pagingState. A book on this device (its Room row) is opened from the local file, at the server's
 * position; one that is not is read online: download (the detail page's extra) fetches it into
 * temp-<bookId2>.epub (EpubExporter), the file the reader opens. A refused or failed request gives an ErrorResult.
 */
suspend fun ReaderActivityViewModel.loadBookCoroutine(bookKey: String, download: Boolean) {
    pagingState.value = LoadingResult.instance
    // Any Exception thrown in the block becomes the catch's ErrorResult, so pagingState always
    // ends as a SuccessResult or an ErrorResult.
    pagingState.value = try {
        val response = repository.api.getBookWithAllData(bookKey)
        val data = response.result
        // E.g. status 404 with no errorMessage fails with "status 404"; a 200 with a null result
        // fails too.
        if (response.statusCode != 200 || data == null) throw IllegalStateException(response.errorMessage ?: "status ${response.statusCode}")
        var remoteBook = data.book?.toBook()
        val serverId = remoteBook?.bookServerId
        // No server id means no local lookup, so the book counts as not on this device.
        val localBook = if (serverId != null) withContext(Dispatchers.IO) {
            // A read-mode session saves its position on the server (BookPositionWorker): the local row takes it on.
            repository.dao.findBookById(serverId)?.let { repository.dao.updateBookProgress(it.bookId, remoteBook.position) }
            // Read again after the update, so localBook carries the server's position instead of
            // the old one.
            repository.dao.findBookById(serverId)
        } else null
        // A book is downloaded only when it has no local row and download is asked for; otherwise
        // remoteBook is used as mapped.
        if (localBook == null && download) {
            // The same request as the download worker's, with this installation's id and the user's.
            deviceId = FirebaseInstallations.getInstance().id.await()
            val userId = AppStore.getUserId()
            val path = withContext(Dispatchers.IO) { EpubExporter(repository.api, deviceId, userId, bookKey, DimensionUtils.createRequestHash(deviceId, userId, bookKey), bookKey).export() }
            // An empty path throws and ends as an ErrorResult; a null data.book makes the !!
            // throw, and the catch handles that the same way.
            remoteBook = BookResponse.copyWithBookUrl(data.book!!, path.ifEmpty { throw IllegalStateException("The book file could not be fetched") }).toBook()
        }
        // The book the bookmark, highlight and finish tasks read their server id from.
        pageChannel.value = localBook ?: remoteBook
        SuccessResult(
            BookDbWithAllData(
                localBook ?: remoteBook,
                data.highlights.orEmpty().map { HighlightResponseKt.toEntity(it) },
                data.bookMarks.orEmpty(),
            )
        )
    } catch (e: Exception) {
        // With no message, the exception's toString is used, e.g.
        // "java.lang.NullPointerException".
        ErrorResult(e.message ?: e.toString())
    }
}
