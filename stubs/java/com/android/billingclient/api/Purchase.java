/*
 * Stand-in for Google Play Billing's Purchase (the billing library is not served here): the
 * members the app calls, read from the purchase's JSON as the real class does.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject parsedJson;

    /**
     * Takes only the JSON, where the library's constructor also takes the purchase signature.
     */
    public Purchase(String json) throws JSONException {
        this.parsedJson = new JSONObject(json);
    }

    public String getOrderId() {
        return parsedJson.optString("orderId", null);
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken", parsedJson.optString("token"));
    }

    public String getDeveloperPayload() {
        return parsedJson.optString("developerPayload");
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = parsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (parsedJson.has("productId")) {
            skus.add(parsedJson.optString("productId"));
        }
        return skus;
    }
}
