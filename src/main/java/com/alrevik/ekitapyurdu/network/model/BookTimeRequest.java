/*
 * Carries one reading-time record: open and close date strings, a book id and a book server id, a
 * device OS string and a record id. All fields are final and set only in the constructor; only id
 * has a getter. equals, hashCode and toString cover all six fields in the same order.
 */
package com.alrevik.ekitapyurdu.network.model;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class BookTimeRequest {

    private final String openDate;

    private final String closeDate;

    private final int bookId;

    private final String deviceOs;

    private final int bookServerId;
    private final int id;

    /**
     * The parameters come ints first and then strings, which differs from the field order. The
     * three strings are passed with their names to i_2.p before any field is assigned.
     */
    public BookTimeRequest(int bookId, int bookServerId, int id, String openDate, String closeDate, String deviceOs) {
        i_2.p("openDate", openDate);
        i_2.p("closeDate", closeDate);
        i_2.p("deviceOs", deviceOs);
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.bookId = bookId;
        this.deviceOs = deviceOs;
        this.bookServerId = bookServerId;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookTimeRequest)) {
            return false;
        }
        BookTimeRequest bookTimeRequest = (BookTimeRequest) obj;
        // Fields are compared in declaration order, strings through i_2.e and ints with !=,
        // stopping at the first mismatch.
        if (!i_2.e(this.openDate, bookTimeRequest.openDate) || !i_2.e(this.closeDate, bookTimeRequest.closeDate) || this.bookId != bookTimeRequest.bookId || !i_2.e(this.deviceOs, bookTimeRequest.deviceOs) || this.bookServerId != bookTimeRequest.bookServerId || this.id != bookTimeRequest.id) {
            return false;
        }
        return true;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Starts from openDate's own hash, then folds in closeDate, bookId, deviceOs, bookServerId and
     * id with multiplier 31.
     */
    public final int hashCode() {
        int result = (a_2.d(this.closeDate, this.openDate.hashCode() * 31, 31) + this.bookId) * 31;
        // The tail is (x + bookServerId) * 31 + id, where x is the a_2.d result; e.g. x = 0,
        // bookServerId 2 and id 3 give 2 * 31 + 3 = 65.
        return (a_2.d(this.deviceOs, result, 31) + this.bookServerId) * 31 + this.id;
    }

    @Override
    public final String toString() {
        String openDate = this.openDate;
        String closeDate = this.closeDate;
        int bookId = this.bookId;
        String deviceOs = this.deviceOs;
        int bookServerId = this.bookServerId;
        int id = this.id;
        // Fields print as name=value pairs in declaration order inside BookTimeRequest(...).
        StringBuilder builder = new StringBuilder("BookTimeRequest(openDate=");
        builder.append(openDate);
        builder.append(", closeDate=");
        builder.append(closeDate);
        builder.append(", bookId=");
        builder.append(bookId);
        builder.append(", deviceOs=");
        builder.append(deviceOs);
        builder.append(", bookServerId=");
        builder.append(bookServerId);
        builder.append(", id=");
        builder.append(id);
        builder.append(")");
        return builder.toString();
    }
}
