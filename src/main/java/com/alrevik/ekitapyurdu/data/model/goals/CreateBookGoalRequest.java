/*
 * Immutable value for a request to create a reading goal, holding a target year, a count of books
 * to read, an optional id and a userId. The only constructor always leaves userId null and keeps
 * or drops the id according to a bitmask. equals, hashCode and toString all cover the same four
 * fields in the same order.
 */
package com.alrevik.ekitapyurdu.data.model.goals;

import android.support.v4.media.StringConcat;

import util.Intrinsics;

public final class CreateBookGoalRequest {
    private final int readBookGoalCount;
    private final int targetYear;
    private final String id;
    private final Integer userId;

    // Bit 8 of defaultsMask marks the id argument as omitted.
    public CreateBookGoalRequest(int targetYear, int readBookGoalCount, String id, int defaultsMask) {
        // Example: defaultsMask 8 gives 8 & 8 = 8, so id stays null whatever was passed, while a
        // mask of 0 or 7 keeps the passed id; no other bit is tested.
        String resolvedId = null;
        if ((defaultsMask & 8) == 0) {
            resolvedId = id;
        }
        this.targetYear = targetYear;
        this.readBookGoalCount = readBookGoalCount;
        // userId is final and has no constructor argument, so it is null in every instance.
        this.userId = null;
        this.id = resolvedId;
    }

    @Override
    public final String toString() {
        int targetYear = this.targetYear;
        int readBookGoalCount = this.readBookGoalCount;
        Integer userId = this.userId;
        String id = this.id;
        StringBuilder builder = StringConcat.concat("CreateBookGoalRequest(targetYear=", targetYear,
                ", readBookGoalCount=", readBookGoalCount, ", userId=");
        // StringBuilder.append of a null Integer writes the text "null", so this never throws.
        builder.append(userId);
        builder.append(", id=");
        builder.append(id);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBookGoalRequest)) {
            return false;
        }
        CreateBookGoalRequest createBookGoalRequest = (CreateBookGoalRequest) obj;
        // Fields are compared in a fixed order and the method returns at the first mismatch.
        if (this.targetYear != createBookGoalRequest.targetYear) {
            return false;
        }
        if (this.readBookGoalCount != createBookGoalRequest.readBookGoalCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, createBookGoalRequest.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, createBookGoalRequest.id);
    }

    @Override
    public final int hashCode() {
        // Example: targetYear 5 and readBookGoalCount 3 give (5*31+3)*31 = 4898; with userId null
        // that adds 0 and becomes 4898*31 = 151838, and a null id then adds 0.
        int result = ((this.targetYear * 31) + this.readBookGoalCount) * 31;
        Integer userId = this.userId;
        int idHash = 0;
        int hashCode = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        String id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        }
        return hashCode + idHash;
    }
}
