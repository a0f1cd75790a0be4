/*
 * A one-argument callback whose meaning is set by callbackType. Type 0 takes a WorkInfo and copies
 * its time_id onto the activity. Type 1 takes a Throwable, starts handleBookError for the current
 * book, then posts ReaderFinishRunnable type 1 to the UI thread. Every other type takes a Boolean
 * and syncs GoalCacheState.isFreeBook.
 */
package app.bridge

import androidx.lifecycle.viewModelScope
import com.alrevik.ekitapyurdu.ReaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReaderCallback(
    private val activity: ReaderActivity,
    private val callbackType: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (callbackType) {
            0 -> {
                val workInfo = param as androidx.work.WorkInfo?
                if (workInfo != null) {
                    // A null WorkInfo is ignored; output without a time_id key gives 0.
                    activity.timeId = workInfo.outputData.getInt("time_id", 0)
                }
            }
            1 -> {
                // The cast throws if param is anything other than a Throwable.
                val throwable = param as Throwable
                val book = activity.book
                if (book != null) {
                    val bookId = book.bookId2
                    if (bookId != null) {
                        val vm = activity.viewModel
                        vm.viewModelScope.launch {
                            // Skipped when there is no book or its bookId2 is null.
                            reader.tasks.handleBookError(vm, bookId)
                        }
                    }
                }
                // Posted even when the book or its id was missing.
                activity.runOnUiThread(ReaderFinishRunnable(activity, 1))
            }
            else -> {
                val isFreeBook = param as Boolean
                // Only a change acts; sending true while the flag is already true launches
                // nothing.
                if (app.goal.ui.GoalCacheState.isFreeBook != isFreeBook) {
                    // The flag is updated before the coroutine launches, so a repeated value sent
                    // right after is already ignored.
                    app.goal.ui.GoalCacheState.isFreeBook = isFreeBook
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.Main).launch(block = ReaderDialogCoroutine(activity, isFreeBook, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
