/*
 * Sends a loading marker and then the result of repository.fetchBookItem through clickEvents.
 * SettingsMoreTask wraps that call in a SuspendBlock so it can be launched as a coroutine block,
 * and ignores its completion argument.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel
import kotlin.coroutines.Continuation

/** Cancels the membership (auth/cancelmembership): loading, then the result, go to clickEvents. */
suspend fun SettingsMoreViewModel.cancelMembership() {
    clickEvents.send(LoadingResult.instance)
    clickEvents.send(repository.fetchBookItem())
}

/** The block the confirmation dialog launches (completion: unused). */
class SettingsMoreTask(viewModel: SettingsMoreViewModel, completion: Continuation<*>?) : SuspendBlock({ viewModel.cancelMembership() })
