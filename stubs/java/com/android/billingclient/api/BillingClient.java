/*
 * Stand-in for Google Play Billing's BillingClient (the billing library is not served here): the
 * type the app holds in GoalCacheState.billingClient. No billing service runs here, so no client
 * is ever connected.
 */
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean isReady();
}
