/*
 * Stand-in for Google Play Billing's SkuDetailsResponseListener (the billing library is not served
 * here): receives the outcome of a product query.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
