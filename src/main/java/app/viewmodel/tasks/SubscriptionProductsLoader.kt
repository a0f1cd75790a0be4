/*
 * Builds a subscription query for four fixed product ids. When the shared billing client is ready,
 * their details are fetched on the IO dispatcher into the banner state; otherwise the banner state
 * is set to null.
 */
package app.viewmodel.tasks

import app.compat.QueryParamsBuilder
import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubscriptionProductsLoader(viewModel: MainActivityViewModel) {
    val subscriptionProductIdList = listOf(
        "kitapyurduekitap_monthly",
        "kitapyurduekitap_yearly",
        "kitapyurduekitap_monthly_discount",
        "kitapyurduekitap_yearly_discount"
    )

    val productQueryList = QueryParamsBuilder.newBuilder()
        .setProductIdList(subscriptionProductIdList)
        .setProductType("subs")
        .build()

    // A missing client counts as not ready, since null is not equal to true.
    val ready = GoalCacheState.billingClient?.isReady == true

    if (ready) {
        viewModel.bannerState.value = withContext(Dispatchers.IO) {
            BillingProductQueryFetcher(productQueryList)
        }
    } else {
        viewModel.bannerState.value = null
    }
}
