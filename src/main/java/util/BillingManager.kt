/*
 * Builds the Play Billing client and stores it in GoalCacheState before it starts connecting.
 * billingClient reads that field back, so it stays null until connect has run. Each purchase
 * update from the client goes to PurchaseAcknowledgeLoop together with the view model.
 */
package util

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.goal.ui.GoalCacheState
import app.viewmodel.tasks.PurchaseAcknowledgeLoop
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

/**
 * The app's Play Billing client: MainActivity builds and connects it; GoalCacheState.billingClient
 * holds it for the tasks that query it. A purchase flow's outcome goes to PurchaseAcknowledgeLoop.
 */
object BillingManager {
    val billingClient: BillingClient? get() = GoalCacheState.billingClient

    fun connect(context: Context, viewModel: MainActivityViewModel) {
        val client = BillingClient.newBuilder(context)
            .setListener { result, purchases ->
                viewModel.viewModelScope.launch { PurchaseAcknowledgeLoop(result, purchases, viewModel) }
            }
            .enablePendingPurchases()
            .build()
        // The client is stored before startConnection, so other callers can reach it while the
        // connection is still being set up.
        GoalCacheState.billingClient = client
        // The setup result and any later disconnect are not acted on here.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }
}
