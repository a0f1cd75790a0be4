/*
 * Stand-in for Google Play Billing's BillingClient (the billing library is not served here): the
 * type the app holds in GoalCacheState.billingClient. No billing service runs here, so no client
 * is ever connected: features and purchase flows answer SERVICE_DISCONNECTED (nothing is bought).
 */
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
    public abstract boolean isReady();

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /**
     * Asks for the details of the products (skus) of a type ("subs"): no billing service runs here,
     * so the listener gets SERVICE_DISCONNECTED and no products.
     */
    public void querySkuDetailsAsync(String skuType, java.util.List<String> skus, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Billing service is not connected"), null);
    }

    /**
     * Asks for the user's purchases of a type ("subs"): no billing service runs here, so the
     * listener gets SERVICE_DISCONNECTED and no purchases.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Billing service is not connected"), new java.util.ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Billing service is not connected");
    }
}
