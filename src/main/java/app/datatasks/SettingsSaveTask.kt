/*
 * Submits the purchases, runs a library sync whose own result is discarded, and only after both
 * finish publishes the submit result on userLive.
 */
package app.datatasks

import com.android.billingclient.api.Purchase
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel

suspend fun SettingsSaveTask(viewModel: SettingsViewModel,
                        purchases: List<Purchase>
) {
    val result = viewModel.repository.submitPurchases(purchases)
    viewModel.repository.syncLibrary()
    viewModel.userLive.value = result
}
