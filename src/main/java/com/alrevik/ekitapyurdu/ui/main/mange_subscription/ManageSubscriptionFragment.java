/*
 * Shows one cached payment record. onViewCreated checks that ten child views exist, wraps them in
 * a BookItemBinding, and fills the start date, end date and title from an entry of
 * GoalCacheState.carouselStateToken, showing the store row only for "iap" payments. With no cached
 * entries it calls popBackStack instead. On both paths the button gets an ActionClickListener with
 * code 24, and onDestroyView drops the binding.
 */
package com.alrevik.ekitapyurdu.ui.main.mange_subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.goal.ui.GoalCacheState;

import app.click.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.PaymentResponse;

import app.ui.binding.BookItemBinding;

import rd.z_2;

import yc.i_2;
import yc.n_2;

public final class ManageSubscriptionFragment extends Hilt_ManageSubscriptionFragment {

    /**
     * Set only in onViewCreated and cleared in onDestroyView, so it is non-null only while the
     * view exists.
     */
    public BookItemBinding binding;

    public ManageSubscriptionFragment() {
        // super(0) picks the superclass constructor that sets fragment_manage_subscription as this
        // fragment's layout.
        super(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // stays alive.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.p("view", view);
        // missingId is set to each ID just before that ID is looked up, so when any result is null
        // the nested ifs are skipped and the throw at the end names that ID; for example, if
        // label_subscription_start_date is absent, the message carries its resource name.
        int missingId = R.id.btn_go_to_google_play;
        MaterialButton btnGoToGooglePlay = (MaterialButton) z_2.n(view, R.id.btn_go_to_google_play);
        if (btnGoToGooglePlay != null) {
            missingId = R.id.label_subscription_end_date;
            TextView labelSubscriptionEndDate = (TextView) z_2.n(view, R.id.label_subscription_end_date);
            if (labelSubscriptionEndDate != null) {
                missingId = R.id.label_subscription_start_date;
                TextView labelSubscriptionStartDate = (TextView) z_2.n(view, R.id.label_subscription_start_date);
                if (labelSubscriptionStartDate != null) {
                    missingId = R.id.label_subscription_type;
                    TextView labelSubscriptionType = (TextView) z_2.n(view, R.id.label_subscription_type);
                    if (labelSubscriptionType != null) {
                        missingId = R.id.layout_go_to_google_play;
                        LinearLayout layoutGoToGooglePlay = (LinearLayout) z_2.n(view, R.id.layout_go_to_google_play);
                        if (layoutGoToGooglePlay != null) {
                            missingId = R.id.layout_payment_info;
                            ConstraintLayout layoutPaymentInfo = (ConstraintLayout) z_2.n(view, R.id.layout_payment_info);
                            if (layoutPaymentInfo != null) {
                                missingId = R.id.txt_manage_subscription_google_play;
                                TextView txtManageSubscriptionGooglePlay = (TextView) z_2.n(view, R.id.txt_manage_subscription_google_play);
                                if (txtManageSubscriptionGooglePlay != null) {
                                    missingId = R.id.txt_subscription_end_date;
                                    TextView txtSubscriptionEndDate = (TextView) z_2.n(view, R.id.txt_subscription_end_date);
                                    if (txtSubscriptionEndDate != null) {
                                        missingId = R.id.txt_subscription_start_date;
                                        TextView txtSubscriptionStartDate = (TextView) z_2.n(view, R.id.txt_subscription_start_date);
                                        if (txtSubscriptionStartDate != null) {
                                            missingId = R.id.txt_subscription_type;
                                            TextView txtSubscriptionType = (TextView) z_2.n(view, R.id.txt_subscription_type);
                                            if (txtSubscriptionType != null) {
                                                // The views are passed in a fixed order, and below
                                                // they are read back through the binding's own field
                                                // names: deleteButton as the store row layout,
                                                // freeDayText for the start date, authorText for the
                                                // end date, pageCountText for the title, and
                                                // imageCard as the button.
                                                this.binding = new BookItemBinding((ConstraintLayout) view, btnGoToGooglePlay, labelSubscriptionEndDate, labelSubscriptionStartDate, labelSubscriptionType, layoutGoToGooglePlay, layoutPaymentInfo, txtManageSubscriptionGooglePlay, txtSubscriptionEndDate, txtSubscriptionStartDate, txtSubscriptionType);
                                                // This is a static field, so the screen shows
                                                // whatever was cached there before the view was
                                                // made; nothing here reloads it.
                                                List payments = GoalCacheState.carouselStateToken;
                                                if (!payments.isEmpty()) {
                                                    // The entry is picked by n_2.E, and this call is
                                                    // reached only when the list is non-empty.
                                                    PaymentResponse paymentResponse = (PaymentResponse) n_2.E(payments);
                                                    BookItemBinding visibilityBinding = this.binding;
                                                    i_2.k(visibilityBinding);
                                                    View goToGooglePlay = (LinearLayout) visibilityBinding.deleteButton;
                                                    i_2.o("binding.layoutGoToGooglePlay", goToGooglePlay);
                                                    // The store link is shown only for in-app purchases.
                                                    goToGooglePlay.setVisibility(i_2.e(paymentResponse.getPaymentType(), "iap") ? View.VISIBLE : View.GONE);
                                                    BookItemBinding startDateBinding = this.binding;
                                                    i_2.k(startDateBinding);
                                                    ((TextView) startDateBinding.freeDayText).setText(String.valueOf(paymentResponse.getStartDate()));
                                                    BookItemBinding endDateBinding = this.binding;
                                                    i_2.k(endDateBinding);
                                                    ((TextView) endDateBinding.authorText).setText(String.valueOf(paymentResponse.getEndDate()));
                                                    BookItemBinding titleBinding = this.binding;
                                                    i_2.k(titleBinding);
                                                    ((TextView) titleBinding.pageCountText).setText(paymentResponse.getPaymentTitle());
                                                } else {
                                                    // With no cached entries, the fields keep their
                                                    // layout defaults and popBackStack is called on the
                                                    // object from com.bumptech.glide.c_2.l(this);
                                                    // execution still continues to the listener below.
                                                    com.bumptech.glide.c_2.l(this).popBackStack();
                                                }
                                                BookItemBinding buttonBinding = this.binding;
                                                i_2.k(buttonBinding);
                                                ((MaterialButton) buttonBinding.imageCard).setOnClickListener(new ActionClickListener(24, this));
                                                return;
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
        // Reached only when a lookup returned null; missingId then holds the ID that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
