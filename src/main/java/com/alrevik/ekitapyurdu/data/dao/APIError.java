/*
 * Value object for an error reply, either filled by Gson from the JSON keys code, message, payload
 * and processStatus, or built locally from a message alone. Equality and hashing both use all four
 * fields and treat null as an ordinary value, so parsed and local errors compare field by field.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.google.gson.annotations.SerializedName;

import yc.i_2;

public final class APIError {

    /**
     * When parsing, Gson sets these final fields directly, without calling the constructor below.
     */
    @SerializedName("code")
    private final Integer code;

    @SerializedName("message")
    private final String friendlyMessage;

    @SerializedName("payload")
    private final Object payload;

    @SerializedName("processStatus")
    private final String processStatus;

    /**
     * Local errors carry only a message; code and payload stay null and processStatus is fixed to
     * BadRequest.
     */
    public APIError(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
        this.code = null;
        this.payload = null;
        this.processStatus = "BadRequest";
    }

    public final String getFriendlyMessage() {
        return this.friendlyMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof APIError)) return false;
        APIError that = (APIError) other;
        if (!i_2.e(this.friendlyMessage, that.friendlyMessage)) return false;
        if (!i_2.e(this.code, that.code)) return false;
        if (!i_2.e(this.payload, that.payload)) return false;
        if (!i_2.e(this.processStatus, that.processStatus)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, with null as 0; for example, a null
        // message with code 1 gives ((0*31+1)*31+0)*31+0 = 961.
        int result = this.friendlyMessage == null ? 0 : this.friendlyMessage.hashCode();
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + (this.payload == null ? 0 : this.payload.hashCode());
        result = result * 31 + (this.processStatus == null ? 0 : this.processStatus.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        String friendlyMessage = this.friendlyMessage;
        Integer code = this.code;
        Object payload = this.payload;
        String processStatus = this.processStatus;
        return "APIError(friendlyMessage=" + friendlyMessage + ", code=" + code + ", payload=" + payload + ", processStatus=" + processStatus + ")";
    }

}
