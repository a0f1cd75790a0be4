package com.alrevik.ekitapyurdu.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.mange_subscription.ManageSubscriptionFragment;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.subscription.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings → subscription (no billing service here) and manage subscription (the payments of auth/profile). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private static Fragment current(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void openFromSettings(Activity main, int button) throws Exception {
        main.findViewById(R.id.settings_nav_graph).performClick();
        assertTrue(AppStart.waitFor(() -> current(main) instanceof SettingsFragment && main.findViewById(button).isShown()));
        main.findViewById(button).performClick();
    }

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void manageSubscriptionShowsTheProfilesPayment() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The login's payments are the ones the page shows (the start fetches the same from auth/profile).
            openFromSettings(main, R.id.btn_manage_subscription);
            assertTrue(AppStart.waitFor(() -> current(main) instanceof ManageSubscriptionFragment && main.findViewById(R.id.label_subscription_type) != null));
            assertEquals("Aylık Premium", text(main, R.id.label_subscription_type));
            assertEquals("2025-01-01T10:00:00", text(main, R.id.label_subscription_start_date));
            assertEquals("2035-01-01T10:00:00", text(main, R.id.label_subscription_end_date));
        }
    }

    @Test
    public void withoutABillingServiceThePackagesCannotLoad() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("mehmet@example.com", "mehmet1234");
            openFromSettings(main, R.id.btn_subscribe);
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.text_view_error_subscription) != null
                    && main.findViewById(R.id.text_view_error_subscription).isShown()));
            // The trial information came from finance/paymentinformation: mehmet has used his trial.
            assertTrue(((SubscriptionFragment) current(main)).getViewModel().paymentInformation.isUsedTrial());
            assertEquals(context().getString(R.string.subscription_error), text(main, R.id.text_view_error_subscription));
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
