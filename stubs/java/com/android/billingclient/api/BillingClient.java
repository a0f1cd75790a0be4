/*
 * Stand-in for Google Play Billing's BillingClient (the billing library is not served here): the
 * type the app holds in GoalCacheState.billingClient. It connects at once and answers product
 * queries with the products asked for (prices from the small stand-in table below). No store runs
 * here, so a purchase flow ends unpaid (USER_CANCELED through the PurchasesUpdatedListener) unless
 * a test's own call to setPaidForTests makes the next flow deliver a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Stand-in prices in micros (Turkish lira): monthly, yearly; discount products cost half. */
    private static final long MONTHLY_MICROS = 49_990_000L, YEARLY_MICROS = 479_990_000L;
    private static boolean paidForTests = false;
    private static int orders = 0;

    private final PurchasesUpdatedListener listener;
    private boolean connected = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Tests only: the next purchase flow delivers a purchase instead of ending unpaid. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once and always reports OK before returning, where the library connects
        // asynchronously and can fail or disconnect later.
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResult.OK, ""));
    }

    public boolean isReady() {
        return connected;
    }

    public BillingResult isFeatureSupported(String feature) {
        // The feature argument is ignored: once connected every feature counts as supported, where
        // the library answers per feature.
        return connected ? new BillingResult(BillingResult.OK, "")
                : new BillingResult(BillingResult.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** Answers with a SkuDetails for each product id asked for. */
    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            // Any id yields a product, where the library returns only products set up in the
            // store; an id holding both "year" and "discount" costs 479990000 / 2 = 239995000
            // micros.
            for (String sku : skus) {
                boolean yearly = sku.contains("year");
                long micros = (yearly ? YEARLY_MICROS : MONTHLY_MICROS) / (sku.contains("discount") ? 2 : 1);
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", skuType)
                        .put("name", sku).put("title", sku).put("description", sku)
                        .put("price", String.format(java.util.Locale.ROOT, "₺%.2f", micros / 1e6))
                        .put("price_amount_micros", micros).put("price_currency_code", "TRY")
                        .put("subscriptionPeriod", yearly ? "P1Y" : "P1M").toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The answer arrives before this method returns, even with no connection.
        listener.onSkuDetailsResponse(new BillingResult(BillingResult.OK, ""), details);
    }

    /** No store holds purchases here: the list is empty. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK, ""), new ArrayList<>());
    }

    /** The flow starts (OK); its outcome reaches the PurchasesUpdatedListener afterwards. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = paidForTests;
        paidForTests = false;
        // Neither the connection nor the product list is checked before the outcome is posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, "No store here"), null);
                return;
            }
            try {
                String sku = params.skuDetails.get(0).getSku();
                Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.STAND-IN-" + (++orders))
                        .put("productId", sku).put("purchaseToken", "stand-in-token-" + orders)
                        .put("purchaseState", 0).put("acknowledged", false).toString());
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(new BillingResult(BillingResult.OK, ""), purchases);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return new BillingResult(BillingResult.OK, "");
    }
}
