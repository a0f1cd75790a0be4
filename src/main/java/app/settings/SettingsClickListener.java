/*
 * A single click listener class dispatches settings-screen actions by an index fixed at
 * construction, so each instance performs one action. Six indices navigate through
 * Preconditions.navigate with a destination or action id, and one calls the NavController
 * directly. Four open fixed web pages through DimensionUtils.openUrl, two start activities, and
 * one launches a refresh task on the view model. One sets a refresh flag and queries subscriptions
 * through the shared billing client. The default navigates to subscription management only when a
 * token is present.
 */
package app.settings;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel;
import com.alrevik.ekitapyurdu.ui.onboarding.OnBoardingActivity;

import app.datatasks.SettingsRefreshTask;

import app.goal.ui.AppConfig;
import app.goal.ui.GoalCacheState;

import common.Preconditions;

import com.android.billingclient.api.BillingClient;

import androidx.navigation.NavController;

import util.DimensionUtils;

import callbacks.SubscriptionCallback;

import yc.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 14 pick an explicit case; any other value, negatives included, runs the default
     * branch.
     */
    public final int index;

    public SettingsClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = index;
        SettingsFragment settingsFragment = this.fragment;
        switch (selected) {
            case 0: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.goalFragment, settingsFragment);
                return;
            }
            case 1: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.action_settingsFragment_to_statisticsFragment, settingsFragment);
                return;
            }
            case 2: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.action_settingsFragment_to_bookContentsFragment, settingsFragment);
                return;
            }
            case 3: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // Cases 3 to 6 each open a fixed address. Cases 3 and 5 pass the same string, as
                // do cases 4 and 6, so two indices reach each page.
                DimensionUtils.openUrl(settingsFragment.requireContext(), "https://m.shop.example/index.php?route=informations/informationdetail&information_id=198&platform=app");
                return;
            }
            case 4: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                DimensionUtils.openUrl(settingsFragment.requireContext(), "https://m.shop.example/index.php?route=informations/informationdetail&information_id=199&platform=app");
                return;
            }
            case 5: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                DimensionUtils.openUrl(settingsFragment.requireContext(), "https://m.shop.example/index.php?route=informations/informationdetail&information_id=198&platform=app");
                return;
            }
            case 6: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                DimensionUtils.openUrl(settingsFragment.requireContext(), "https://m.shop.example/index.php?route=informations/informationdetail&information_id=199&platform=app");
                return;
            }
            case 7: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // Case 7 starts the activity from the fragment; case 12 starts it from
                // requireContext(). Both throw IllegalStateException if the fragment is detached.
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), (Class<?>) OnBoardingActivity.class));
                return;
            }
            case 8: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.action_settingsFragment_to_helpCenterFragment, settingsFragment);
                return;
            }
            case 9: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                // getClass() throws a NullPointerException on a null view model before the launch
                // call.
                viewModel.getClass();
                // The refresh task gets only the view model, with no input from the screen.
                Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SettingsRefreshTask(viewModel, null), 3);
                return;
            }
            case 10: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.feed_back_nav_graph, settingsFragment);
                return;
            }
            case 11: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Preconditions.navigate(R.id.action_settingsFragment_to_settingsMoreFragment, settingsFragment);
                return;
            }
            case 12: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Context context = settingsFragment.requireContext();
                context.startActivity(new Intent(context, (Class<?>) EntryActivity.class));
                return;
            }
            case 13: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // The flag is set before the billing client is checked. If
                // GoalCacheState.billingClient is null, pendingRefresh stays true and no query is
                // made.
                settingsFragment.pendingRefresh = true;
                BillingClient billingClient = GoalCacheState.billingClient;
                if (billingClient != null) {
                    // The query uses the "subs" product type, and its result goes to a
                    // SubscriptionCallback built with 20 and this fragment.
                    billingClient.queryPurchasesAsync("subs", new SubscriptionCallback(20, settingsFragment));
                    return;
                }
                return;
            }
            case 14: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // Unlike the other navigation cases, this one calls the NavController directly,
                // passing an empty Bundle and null for options and extras.
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(settingsFragment);
                Bundle bundle = new Bundle();
                navController.getClass();
                navController.navigate(R.id.action_settingsFragment_to_subscriptionFragment, bundle, null, null);
                return;
            }
            default: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // When the token is empty, the click does nothing.
                if (!GoalCacheState.carouselStateToken.isEmpty()) {
                    Preconditions.navigate(R.id.action_settingsFragment_to_manageSubscriptionFragment, settingsFragment);
                    return;
                }
                return;
            }
        }
    }
}
