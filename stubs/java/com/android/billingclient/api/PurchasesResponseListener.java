/*
 * Stand-in for Google Play Billing's PurchasesResponseListener (the billing library is not served
 * here): receives the answer of BillingClient.queryPurchasesAsync.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
