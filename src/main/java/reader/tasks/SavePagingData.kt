/*
 * Wraps loadPagingData as a suspending function object, so it can be launched with the model and
 * the reader view's record.
 */
package reader.tasks

import app.reader.Highlight2
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The reader view's paging record, kept through the activity view model (body: loadPagingData). */
class SavePagingData(
    val model: ReaderActivityViewModel,
    val info: Highlight2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; only the model and the record reach loadPagingData.
        loadPagingData(model, info)
    }
}
