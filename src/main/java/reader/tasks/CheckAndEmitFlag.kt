/*
 * Asks the repository to mark the current book finished at a page, updates the model's open flag
 * on success, and reports the outcome on the event channel. A class wraps the same call as a block
 * to launch.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

suspend fun checkAndEmitFlag(model: ReaderActivityViewModel, page: Int, flag: Boolean) {
    val repository = model.repository
    val book = model.pageChannel.value as Book?
    val integer = book?.bookServerId
    val intValue = if (book != null && integer != null) integer else 0
    val f = model.isLoading
    val booleanValue = repository.setBookFinished(page, intValue, flag, f)
    // isBookOpen changes only on a true result, yet the result is sent either way, so listeners
    // also learn of a failed update.
    if (booleanValue) {
        model.isBookOpen = flag
    }
    model.eventChannel.send(booleanValue)
}

/** The check above as the block the finish dialog's "I finished" button launches (completion: unused). */
class CheckAndEmitFlag(model: ReaderActivityViewModel, page: Int, flag: Boolean, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ checkAndEmitFlag(model, page, flag) })
