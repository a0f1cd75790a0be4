/*
 * Receives the billing library's answer to a purchases query. For the settings screen's restore,
 * it passes the purchases found to a save task that runs on the fragment's view model scope. Only
 * kind 20 is handled.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import app.datatasks.SettingsSaveTask
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.launch

/**
 * The store's answer to a purchases query. Kind 20 is the settings' restore row (SettingsFragment):
 * while the restore it asked for is pending, the purchases found go to the server, then the library
 * is synced and userLive tells the result.
 */
class SubscriptionCallback(private val kind: Int, private val owner: Any?) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (kind) {
            20 -> {
                // The cast throws ClassCastException if kind 20 comes with an owner that is not a
                // SettingsFragment.
                val fragment = owner as SettingsFragment
                // Both conditions must hold: if the query failed or no restore is pending, the
                // purchases are dropped and nothing else happens here.
                if (billingResult.responseCode == BillingResult.OK && fragment.pendingRefresh) {
                    // The task runs in a coroutine on viewModelScope, so it is tied to the view
                    // model's lifetime rather than the fragment's.
                    fragment.viewModel.viewModelScope.launch { SettingsSaveTask(fragment.viewModel, purchases) }
                }
            }
        }
    }
}
