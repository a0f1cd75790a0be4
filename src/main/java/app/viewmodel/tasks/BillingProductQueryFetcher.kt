package app.viewmodel.tasks

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.j_2
import app.compat.ResultCallback
import app.goal.ui.GoalCacheState
import c3.d0_2
import c3.k0_2
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.SkuDetailsResult
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.play_billing.p_2
import kotlinx.coroutines.CompletableDeferred
import rd.z_2

suspend fun BillingProductQueryFetcher(params: l3_2): SkuDetailsResult? {
    // No billing client means no query: returns null without a result.
    val client = GoalCacheState.billingClient ?: return null
    val billingClient = (client as BillingClientImpl)
    // Each branch completes the listener exactly once; await suspends until that happens.
    return with(CompletableDeferred<SkuDetailsResult?>()) {
        val listener = ResultCallback(16, this)
        // A client that is not ready is reported through the listener instead of throwing.
        if (!billingClient.isReady) {
            val notReady = k0_2.l
            billingClient.f.logEvent(z_2.Y(2, 8, notReady))
            listener.complete(notReady, null)
        } else {
            val productType = params.s as String?
            val productIds = params.t as List<*>?
            when {
                // An empty or null product type is rejected before any request is made.
                TextUtils.isEmpty(productType) -> {
                    p_2.a
                    Log.isLoggable("BillingClient", 5)
                    val invalidType = k0_2.f
                    billingClient.f.logEvent(z_2.Y(49, 8, invalidType))
                    listener.complete(invalidType, null)
                }

                // A null product list is rejected; an empty list still goes to the request.
                productIds == null -> {
                    p_2.a
                    Log.isLoggable("BillingClient", 5)
                    val invalidList = k0_2.e
                    billingClient.f.logEvent(z_2.Y(48, 8, invalidList))
                    listener.complete(invalidList, null)
                }

                else -> {
                    val task = d0_2(billingClient, productType, productIds, listener)
                    val timeout = j_2(billingClient, listener, 19)
                    // Runs the query with a 30_000 ms limit; a null return means it was never
                    // started, so the listener is completed here or await would never resume.
                    if (billingClient.j(task, 30_000L, timeout, billingClient.f()) == null) {
                        val result = billingClient.h()
                        billingClient.f.logEvent(z_2.Y(25, 8, result))
                        listener.complete(result, null)
                    }
                }
            }
        }
        return@with await()
    }
}
