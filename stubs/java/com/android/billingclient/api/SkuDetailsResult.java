/*
 * Stand-in for Google Play Billing's SkuDetailsResult (billing-ktx; the billing library is not
 * served here): the outcome of a product query and the products it found.
 */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsResult {
    public final BillingResult billingResult;
    public final List<SkuDetails> skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }
}
