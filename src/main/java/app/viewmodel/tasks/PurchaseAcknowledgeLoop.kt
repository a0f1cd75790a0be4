/*
 * Handles a purchase update. A failed response or a null list sends the response code to the
 * banner channel. Otherwise each unacknowledged purchase not in state 4 is verified, the library
 * is synced, and the code is sent.
 */
package app.viewmodel.tasks

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel

suspend fun PurchaseAcknowledgeLoop(
    billingResult: BillingResult,
    purchases: List<Purchase>?,
    viewModel: MainActivityViewModel
) {

    val code = billingResult.responseCode
    val success = code == 0 && purchases != null

    if (!success) {
        viewModel.bannerChannel.send(code)
    } else {
        for (item in purchases!!) {

            // A purchase without an acknowledged field counts as acknowledged and is skipped. One
            // without purchaseState is never treated as state 4.
            val notCancelled = item.parsedJson.optInt("purchaseState", 1) != 4
            val notAcknowledged = !item.parsedJson.optBoolean("acknowledged", true)

            if (notCancelled && notAcknowledged) {
                if (!viewModel.bannerChannel.isClosedForSend) {
                    viewModel.bannerChannel.send(999)
                }
                viewModel.repository.verifyPurchase(item)
                viewModel.repository.syncLibrary()
                viewModel.bannerChannel.send(code)
            }
        }
    }
}
