/*
 * Request body for a sync call: a list of book ids plus a timestamp string. Equality, hash and
 * text form are built from just these two values.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.util.ArrayList;
import java.util.List;

import yc.i_2;

public final class GetSyncRequest {
    private final List<Integer> bookIds;
    private final String timeStamp;

    /**
     * The timestamp comes first in the parameter list. The list is stored as given, not copied, so
     * later changes made by the caller show up in equals and hashCode.
     */
    public GetSyncRequest(String timeStamp, ArrayList bookIds) {
        this.bookIds = bookIds;
        this.timeStamp = timeStamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSyncRequest)) {
            return false;
        }
        GetSyncRequest getSyncRequest = (GetSyncRequest) obj;
        if (!i_2.e(this.bookIds, getSyncRequest.bookIds)) {
            return false;
        }
        if (!i_2.e(this.timeStamp, getSyncRequest.timeStamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: for an empty bookIds list, List.hashCode is 1, so the result is 31 plus
        // the timestamp's hash.
        return this.timeStamp.hashCode() + (this.bookIds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List bookIds = this.bookIds;
        String timeStamp = this.timeStamp;
        return "GetSyncRequest(bookIds=" + bookIds + ", timeStamp=" + timeStamp + ")";
    }
}
