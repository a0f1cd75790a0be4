/*
 * Runs the selection coroutine's body once, directly in the caller's coroutine, with no completion
 * of its own; its return value is dropped.
 */
package reader

import app.bridge.ReaderSelectionCoroutine
import com.alrevik.ekitapyurdu.ReaderActivity

/** Turns text selection on the open page on or off and stores the choice (ReaderSelectionCoroutine). */
suspend fun updateSelectionEnabled(activity: ReaderActivity, enabled: Boolean) {
    ReaderSelectionCoroutine(activity, enabled, null).invokeSuspend(Unit)
}
