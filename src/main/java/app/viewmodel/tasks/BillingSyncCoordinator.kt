/*
 * When forceSync is true, this launches a menu-channel emission in the view model scope without
 * waiting for it, then syncs the library. The shared syncing flag is set to forceSync either way.
 */
package app.viewmodel.tasks

import androidx.lifecycle.viewModelScope
import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import kotlinx.coroutines.launch

suspend fun BillingSyncCoordinator(forceSync: Boolean, viewModel: MainActivityViewModel) {
    if (forceSync) {
        with(viewModel.viewModelScope) {
            launch {
                StateFlowEmitter(
                    viewModel
                )
            }
        }
        viewModel.repository.syncLibrary()
    }
    GoalCacheState.syncingState.value = forceSync
}
