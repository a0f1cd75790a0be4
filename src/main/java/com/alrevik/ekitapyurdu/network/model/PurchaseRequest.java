/*
 * Carries one in-app purchase to send to a server: the product, order, token and payload strings,
 * plus a platform tag fixed to "android". It is immutable once built. equals, hashCode and
 * toString all walk the fields in the same order, from appType first to developerPayload last.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.StringConcat;

import io.sentry.util.thread.HashCombiner;

import runtime.Checks;

public final class PurchaseRequest {
    /**
     * This value is the same for every instance, yet it is still compared in equals and mixed into
     * hashCode and toString alongside the other fields.
     */
    private final String appType = "android";
    private final String productId;
    private final String orderId;
    private final String purchaseToken;
    private final String developerPayload;

    /**
     * Stores the four arguments as given, with no null checks, unlike UpdateKyOrderStatusRequest.
     */
    public PurchaseRequest(String productId, String orderId, String purchaseToken, String developerPayload) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with appType's hash times 31, then threads it through
        // HashCombiner.combineString for productId, orderId and purchaseToken in turn.
        // developerPayload's hash is added last, unscaled.
        return this.developerPayload.hashCode() + HashCombiner.combineString(this.purchaseToken, HashCombiner.combineString(this.orderId, HashCombiner.combineString(this.productId, this.appType.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String appType = this.appType;
        String productId = this.productId;
        String orderId = this.orderId;
        String purchaseToken = this.purchaseToken;
        String developerPayload = this.developerPayload;
        StringBuilder stringBuilder = new StringBuilder("PurchaseRequest(appType=");
        stringBuilder.append(appType);
        stringBuilder.append(", productId=");
        stringBuilder.append(productId);
        stringBuilder.append(", orderId=");
        StringConcat.appendAll(stringBuilder, orderId, ", purchaseToken=", purchaseToken, ", developerPayload=");
        return StringConcat.appendAndBuild(stringBuilder, developerPayload, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseRequest)) return false;
        PurchaseRequest purchaseRequest = (PurchaseRequest) other;
        if (!Checks.areEqual(this.appType, purchaseRequest.appType)) return false;
        if (!Checks.areEqual(this.productId, purchaseRequest.productId)) return false;
        if (!Checks.areEqual(this.orderId, purchaseRequest.orderId)) return false;
        if (!Checks.areEqual(this.purchaseToken, purchaseRequest.purchaseToken)) return false;
        return Checks.areEqual(this.developerPayload, purchaseRequest.developerPayload);
    }
}
