/*
 * One Observer class whose onChanged runs one of eleven bodies, chosen by the kind fixed at
 * construction, against the single target object. Kind 0 forwards each value into a producer
 * channel. Kinds 1 to 4 and 9 pass PagingData to a fragment's paging adapter, scoped to the
 * fragment's view lifecycle. Kinds 5 to 7 do the same after swapping a progress bar for the list.
 * Kind 8 turns a billing SKU result into a filtered subscription list, a monthly price and retry
 * visibility. Every other kind toggles a reader settings sheet's controls from a Boolean.
 */
package androidx.lifecycle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ui.booksad.BooksAdFragmentArgs;

import com.android.billingclient.api.SkuDetailsResult;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.PaymentInformationResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.DownloadedFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;
import com.alrevik.ekitapyurdu.ui.main.books_ad.BooksAdFragment;
import com.alrevik.ekitapyurdu.ui.main.books_categories.BooksCategoryFragment;
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment;
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment;
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment;

import app.bookslist.CustomListAdapter;

import app.subscription.SubscriptionAdapter;

import app.ui.binding.BooksCategoryBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.binding.ProgressRecyclerButtonBinding;

import pd.StringsKt;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import flows.ChannelSends;

import kotlin.collections.CollectionsKt;
import yc.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FragmentStateUiContentObserver implements Observer {
    // selects which observer body runs for the wrapped target
    public final int kind;
    /**
     * Typed only as Object; each case casts it to the fragment or scope it expects.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the matching type, since a mismatch only surfaces
     * as a ClassCastException when the first value arrives.
     */
    public FragmentStateUiContentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object viewState) {
        switch (this.kind) {
            case 0: {
                // The value is pushed without suspending, and the result of the send is ignored.
                ChannelSends.trySend((SendChannel) (ProducerScope) this.target, viewState);
                return;
            }

            case 1: {
                DownloadedFragment fragment = (DownloadedFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // Unlike the other paging cases, a null PagingData is skipped here rather than
                // passed through checkNotNullExpressionValue.
                if (it != null) {
                    PagingDataAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        // Tying submitData to the view lifecycle rather than the fragment's means
                        // the paging work follows the view being created and destroyed.
                        adapter.submitData(viewLifecycleOwner.getLifecycle(), it);
                    }
                }
                return;
            }

            case 2: {
                FavoritesFragment fragment = (FavoritesFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                PagingDataAdapter adapter = fragment.adapter;
                // If the adapter is not set yet, the page data is dropped; a later emission is
                // needed to fill the list.
                if (adapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    adapter.submitData(lifecycle, it);
                }
                return;
            }

            case 3: {
                FinishedFragment fragment = (FinishedFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                PagingDataAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    adapter.submitData(lifecycle, it);
                }
                return;
            }

            case 4: {
                StartedFragment fragment = (StartedFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The same flow as the favorites case, except the adapter is read through a
                // getter.
                PagingDataAdapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    adapter.submitData(lifecycle, it);
                }
                return;
            }

            case 5: {
                BooksAdFragment fragment = (BooksAdFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                ProgressRecyclerBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                // Hiding the spinner before showing the list makes the first page replace it; a
                // null binding at this point fails the check instead of being skipped.
                binding1.progressBar.setVisibility(View.GONE);
                binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                binding1.recyclerView.setVisibility(View.VISIBLE);
                CustomListAdapter headerAdapter = fragment.headerAdapter;
                if (headerAdapter != null) {
                    // The header takes its image URL from the fragment's navigation arguments on
                    // every emission, not from the paged value.
                    String imageUrl = ((BooksAdFragmentArgs) fragment.navArgs.getValue()).getImageUrl();
                    Intrinsics.checkNotNullExpressionValue("args.imageUrl", imageUrl);
                    // Two header fields are overwritten and items is set to the URL before
                    // notifyDataSetChanged, so the header rebinds with only the image.
                    headerAdapter.recycledViewPool = "";
                    headerAdapter.layoutStates = "";
                    headerAdapter.items = imageUrl;
                    headerAdapter.notifyDataSetChanged();
                }
                PagingDataAdapter listAdapter = fragment.listAdapter;
                if (listAdapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    listAdapter.submitData(lifecycle, it);
                }
                return;
            }

            case 6: {
                BooksCategoryFragment fragment = (BooksCategoryFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                BooksCategoryBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                PagingDataAdapter listAdapter = fragment.listAdapter;
                if (listAdapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    listAdapter.submitData(lifecycle, it);
                }
                return;
            }

            case 7: {
                BooksPublisherFragment fragment = (BooksPublisherFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                ProgressRecyclerButtonBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                View progressBar = binding2.progressBar;
                Intrinsics.checkNotNullExpressionValue("binding.progressBarBooksPublisher", progressBar);
                // Spinner is hidden before the publisher list is shown, and each view is checked
                // for null first.
                progressBar.setVisibility(View.GONE);
                binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                View recyclerView = binding2.recyclerView;
                Intrinsics.checkNotNullExpressionValue("binding.recyclerViewBooksPublisher", recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                PagingDataAdapter publisherAdapter = fragment.publisherAdapter;
                if (publisherAdapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    publisherAdapter.submitData(lifecycle, it);
                }
                return;
            }

            case 8: {
                SubscriptionFragment fragment = (SubscriptionFragment) this.target;
                SkuDetailsResult response = (SkuDetailsResult) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                HomeScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View subscriptionProgressBar = (ProgressBar) binding.subscriptionProgressBar;
                Intrinsics.checkNotNullExpressionValue("binding.subscriptionProgressBar", subscriptionProgressBar);
                // The spinner is hidden first, so it goes away whether the result below is usable
                // or not.
                subscriptionProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    List skuDetailsList = response.skuDetailsList;
                    if (skuDetailsList != null) {
                        // discount users only get discounted products, everyone else only the regular ones
                        ArrayList discountSubscriptionList = new ArrayList();
                        // The payment information is read again for each SKU, so it reflects the
                        // view model at the moment of the loop. Example: a discount user with
                        // "premium_monthly_discount" and "premium_monthly" keeps only the first;
                        // any other user, including one with no payment information, keeps only
                        // the second.
                        Iterator iterator = skuDetailsList.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            SkuDetails details = (SkuDetails) element;
                            PaymentInformationResponse paymentInfo = fragment.getViewModel().paymentInformation;
                            boolean discountUser = paymentInfo != null && paymentInfo.isDiscountUser();
                            String sku = details.getSku();
                            Intrinsics.checkNotNullExpressionValue("l.sku", sku);
                            boolean include = StringsKt.contains(sku, "discount");
                            if (!discountUser) {
                                include = !include;
                            }
                            if (include) {
                                discountSubscriptionList.add(element);
                            }
                        }

                        PaymentInformationResponse paymentInfo = fragment.getViewModel().paymentInformation;
                        // The toast appears only for discount users, once per emission, and is
                        // built from a custom layout.
                        if (paymentInfo != null && paymentInfo.isDiscountUser()) {
                            Toast toast = new Toast(fragment.requireContext());
                            toast.setGravity(48, 0, 60);
                            toast.setDuration(1);
                            View view = LayoutInflater.from(fragment.requireContext())
                                    .inflate(R.layout.layout_log_out_info, null, false);
                            ImageView iconImageView = (ImageView) view.findViewById(R.id.icon_custom_toast);
                            // Missing icon or text views are tolerated; the toast still shows with
                            // whatever the layout has.
                            if (iconImageView != null) {
                                iconImageView.setImageResource(R.drawable.ic_heart);
                            }
                            TextView textView = (TextView) view.findViewById(R.id.text_custom_toast);
                            if (textView != null) {
                                // Joins the two string resources with a newline, so the title and
                                // the description appear on separate lines.
                                textView.setText(fragment.getString(R.string.special_for_you) + "\n"
                                        + fragment.getString(R.string.special_for_you_description));
                            }
                            toast.setView(view);
                            toast.show();
                        }

                        ArrayList monthlySubscriptionList = new ArrayList();
                        // This loop scans the full SKU list, not the filtered one, so the first
                        // SKU whose id contains "monthly" is taken in list order, whichever
                        // discount group it falls in.
                        Iterator monthlyIterator = skuDetailsList.iterator();
                        while (monthlyIterator.hasNext()) {
                            Object element = monthlyIterator.next();
                            String sku = ((SkuDetails) element).getSku();
                            Intrinsics.checkNotNullExpressionValue("l.sku", sku);
                            if (StringsKt.contains(sku, "monthly")) {
                                monthlySubscriptionList.add(element);
                            }
                        }

                        SkuDetails monthlySubscription = (SkuDetails) CollectionsKt.firstOrNull(monthlySubscriptionList);
                        // Converts micro-units to a currency amount: 49990000 micros gives 49.99.
                        // With no monthly SKU, the price falls back to 0.0.
                        double monthlyPrice = monthlySubscription != null
                                ? (double) monthlySubscription.getPriceAmountMicros() / 1000000
                                : 0.0;
                        SubscriptionAdapter subscriptionAdapter = fragment.subscriptionAdapter;
                        if (subscriptionAdapter != null) {
                            // The price is stored before items are replaced and
                            // notifyDataSetChanged runs, so the rebound rows read the new monthly
                            // price.
                            subscriptionAdapter.monthlyPrice = monthlyPrice;
                        }
                        if (subscriptionAdapter != null) {
                            subscriptionAdapter.items = discountSubscriptionList;
                            subscriptionAdapter.notifyDataSetChanged();
                        }

                        HomeScreenBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        Group group = binding1.group;
                        Intrinsics.checkNotNullExpressionValue("binding.group", group);
                        // Visibility depends on the unfiltered list: any SKU at all shows the
                        // group and hides the retry group, even if the filter kept none. An empty
                        // list does the reverse.
                        group.setVisibility(!skuDetailsList.isEmpty() ? View.VISIBLE : View.GONE);
                        HomeScreenBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        Group retryGroup = (Group) binding2.groupRetrySubscription;
                        Intrinsics.checkNotNullExpressionValue("binding.groupRetrySubscription", retryGroup);
                        retryGroup.setVisibility(skuDetailsList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // A result with no SKU list is handled like a failure: the content group
                        // is hidden and the retry group is shown.
                        HomeScreenBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        Group group = binding1.group;
                        Intrinsics.checkNotNullExpressionValue("binding.group", group);
                        group.setVisibility(View.GONE);
                        HomeScreenBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        Group retryGroup = (Group) binding2.groupRetrySubscription;
                        Intrinsics.checkNotNullExpressionValue("binding.groupRetrySubscription", retryGroup);
                        retryGroup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null response takes the same retry path as a missing list.
                    HomeScreenBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    Group group = binding1.group;
                    Intrinsics.checkNotNullExpressionValue("binding.group", group);
                    group.setVisibility(View.GONE);
                    HomeScreenBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    Group retryGroup = (Group) binding2.groupRetrySubscription;
                    Intrinsics.checkNotNullExpressionValue("binding.groupRetrySubscription", retryGroup);
                    retryGroup.setVisibility(View.VISIBLE);
                }
                return;
            }

            case 9: {
                BookmarksFragment fragment = (BookmarksFragment) this.target;
                PagingData it = (PagingData) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // Same adapter flow as the favorites case, for bookmarks.
                PagingDataAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue("it", it);
                    adapter.submitData(lifecycle, it);
                }
                return;
            }

            default: {
                // Here the value is a Boolean, and a null Boolean is routed through
                // checkNotNullExpressionValue before it is unboxed.
                UiMoreBottomSheetFragment fragment = (UiMoreBottomSheetFragment) this.target;
                Boolean it = (Boolean) viewState;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullExpressionValue("it", it);
                if (it) {
                    HomeScreenBinding value = fragment.binding;
                    // A null binding, such as after the view is gone, makes both branches do
                    // nothing.
                    if (value != null) {
                        // true disables both brightness buttons, every radio button and swiping in
                        // the pager, so no setting can change.
                        value.brightnessDown.setEnabled(false);
                        value.brightnessUp.setEnabled(false);
                        ((RadioButton) value.actionButton).setEnabled(false);
                        ((RadioButton) value.groupRetrySubscription).setEnabled(false);
                        ((RadioButton) value.titleText).setEnabled(false);
                        ((MaterialRadioButton) value.radioLight).setEnabled(false);
                        ((RadioButton) value.radioSepia).setEnabled(false);
                        ((RadioButton) value.radioDark).setEnabled(false);
                        ((ViewPager2) value.pager).setUserInputEnabled(false);
                    }
                } else {
                    HomeScreenBinding value = fragment.binding;
                    if (value != null) {
                        // On re-enable, the brightness buttons are left to
                        // updateBrightnessControls rather than set to true here, while the radio
                        // buttons and pager swiping are turned back on directly.
                        fragment.updateBrightnessControls();
                        ((RadioButton) value.actionButton).setEnabled(true);
                        ((RadioButton) value.groupRetrySubscription).setEnabled(true);
                        ((RadioButton) value.titleText).setEnabled(true);
                        ((MaterialRadioButton) value.radioLight).setEnabled(true);
                        ((RadioButton) value.radioSepia).setEnabled(true);
                        ((RadioButton) value.radioDark).setEnabled(true);
                        ((ViewPager2) value.pager).setUserInputEnabled(true);
                    }
                }
                return;
            }
        }
    }
}
