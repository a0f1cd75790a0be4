/*
 * Builds the subscription screen from an inflated view. onViewCreated looks up each required child
 * view in a fixed order and throws an exception naming the first one that is missing; if all are
 * found, it wraps them in a HomeScreenBinding. After that it attaches a SubscriptionAdapter to the
 * list, creates the loading dialog, and starts work in the activity-scoped view model. It then
 * registers observers on cartState and bannerState, a click listener on the action button and a
 * collector bound to the fragment lifecycle. The binding and the dialog are only valid between the
 * end of onViewCreated and onDestroyView, which sets them back to null.
 */
package com.alrevik.ekitapyurdu.ui.main.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.FragmentStateUiContentObserver as p_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeScreenBinding
import app.click.ActionClickListener
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.Navigation
import observers.FragmentObserver
import app.subscription.SubscriptionAdapter
import app.subscription.SubscriptionStateObserver
import app.subscription.SubscriptionStatusCollector
import app.viewmodel.tasks.FetchStateUpdater
import util.AppFlags
import util.BillingManager
import app.goal.ui.AppInitializer

/**
 * Fragment that shows the subscription screen. It is a Hilt-enabled fragment.
 */
@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(0) {

    /**
     * Created by AppInitializer in onViewCreated and set to null in onDestroyView, so the
     * reference never outlives the view it was built for.
     */
    var loadingDialog: Dialog? = null
    /**
     * A new adapter is created on every onViewCreated and attached to the list right away. Its
     * SubscriptionStateObserver gets this fragment and the argument 0.
     */
    @JvmField var subscriptionAdapter: SubscriptionAdapter? = null
    /**
     * Non-null only from the end of a successful onViewCreated until onDestroyView. The binding!!
     * uses below depend on this order, because a lookup failure throws before any assignment.
     */
    @JvmField var binding: HomeScreenBinding? = null

    /**
     * activityViewModels returns the instance scoped to the host activity. The same view model
     * therefore survives this fragment's view being recreated and is shared with other fragments
     * of that activity.
     */
    val viewModel: MainActivityViewModel by activityViewModels()

    // True when the billing client reports that subscriptions are supported (response code 0).
    val subscriptionsSupported: Boolean =
        BillingManager.billingClient?.isFeatureSupported("subscriptions")?.responseCode == 0

    /**
     * Releases the loading dialog and the view binding.
     */
    override fun onDestroyView() {
        // The superclass runs first, and only then are the view-bound references dropped.
        super.onDestroyView()
        loadingDialog = null
        // Any access through binding!! after this point throws, which is why the observers in
        // onViewCreated are tied to viewLifecycleOwner rather than to the fragment.
        binding = null
    }

    /**
     * Binds the views, sets up the list adapter, the loading dialog and the observers,
     * and starts loading the subscription data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every child view is required; the id of the first missing one is reported below.
        var id = R.id.btn_retry_subscription
        // Before each lookup, id is set to the view about to be searched. If any lookup returns
        // null, control falls through to the end, where id still names that missing view. For
        // example, a layout without label_details ends with id equal to R.id.label_details, and
        // the exception message carries its resource name.
        val button = Navigation.findChildViewById(view, R.id.btn_retry_subscription) as Button?
        if (button != null) {
            id = R.id.group
            val group = Navigation.findChildViewById(view, R.id.group) as Group?
            if (group != null) {
                id = R.id.group_retry_subscription
                val retryGroup = Navigation.findChildViewById(view, R.id.group_retry_subscription) as Group?
                if (retryGroup != null) {
                    id = R.id.image_label_property_1
                    val propertyIcon1 = Navigation.findChildViewById(view, R.id.image_label_property_1) as ImageView?
                    if (propertyIcon1 != null) {
                        id = R.id.image_label_property_2
                        val propertyIcon2 = Navigation.findChildViewById(view, R.id.image_label_property_2) as ImageView?
                        if (propertyIcon2 != null) {
                            id = R.id.image_label_property_3
                            val propertyIcon3 = Navigation.findChildViewById(view, R.id.image_label_property_3) as ImageView?
                            if (propertyIcon3 != null) {
                                id = R.id.image_subscription
                                val subscriptionImage = Navigation.findChildViewById(view, R.id.image_subscription) as ImageView?
                                if (subscriptionImage != null) {
                                    id = R.id.label_details
                                    val detailsLabel = Navigation.findChildViewById(view, R.id.label_details) as TextView?
                                    if (detailsLabel != null) {
                                        id = R.id.label_property_1
                                        val propertyLabel1 = Navigation.findChildViewById(view, R.id.label_property_1) as TextView?
                                        if (propertyLabel1 != null) {
                                            id = R.id.label_property_2
                                            val propertyLabel2 = Navigation.findChildViewById(view, R.id.label_property_2) as TextView?
                                            if (propertyLabel2 != null) {
                                                id = R.id.label_property_3
                                                val propertyLabel3 = Navigation.findChildViewById(view, R.id.label_property_3) as TextView?
                                                if (propertyLabel3 != null) {
                                                    id = R.id.label_subscription_title
                                                    val titleLabel = Navigation.findChildViewById(view, R.id.label_subscription_title) as TextView?
                                                    if (titleLabel != null) {
                                                        id = R.id.layout_subscription_info
                                                        val infoLayout = Navigation.findChildViewById(view, R.id.layout_subscription_info) as ConstraintLayout?
                                                        if (infoLayout != null) {
                                                            id = R.id.recycler_subscription
                                                            val recyclerView = Navigation.findChildViewById(view, R.id.recycler_subscription) as RecyclerView?
                                                            if (recyclerView != null) {
                                                                id = R.id.subscription_progress_bar
                                                                val progressBar = Navigation.findChildViewById(view, R.id.subscription_progress_bar) as ProgressBar?
                                                                if (progressBar != null) {
                                                                    id = R.id.textView
                                                                    val textView = Navigation.findChildViewById(view, R.id.textView) as TextView?
                                                                    if (textView != null) {
                                                                        id = R.id.text_view_error_subscription
                                                                        if (Navigation.findChildViewById(view, R.id.text_view_error_subscription) as TextView? != null) {
                                                                            id = R.id.view_divider
                                                                            val divider: View? = Navigation.findChildViewById(view, R.id.view_divider)
                                                                            if (divider != null) {
                                                                                // The root view is cast to NestedScrollView. A
                                                                                // layout with a different root type fails here with
                                                                                // a ClassCastException instead of the missing-view
                                                                                // message.
                                                                                binding = HomeScreenBinding(
                                                                                    view as NestedScrollView, button,
                                                                                    group, retryGroup, propertyIcon1, propertyIcon2, propertyIcon3,
                                                                                    subscriptionImage, detailsLabel, propertyLabel1, propertyLabel2, propertyLabel3,
                                                                                    titleLabel, infoLayout, recyclerView, progressBar, textView,
                                                                                    divider
                                                                                )

                                                                                // The adapter is built before it is attached. Its
                                                                                // RecyclerView is reached through the binding's
                                                                                // panel property.
                                                                                subscriptionAdapter = SubscriptionAdapter(SubscriptionStateObserver(this, 0))
                                                                                (binding!!.panel as RecyclerView).adapter = subscriptionAdapter

                                                                                val enabled = AppFlags.enabled
                                                                                // A new dialog is created for each view, bound to
                                                                                // the current context through requireContext, which
                                                                                // throws if the fragment is not attached.
                                                                                loadingDialog = AppInitializer.createLoadingDialog(requireContext())

                                                                                // Fetch details and offers
                                                                                val model = viewModel
                                                                                // This coroutine runs in the view model's scope, not
                                                                                // the fragment's. It keeps going past onDestroyView
                                                                                // and is cancelled only when the view model is
                                                                                // cleared. The fragment itself does not wait for it.
                                                                                model.viewModelScope.launch { FetchStateUpdater(model) }

                                                                                // Observers
                                                                                viewModel.cartState.observe(
                                                                                    viewLifecycleOwner,
                                                                                    FragmentObserver(21, SubscriptionStateObserver(this, 1))
                                                                                )
                                                                                // Both observers are registered with
                                                                                // viewLifecycleOwner, so LiveData removes them when
                                                                                // the view is destroyed. They never fire after
                                                                                // binding has been set to null, and a recreated view
                                                                                // registers fresh ones without duplicates.
                                                                                viewModel.bannerState.observe(viewLifecycleOwner, p_2(8, this))

                                                                                // binding!! is safe here because binding was
                                                                                // assigned earlier in this same block.
                                                                                binding!!.actionButton.setOnClickListener(ActionClickListener(29, this))

                                                                                // launchWhenStarted runs the collector only while
                                                                                // the lifecycle is at least STARTED and suspends it
                                                                                // otherwise. This lifecycleScope belongs to the
                                                                                // fragment, not to its view.
                                                                                lifecycleScope.launchWhenStarted(SubscriptionStatusCollector(this, null))
                                                                                // This early return is the only successful exit;
                                                                                // reaching the code below means one of the lookups
                                                                                // failed.
                                                                                return
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/name form, which makes the
        // message readable.
        val resourceName = view.resources.getResourceName(id)
        // The exception is thrown while the view is being set up, so none of the fields above have
        // been assigned yet.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
