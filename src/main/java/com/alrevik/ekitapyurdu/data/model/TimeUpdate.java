/*
 * Carries the values needed to update a stored time row: open and close dates, an int time, the
 * book server id and the time table id. The constructor always sets the sync status to "P", so
 * every instance carries that value. equals, hashCode and toString cover the five values plus that
 * status.
 */
package com.alrevik.ekitapyurdu.data.model;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class TimeUpdate {
    private final int bookServerId;
    private final String closeDate;
    private final String openDate;
    private final String syncStatus;
    private final int time;
    private final int timeTableId;

    /**
     * syncStatus is not a parameter. Callers cannot choose it, and equals still compares it.
     */
    public TimeUpdate(String openDate, String closeDate, int time, int bookServerId, int timeTableId) {
        // Only the two String parameters pass through i_2.p. The ints need no such step.
        i_2.p("openDate", openDate);
        i_2.p("closeDate", closeDate);
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.time = time;
        this.bookServerId = bookServerId;
        this.timeTableId = timeTableId;
        this.syncStatus = "P";
    }

    public final int getBookServerId() {
        return this.bookServerId;
    }

    public final String getCloseDate() {
        return this.closeDate;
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

    public final int getTimeTableId() {
        return this.timeTableId;
    }

    @Override
    public final int hashCode() {
        // openDate.hashCode() and syncStatus.hashCode() are called directly, so both are
        // dereferenced here, whereas closeDate goes through a_2.d.
        int hash = this.openDate.hashCode() * 31;
        int withCloseDate = a_2.d(this.closeDate, hash, 31);
        // time, bookServerId and timeTableId are folded in with multiplies by 31.
        int withIds = (((((withCloseDate + this.time) * 31) + this.bookServerId) * 31) + this.timeTableId) * 31;
        // syncStatus is added last. Since it is always "P", it shifts every hash by the same
        // amount.
        return this.syncStatus.hashCode() + withIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeUpdate)) {
            return false;
        }
        TimeUpdate timeUpdate = (TimeUpdate) obj;
        // The checks run in field order, and any mismatch returns false at its own level.
        if (i_2.e(this.openDate, timeUpdate.openDate)) {
            if (i_2.e(this.closeDate, timeUpdate.closeDate)) {
                if (this.time == timeUpdate.time) {
                    if (this.bookServerId == timeUpdate.bookServerId) {
                        if (this.timeTableId == timeUpdate.timeTableId) {
                            // syncStatus is checked last. Because the constructor fixes it, it can
                            // only differ if the two instances hold different String values.
                            return i_2.e(this.syncStatus, timeUpdate.syncStatus);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        String openDate = this.openDate;
        String closeDate = this.closeDate;
        int duration = this.time;
        int bookServerId = this.bookServerId;
        int timeTableId = this.timeTableId;
        String syncStatus = this.syncStatus;
        StringBuilder sb = new StringBuilder("TimeUpdate(openDate=");
        sb.append(openDate);
        sb.append(", closeDate=");
        sb.append(closeDate);
        sb.append(", time=");
        sb.append(duration);
        sb.append(", bookServerId=");
        sb.append(bookServerId);
        sb.append(", timeTableId=");
        sb.append(timeTableId);
        sb.append(", syncStatus=");
        sb.append(syncStatus);
        sb.append(")");
        return sb.toString();
    }
}
