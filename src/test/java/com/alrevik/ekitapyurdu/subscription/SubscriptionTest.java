/*
 * Reaches the subscription pages from the settings tab of a logged-in app and checks what they
 * show and send. The manage page must show the payment the server holds for the first account. The
 * subscribe page lists products through the app's BillingClient, and a purchase succeeds only
 * after BillingClient.setPaidForTests(true); the server's stub/state must then hold a new payment.
 * Each test builds its own ServerStandIn and closes it through try-with-resources.
 */
package com.alrevik.ekitapyurdu.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.mange_subscription.ManageSubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.android.billingclient.api.BillingClient;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings → subscription (products and purchases from the billing stand-in) and manage subscription (the payments of auth/profile). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Same lookup as Screens.shown: the navigation host's primary child fragment is the page on
     * show.
     */
    private static Fragment current(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Switches to the settings tab and waits until a SettingsFragment is primary and the given
     * button is visible on screen, its own and its parents' visibility included; only then is it
     * clicked, otherwise the assertion fails on timeout.
     */
    private static void openFromSettings(Activity main, int button) throws Exception {
        main.findViewById(R.id.settings_nav_graph).performClick();
        assertTrue(AppStart.waitFor(() -> current(main) instanceof SettingsFragment && main.findViewById(button).isShown()));
        main.findViewById(button).performClick();
    }

    /**
     * Reads through the decor view so ids anywhere in the window are found; the View overload
     * serves list item views.
     */
    private static String text(Activity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void manageSubscriptionShowsTheProfilesPayment() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The login's payments are the ones the page shows (the start fetches the same from auth/profile).
            openFromSettings(main, R.id.btn_manage_subscription);
            // Waits for both the fragment and its type label, since the fragment can be primary
            // before its view exists.
            assertTrue(AppStart.waitFor(() -> current(main) instanceof ManageSubscriptionFragment && main.findViewById(R.id.label_subscription_type) != null));
            assertEquals("Aylık Premium", text(main, R.id.label_subscription_type));
            // Start and end are expected exactly as the server's timestamp strings, with no
            // reformatting.
            assertEquals("2025-01-01T10:00:00", text(main, R.id.label_subscription_start_date));
            assertEquals("2035-01-01T10:00:00", text(main, R.id.label_subscription_end_date));
        }
    }

    @Test
    public void productsShowAPurchaseEndsUnpaidUnlessTheStoreIsSetPaid() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("mehmet@example.com", "mehmet1234");
            openFromSettings(main, R.id.btn_subscribe);
            // Waits until the adapter has bound position 0, so the item views read below exist.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.recycler_subscription) != null
                    && ((RecyclerView) main.findViewById(R.id.recycler_subscription)).findViewHolderForAdapterPosition(0) != null));
            RecyclerView list = main.findViewById(R.id.recycler_subscription);
            // mehmet is a discount user (finance/paymentinformation): only the discount products show.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("kitapyurduekitap_monthly_discount", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.text_subscription_title));
            // Clicking the first product starts a purchase; with the billing client not set paid,
            // it must end with the purchase_fail toast.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            String fail = context().getString(R.string.purchase_fail);
            assertTrue(AppStart.waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast())));

            // After setPaidForTests(true) the same first item is clicked again and must end with
            // the purchase_success toast.
            BillingClient.setPaidForTests(true);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            String success = context().getString(R.string.purchase_success);
            assertTrue(AppStart.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast())));
            // The purchase reached finance/subscribe: mehmet now has a payment for that product.
            JSONArray payments = new JSONObject(new String(new URL(server.baseUrl + "stub/state").openStream().readAllBytes(), "UTF-8")).getJSONArray("payments");
            // The newest payment is the last array entry; userId 2 is expected for the account
            // logged in here.
            JSONObject last = payments.getJSONObject(payments.length() - 1);
            assertEquals(2, last.getInt("userId"));
            assertEquals("kitapyurduekitap_monthly_discount", last.getString("productId"));
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
