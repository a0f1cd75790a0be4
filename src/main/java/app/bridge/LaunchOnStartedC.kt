/*
 * Passes eventChannel items to a type-3 ReaderStateCollector only while the activity is at least
 * STARTED, and resumes collecting after every stop.
 */
package app.bridge

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ReaderActivity

suspend fun launchOnStartedC(activity: ReaderActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart builds a new collector and a new flow over the same channel.
        activity.viewModel.eventChannel.receiveAsFlow().collect(ReaderStateCollector(activity, 3))
    }
}
