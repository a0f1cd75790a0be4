package callback

import androidx.lifecycle.viewModelScope
import app.datatasks.SettingsSaveTask
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * Tab titles of a pager screen; kind 19 is the contents hub (MainContentsFragment): whole,
 * highlights, notes, bookmarks, in ContentsPagerAdapter's page order. Kind 20 takes the settings
 * screen's restore query (owner the SettingsFragment): the owned subscriptions are sent to the
 * server (SettingsSaveTask), whose result reaches userLive.
 */
class SubscriptionCallback(private val kind: Int, private val owner: Any?) : TabLayoutMediator.TabConfigurationStrategy,
    PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val viewModel = (owner as SettingsFragment).viewModel
        viewModel.viewModelScope.launch { SettingsSaveTask(viewModel, purchases) }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            19 -> tab.setText(
                when (position) {
                    0 -> R.string.contents_tab_whole
                    1 -> R.string.contents_tab_highlights
                    2 -> R.string.contents_tab_notes
                    else -> R.string.contents_tab_bookmarks
                }
            )
        }
    }
}
