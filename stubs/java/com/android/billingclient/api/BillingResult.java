/*
 * Stand-in for Google Play Billing's BillingResult (the billing library is not served here): a
 * response code with its debug message.
 */
package com.android.billingclient.api;

public final class BillingResult {
    /** BillingResponseCode.OK: the request succeeded. */
    public static final int OK = 0;
    /** BillingResponseCode.SERVICE_DISCONNECTED: no billing service runs here. */
    public static final int SERVICE_DISCONNECTED = -1;
    /** BillingResponseCode.USER_CANCELED: the purchase flow ended without a purchase. */
    public static final int USER_CANCELED = 1;
    /** BillingResponseCode.DEVELOPER_ERROR: the request was malformed (no product type or list). */
    public static final int DEVELOPER_ERROR = 5;

    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
