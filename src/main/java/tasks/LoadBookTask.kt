/*
 * loadBookTask does a single DAO write that sets the opened flag to true, and nothing here ever
 * clears it. LoadBookTask wraps that write as a SuspendBlock so it can be launched as a coroutine.
 */
package tasks

import app.datatasks.SuspendBlock
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlin.coroutines.Continuation

/**
 * A library book has been opened in the reader: its row is marked opened (Book.isOpened, which
 * the sync sends to the server).
 */
suspend fun loadBookTask(model: ReaderActivityViewModel, bookId: Int) {
    model.repository.dao.setBookOpened(bookId, true)
}

/** The marking above as the block ReaderStateCollector launches once the book is loaded (completion: unused). */
class LoadBookTask(model: ReaderActivityViewModel, bookId: Int, completion: Continuation<*>?) :
    SuspendBlock({ loadBookTask(model, bookId) })
