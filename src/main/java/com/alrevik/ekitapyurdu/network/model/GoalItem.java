/*
 * Reading-goal record with an id, a year, a target book count and a read count. All four are
 * nullable, and equals, hashCode and toString each check every field.
 */
package com.alrevik.ekitapyurdu.network.model;

import yc.i_2;

public final class GoalItem {
    /**
     * Each field starts as null here. The methods below treat null as a normal value rather than
     * as an error.
     */
    private final String id = null;
    private final Integer year = null;
    private final Integer bookCount = null;
    private final Integer readedCount = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalItem)) {
            return false;
        }
        GoalItem goalItem = (GoalItem) obj;
        if (!i_2.e(this.id, goalItem.id)) {
            return false;
        }
        if (!i_2.e(this.year, goalItem.year)) {
            return false;
        }
        if (!i_2.e(this.bookCount, goalItem.bookCount)) {
            return false;
        }
        if (!i_2.e(this.readedCount, goalItem.readedCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // A null field adds 0 at its step. Worked example: with all four fields null, the result
        // is ((0*31+0)*31+0)*31+0 = 0.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        Integer year = this.year;
        int hashCode2 = (hashCode + (year == null ? 0 : year.hashCode())) * 31;
        Integer bookCount = this.bookCount;
        int hashCode3 = (hashCode2 + (bookCount == null ? 0 : bookCount.hashCode())) * 31;
        Integer readedCount = this.readedCount;
        return hashCode3 + (readedCount != null ? readedCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        Integer year = this.year;
        Integer bookCount = this.bookCount;
        Integer readedCount = this.readedCount;
        return "GoalItem(id=" + id + ", year=" + year + ", bookCount=" + bookCount + ", readedCount=" + readedCount + ")";
    }
}
