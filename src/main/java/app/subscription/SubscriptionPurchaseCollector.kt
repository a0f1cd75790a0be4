/*
 * Collects integer status codes for SubscriptionFragment. Each value first syncs purchases, then
 * shows or hides the loading dialog; success also navigates up with a toast, and failure shows a
 * toast.
 */
package app.subscription

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPurchaseCollector(val it: SubscriptionFragment) : FlowCollector<Int> {

    /**
     * The sync runs for every value, including 999 and unknown codes, before the dialog changes.
     */
    override suspend fun emit(value: Int) {
        Purchases
            .sharedInstance
            .syncPurchases()
        // 0 succeeded, 1 and 6 failed, 999 keeps the loading dialog open
        when (value) {
            0 -> {
                it.loadingDialog?.hide()
                it.findNavController().navigateUp()
                Toast.makeText(
                    it.requireContext(),
                    it.requireContext().getString(R.string.purchase_success),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            // Failures leave the user on this screen; only code 0 navigates away.
            1, 6 -> {
                it.loadingDialog?.hide()

                Toast.makeText(
                    it.requireContext(),
                    it.requireContext().getString(R.string.purchase_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            999 -> it.loadingDialog?.show()

            else -> it.loadingDialog?.hide()
        }
    }
}
