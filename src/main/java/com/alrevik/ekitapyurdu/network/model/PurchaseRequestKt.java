/*
 * Turns a list of billing-library purchases into PurchaseRequest objects, one per purchase, in
 * input order; an empty list gives an empty result.
 */
package com.alrevik.ekitapyurdu.network.model;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import runtime.Checks;

public final class PurchaseRequestKt {
    public static final ArrayList toPurchaseRequests(List list) {
        Checks.checkParameter("<this>", list);
        ArrayList requests = new ArrayList();
        for (Purchase purchase : (List<Purchase>) list) {
            Checks.checkParameter("<this>", purchase);
            // Only the first SKU is taken, so a multi-SKU purchase yields one request for that
            // SKU, and an empty SKU list throws IndexOutOfBoundsException.
            Object firstSku = purchase.getSkus().get(0);
            Checks.checkValue("skus[0]", firstSku);
            String productId = (String) firstSku;
            String orderId = purchase.getOrderId();
            // A missing order ID becomes an empty string rather than null, so every request
            // carries a non-null orderId.
            if (orderId == null) {
                orderId = "";
            }
            String purchaseToken = purchase.getPurchaseToken();
            Checks.checkValue("purchaseToken", purchaseToken);
            String developerPayload = purchase.parsedJson.optString("developerPayload");
            Checks.checkValue("developerPayload", developerPayload);
            requests.add(new PurchaseRequest(productId, orderId, purchaseToken, developerPayload));
        }
        return requests;
    }
}
