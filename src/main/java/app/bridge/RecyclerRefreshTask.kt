package app.bridge

import com.alrevik.ekitapyurdu.ReaderActivity
import kotlinx.coroutines.delay

suspend fun recyclerRefreshTask(activity: ReaderActivity) {
    // Waits 1.5 seconds before pruning, so the page list may have changed since launch.
    delay(1500L)
    val ev = activity.rv
    val pageCount = ev.pageMap.getCount()
    // Walk backwards so removals don't shift the indices still to visit
    for (i in pageCount - 1 downTo 0) {
        if (ev.pageMap.getPage(i).selected) {
            // The list can shrink during the walk, so each index is checked against the current
            // size before removal.
            if (ev.pageMap.items.size != 0) {
                if (i < ev.pageMap.items.size) {
                    ev.pageMap.items.removeAt(i)
                }
            }
        }
    }
    ev.tracedAreas.clear()
    // TTS stops only when there were pages at the start, even if none were removed.
    if (pageCount != 0) {
        ev.stopTts()
    }
}

/** The pruning above as the block ReaderCallbacks launches after a search result's page is shown (completion: unused). */
class ReaderRefreshTask(activity: ReaderActivity, completion: kotlin.coroutines.Continuation<*>?) :
    app.datatasks.SuspendBlock({ recyclerRefreshTask(activity) })
