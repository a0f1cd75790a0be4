/*
 * Observes two kinds of values on SubscriptionFragment, chosen by the branch number given at
 * construction. Branch 0 takes a SkuDetails and starts the Play billing flow for it through the
 * shared billing client. It does so only when bannerState holds a SkuDetailsResult with a non-null
 * list and subscriptions are supported. Other branches take an ApiResult of
 * PaymentInformationResponse and switch the progress bar, content group and retry group between
 * success, error and loading. On success the payment information is also stored and product
 * loading begins.
 */
package app.subscription

import android.view.View
import android.widget.Toast
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.goal.ui.GoalCacheState
import app.viewmodel.tasks.SubscriptionProductsLoader
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class SubscriptionStateObserver(private val it: SubscriptionFragment, private val branch: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val skuDetails = p1 as SkuDetails
                // If any of these checks fails, the request is ignored with no toast.
                if (it.viewModel.bannerState.value != null &&
                    (it.viewModel.bannerState.value as SkuDetailsResult).skuDetailsList != null &&
                    it.subscriptionsSupported
                ) {
                    val result = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

                    // A null billingClient makes responseCode null, which is not 0, so the error
                    // toast shows in that case too.
                    val responseCode = GoalCacheState.billingClient?.launchBillingFlow(
                        // An activity reference from which the billing flow will be launched
                        it.requireActivity(),
                        result
                    )?.responseCode
                    // Any code other than 0, the library's OK code, counts as a failure.
                    if (responseCode != 0) {

                        Toast
                            .makeText(
                                it.requireContext(),
                                it.requireContext().getString(R.string.billing_flow_start_error),
                                Toast.LENGTH_SHORT
                            )
                            .show()

                    }
                }
            }

            else -> {
                val sub = it
                // A null value, or an ApiResult of another subtype, matches no branch below and
                // changes nothing.
                val result = p1 as ApiResult<PaymentInformationResponse>?
                if (result is SuccessResult<PaymentInformationResponse>) {
                    sub.viewModel.paymentInformation = result.value
                    sub.subscriptionAdapter?.paymentInformation = result.value
                    // Success keeps the progress bar visible and leaves the content group as it
                    // was.
                    sub.binding!!.subscriptionProgressBar.visibility =
                        View.VISIBLE
                    val viewModel = sub.viewModel
                    // viewModelScope ties the product load to the view model, so it keeps running
                    // after this call and is cancelled when the view model is cleared.
                    viewModel
                        .viewModelScope
                        .launch { SubscriptionProductsLoader(viewModel) }
                } else if (result is ErrorResult) {
                    sub.binding!!.group.visibility =
                        View.GONE
                    sub.binding!!.groupRetrySubscription.visibility =
                        View.VISIBLE
                    sub.binding!!.subscriptionProgressBar.visibility =
                        View.GONE
                } else if (result is LoadingResult) {
                    sub.binding!!.subscriptionProgressBar.visibility =
                        View.VISIBLE
                    sub.binding!!.groupRetrySubscription.visibility =
                        View.GONE
                    sub.binding!!.group.visibility =
                        View.GONE
                }
            }
        }
    }
}
