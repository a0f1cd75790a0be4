/*
 * Immutable request pairing a book ID with a boolean status; value equality covers both fields.
 */
package com.alrevik.ekitapyurdu.network.model;

import runtime.Checks;

public final class UpdateKyOrderStatusRequest {
    private final String bookId;
    private final boolean status;

    public UpdateKyOrderStatusRequest(String bookId, boolean status) {
        // bookId passes through Checks.checkParameter before it is stored; status needs no check
        // because it is a primitive.
        Checks.checkParameter("bookId", bookId);
        this.bookId = bookId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateKyOrderStatusRequest)) return false;
        UpdateKyOrderStatusRequest updateKyOrderStatusRequest = (UpdateKyOrderStatusRequest) other;
        if (!Checks.areEqual(this.bookId, updateKyOrderStatusRequest.bookId)) return false;
        return this.status == updateKyOrderStatusRequest.status;
    }

    @Override
    public final int hashCode() {
        int bookIdHash = this.bookId.hashCode();
        int statusHash = this.status ? 1 : 0;

        // For example, bookId "a" (hash 97) with status true gives 97*31+1 = 3008, and with status
        // false gives 3007.
        return bookIdHash * 31 + statusHash;
    }

    @Override
    public final String toString() {
        return "UpdateKyOrderStatusRequest(bookId=" + this.bookId + ", status=" + this.status + ")";
    }
}
