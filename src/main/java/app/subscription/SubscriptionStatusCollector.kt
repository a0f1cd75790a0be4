/*
 * Sends every value of the view model's bannerFlow to a SubscriptionPurchaseCollector for the
 * fragment; collecting suspends until the flow ends or the coroutine is cancelled.
 */
package app.subscription

import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope

suspend fun collectSubscriptionStatus(it: SubscriptionFragment) {
    it.viewModel
        .bannerFlow
        .collect(SubscriptionPurchaseCollector(it))
}

/** The block SubscriptionFragment launches (completion: unused). */
class SubscriptionStatusCollector(val fragment: SubscriptionFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectSubscriptionStatus(fragment)
}
