/*
 * Collects a product type and a list of product ids through chained setters, in any order, then
 * build checks that both were set and copies them into a new l3_2 parameter object. A missing
 * value makes build throw IllegalArgumentException.
 */
package app.compat;

import com.google.android.gms.internal.measurement.l3_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing's SkuDetailsParams.Builder under the name SubscriptionProductsLoader calls. It builds
 * the parameter object that BillingProductQueryFetcher reads: s is the product type ("subs"), t the
 * product ids.
 */
public final class QueryParamsBuilder {
    private String productType;
    private List<String> productIds;

    public static QueryParamsBuilder newBuilder() {
        return new QueryParamsBuilder();
    }

    public QueryParamsBuilder setProductIdList(List<String> productIds) {
        // Copies the list, so later changes to the caller's list never reach the built parameters.
        // A null list throws NullPointerException here.
        this.productIds = new ArrayList<>(productIds);
        return this;
    }

    public QueryParamsBuilder setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public l3_2 build() {
        if (productType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (productIds == null) {
            throw new IllegalArgumentException("SKU list must be set");
        }
        l3_2 params = new l3_2();
        params.s = productType;
        params.t = productIds;
        return params;
    }
}
