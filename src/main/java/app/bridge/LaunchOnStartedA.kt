/*
 * Passes scrollChannel items to a type-1 ReaderStateCollector only while the activity is at least
 * STARTED. Collection stops on stop and starts again on the next start.
 */
package app.bridge

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ReaderActivity

suspend fun launchOnStartedA(activity: ReaderActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart builds a new collector and a new flow over the same channel.
        activity.viewModel.scrollChannel.receiveAsFlow().collect(ReaderStateCollector(activity, 1))
    }
}
