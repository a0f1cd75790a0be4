/*
 * Stand-in for Google Play Billing's BillingFlowParams (the billing library is not served here):
 * the products a purchase flow is started for.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public final List<SkuDetails> skuDetails;

    private BillingFlowParams(List<SkuDetails> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<SkuDetails> skuDetails = new ArrayList<>();

        public Builder setSkuDetails(SkuDetails details) {
            skuDetails.clear();
            skuDetails.add(details);
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(new ArrayList<>(skuDetails));
        }
    }
}
