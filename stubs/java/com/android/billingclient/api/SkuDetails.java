/*
 * Stand-in for Google Play Billing's SkuDetails (the billing library is not served here): a
 * product read from its JSON as the real class does; a is the JSON text, b the parsed object.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }
}
