/*
 * Sync reply holding a server timestamp and one GetSyncBookResponse per book. Both fields are only
 * read here, and equals and hashCode combine the same two values.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.sql.Date;
import java.util.List;

import yc.i_2;

public final class GetSyncResponse {
    private Date timeStamp;
    private List<GetSyncBookResponse> books;

    public final List getBooks() {
        return this.books;
    }

    public final Date getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSyncResponse)) {
            return false;
        }
        GetSyncResponse getSyncResponse = (GetSyncResponse) obj;
        if (!i_2.e(this.timeStamp, getSyncResponse.timeStamp)) {
            return false;
        }
        if (!i_2.e(this.books, getSyncResponse.books)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Timestamp hash times 31 plus the books list hash. A list's hash depends on each element,
        // so it relies on GetSyncBookResponse.hashCode.
        return this.books.hashCode() + (this.timeStamp.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Date timeStamp = this.timeStamp;
        List books = this.books;
        return "GetSyncResponse(timeStamp=" + timeStamp + ", books=" + books + ")";
    }
}
