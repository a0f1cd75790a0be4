/*
 * Records one reading session of a book: its id and name, open and close dates, an int time, the
 * device OS, a sync status string and three numeric ids. All fields are final, so the only way to
 * change the sync status is copyWithInsertStatus, which builds a new instance with the status "I".
 * equals, hashCode and toString cover all ten fields in constructor order.
 */
package com.alrevik.ekitapyurdu.data.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class Time {
    /**
     * bookId is a long, but the three server and table ids are ints. The conversion in TimeKt
     * narrows bookId when no override is given.
     */
    private final long bookId;
    private final String bookName;
    private final int bookServerId;
    private final String closeDate;
    private final String deviceOs;
    private final String openDate;
    private final String syncStatus;
    private final int time;
    private final int timeServerId;
    private final int timeTableId;

    /**
     * The five String parameters, from bookName through syncStatus, each pass through i_2.p with
     * their names before any assignment.
     */
    public Time(long bookId, String bookName, String openDate, String closeDate, int time, String deviceOs,
                String syncStatus, int timeServerId, int bookServerId, int timeTableId) {
        i_2.p("bookName", bookName);
        i_2.p("openDate", openDate);
        i_2.p("closeDate", closeDate);
        i_2.p("deviceOs", deviceOs);
        i_2.p("syncStatus", syncStatus);
        this.bookId = bookId;
        this.bookName = bookName;
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.time = time;
        this.deviceOs = deviceOs;
        this.syncStatus = syncStatus;
        this.timeServerId = timeServerId;
        this.bookServerId = bookServerId;
        this.timeTableId = timeTableId;
    }

    /**
     * The result copies every field of the argument except syncStatus, which is always "I". The
     * argument is left unchanged because its fields are final. The four i_2.p calls repeat the
     * constructor's; syncStatus is skipped there because the literal replaces it.
     */
    public static Time copyWithInsertStatus(Time time) {
        long bookId = time.bookId;
        String bookName = time.bookName;
        String openDate = time.openDate;
        String closeDate = time.closeDate;
        int duration = time.time;
        String deviceOs = time.deviceOs;
        int timeServerId = time.timeServerId;
        int bookServerId = time.bookServerId;
        int timeTableId = time.timeTableId;
        time.getClass();
        i_2.p("bookName", bookName);
        i_2.p("openDate", openDate);
        i_2.p("closeDate", closeDate);
        i_2.p("deviceOs", deviceOs);
        return new Time(bookId, bookName, openDate, closeDate, duration, deviceOs, "I", timeServerId, bookServerId, timeTableId);
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final int getBookServerId() {
        return this.bookServerId;
    }

    public final String getCloseDate() {
        return this.closeDate;
    }

    public final String getDeviceOs() {
        return this.deviceOs;
    }

    public final String getOpenDate() {
        return this.openDate;
    }

    public final String getSyncStatus() {
        return this.syncStatus;
    }

    public final int getTime() {
        return this.time;
    }

    public final int getTimeServerId() {
        return this.timeServerId;
    }

    public final int getTimeTableId() {
        return this.timeTableId;
    }

    @Override
    public final String toString() {
        long bookId = this.bookId;
        String bookName = this.bookName;
        String openDate = this.openDate;
        String closeDate = this.closeDate;
        int duration = this.time;
        String deviceOs = this.deviceOs;
        String syncStatus = this.syncStatus;
        int timeServerId = this.timeServerId;
        int bookServerId = this.bookServerId;
        int timeTableId = this.timeTableId;
        StringBuilder sb = new StringBuilder("Time(bookId=");
        sb.append(bookId);
        sb.append(", bookName=");
        sb.append(bookName);
        // The two date pairs are appended through b_2.u, which receives the builder, both labels
        // and both values. The remaining fields are appended one by one.
        b_2.u(sb, ", openDate=", openDate, ", closeDate=", closeDate);
        sb.append(", time=");
        sb.append(duration);
        sb.append(", deviceOs=");
        sb.append(deviceOs);
        sb.append(", syncStatus=");
        sb.append(syncStatus);
        sb.append(", timeServerId=");
        sb.append(timeServerId);
        sb.append(", bookServerId=");
        sb.append(bookServerId);
        sb.append(", timeTableId=");
        sb.append(timeTableId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The long bookId is folded by XOR-ing its halves. A bookId of 9 stays 9 and becomes 279
        // after the multiply by 31.
        int hash = (((int) (this.bookId ^ (this.bookId >>> 32))) * 31);
        int withBookName = a_2.d(this.bookName, hash, 31);
        int withOpenDate = a_2.d(this.openDate, withBookName, 31);
        // closeDate joins through a_2.d, and time is then added before the next multiply. The five
        // Strings enter the hash this way in constructor order.
        int withTime = (a_2.d(this.closeDate, withOpenDate, 31) + this.time) * 31;
        int withDeviceOs = a_2.d(this.deviceOs, withTime, 31);
        // The three int ids are added last, with timeTableId added without a trailing multiply.
        return ((((a_2.d(this.syncStatus, withDeviceOs, 31) + this.timeServerId) * 31) + this.bookServerId) * 31) + this.timeTableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Time)) {
            return false;
        }
        Time time = (Time) obj;
        // The nested checks return true only when all ten fields match. Any mismatch falls through
        // to the final false.
        if (this.bookId == time.bookId) {
            if (i_2.e(this.bookName, time.bookName)) {
                if (i_2.e(this.openDate, time.openDate)) {
                    if (i_2.e(this.closeDate, time.closeDate)) {
                        if (this.time == time.time) {
                            // deviceOs and syncStatus are checked together. Two copies that differ
                            // only in sync status, such as one returned by copyWithInsertStatus,
                            // are unequal.
                            if (i_2.e(this.deviceOs, time.deviceOs) && i_2.e(this.syncStatus, time.syncStatus)) {
                                if (this.timeServerId == time.timeServerId) {
                                    if (this.bookServerId == time.bookServerId) {
                                        if (this.timeTableId == time.timeTableId) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
