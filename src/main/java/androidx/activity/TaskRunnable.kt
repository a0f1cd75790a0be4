/*
 * Does work only when kind is 24 and treats its target as a ReaderActivity. It saves the reading
 * time, observes the current work request's info through a ReaderCallback bound to that activity
 * when there is a request id, and then restarts the idle timer. The observer is tied to the
 * activity's lifecycle.
 */
package androidx.activity

import app.bridge.ReaderCallback
import com.alrevik.ekitapyurdu.ReaderActivity

/**
 * The reader's idle timer: kind 24 of the merged runnable androidx.activity.e_2, under the name
 * ReaderActivity uses. Every run saves the reading time, follows the time worker for the time id
 * it returns, and posts itself again.
 */
class TaskRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 24) {
            val activity = target as ReaderActivity
            activity.saveReadingTime()
            activity.workRequestId?.let { id ->
                activity.workManager.getWorkInfoByIdLiveData(id).observe(activity) { ReaderCallback(activity, 0)(it) }
            }
            activity.startIdleTimer()
        }
    }
}
