package app.datatasks

import androidx.lifecycle.viewModelScope
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Refreshes the backend, then recomputes the cache size in a new coroutine on the view model's
 * scope, so this returns without waiting for that.
 */
suspend fun refreshSettings(it: SettingsViewModel) {
    it.repository.refreshBackend()

    it.viewModelScope.launch {
        loadCacheSize(it)
    }
}

/** The block the delete-all-books action launches (completion: unused). */
class SettingsRefreshTask(viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : SuspendBlock({ refreshSettings(viewModel) })
