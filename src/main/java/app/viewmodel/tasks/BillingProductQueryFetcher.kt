/*
 * Queries SKU details through the shared billing client and suspends until a result arrives. Every
 * branch reports through one listener that completes a deferred, so a disconnected client or
 * invalid input yields a SkuDetailsResult with an error code instead of throwing. The function
 * returns null only when no client is set.
 */
package app.viewmodel.tasks

import android.text.TextUtils
import android.util.Log
import app.goal.ui.GoalCacheState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.SkuDetailsResult
import com.google.android.gms.internal.measurement.l3_2
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingProductQueryFetcher(params: l3_2): SkuDetailsResult? {
    val client = GoalCacheState.billingClient ?: return null
    val billingClient = client
    return with(CompletableDeferred<SkuDetailsResult?>()) {
        // Only this listener completes the deferred, so each branch must call it exactly once or
        // await would suspend forever.
        val listener = SkuDetailsResponseListener { result, details -> complete(SkuDetailsResult(result, details)) }
        if (!billingClient.isReady) {
            val notReady = BillingResult(BillingResult.SERVICE_DISCONNECTED, "Service not connected.")
            listener.onSkuDetailsResponse(notReady, null)
        } else {
            val productType = params.s as String?
            val productIds = params.t as List<*>?
            when {
                // The type is checked before the list, so an empty type wins even when the list is
                // also missing.
                TextUtils.isEmpty(productType) -> {
                    Log.isLoggable("BillingClient", 5)
                    val invalidType = BillingResult(BillingResult.DEVELOPER_ERROR, "SKU type can't be empty.")
                    listener.onSkuDetailsResponse(invalidType, null)
                }

                productIds == null -> {
                    Log.isLoggable("BillingClient", 5)
                    val invalidList = BillingResult(BillingResult.DEVELOPER_ERROR, "SKU list must be set.")
                    listener.onSkuDetailsResponse(invalidList, null)
                }

                else -> {
                    billingClient.querySkuDetailsAsync(productType, productIds.map { it.toString() }, listener)
                }
            }
        }
        return@with await()
    }
}
