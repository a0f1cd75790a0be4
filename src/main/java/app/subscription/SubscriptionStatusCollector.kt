package app.subscription

import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment

/**
 * Suspends for as long as the banner flow keeps emitting.
 */
suspend fun collectSubscriptionStatus(it: SubscriptionFragment) {
    it.getViewModel()
        .bannerFlow
        .collect(SubscriptionPurchaseCollector(it))
}
