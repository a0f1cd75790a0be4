/*
 * Any LoadingResult shows the dialog, and any other value, null included, dismisses it. kind is
 * stored but emit does not read it, and a null versionDialog makes emit do nothing.
 */
package app.main.flow

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes what MainActivity's view model emits: kind 0 its events (eventFlow), kind 1 its state
 * (stateFlow). The activity's waiting dialog shows while a result loads and closes on any other.
 */
class ActivityStateHandler(val activity: MainActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoadingResult) activity.versionDialog?.show() else activity.versionDialog?.dismiss()
    }
}
