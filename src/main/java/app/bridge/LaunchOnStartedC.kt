package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ReaderActivity

suspend fun launchOnStartedC(activity: ReaderActivity) {
    // Collection starts at STARTED and is cancelled at STOPPED, restarting on each return to
    // STARTED.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        com.bumptech.glide.d_2.T(activity.viewModel.eventChannel).collect(ReaderStateCollector(activity, 3))
    }
}
