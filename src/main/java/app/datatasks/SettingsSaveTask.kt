package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel

/**
 * Submits purchases first, then syncs the library so the stored data reflects them before userLive
 * updates.
 */
suspend fun SettingsSaveTask(viewModel: SettingsViewModel,
                        purchases: List<Purchase>
) {
    val result = viewModel.repository.submitPurchases(purchases)
    viewModel.repository.dao2.syncLibrary()
    viewModel.userLive.value = result
}
