/*
 * Generic envelope for a server reply: a status code, an optional error message and a typed
 * result. These are exposed read-only through getters and compared field by field in equals and
 * hashCode.
 */
package com.alrevik.ekitapyurdu.network.model;

import runtime.Checks;

public final class ResponseWrapper<T> {
    private String errorMessage;
    private T result;
    private int statusCode;

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final T getResult() {
        return this.result;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResponseWrapper)) return false;
        ResponseWrapper responseWrapper = (ResponseWrapper) other;
        if (this.statusCode != responseWrapper.statusCode) return false;
        if (!Checks.areEqual(this.errorMessage, responseWrapper.errorMessage)) return false;
        // The result is compared through its own equals, so T decides what counts as the same
        // payload.
        return Checks.areEqual(this.result, responseWrapper.result);
    }

    @Override
    public final int hashCode() {
        int statusCode = this.statusCode;
        String errorMessage = this.errorMessage;
        // Null fields hash as 0, so a wrapper with all nulls still hashes; for example, statusCode
        // 200 with a null message and result gives (200*31+0)*31+0 = 192200.
        int errorMessageHash = errorMessage == null ? 0 : errorMessage.hashCode();
        T result = this.result;
        int resultHash = result == null ? 0 : result.hashCode();

        return (statusCode * 31 + errorMessageHash) * 31 + resultHash;
    }

    @Override
    public final String toString() {
        return "ResponseWrapper(statusCode=" + this.statusCode + ", errorMessage=" + this.errorMessage + ", result=" + this.result + ")";
    }
}
