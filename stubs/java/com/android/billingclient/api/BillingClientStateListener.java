/*
 * Stand-in for Google Play Billing's BillingClientStateListener (the billing library is not served
 * here): told when the connection to the billing service is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
