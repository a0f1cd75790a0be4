/*
 * Value type for the reply to creating a reading goal: a status code, an error message and one
 * Item describing the stored goal. The shown code neither assigns nor exposes any field; equals,
 * hashCode and toString only read them. equals checks field by field and stops at the first
 * mismatch. hashCode folds the fields with multiplier 31, in the same order equals uses.
 */
package com.alrevik.ekitapyurdu.data.model.goals;

import android.support.v4.media.StringConcat;

import io.sentry.util.thread.HashCodes;

import util.Intrinsics;

public final class CreateBookGoalResponse {

    /**
     * Goal record inside the reply; userId is a primitive int and isDeleted a primitive boolean,
     * so they default to 0 and false rather than null, unlike the boxed counts.
     */
    public static final class Item {
        private Integer completePercent;
        private String createdAt;
        private String id;
        private boolean isDeleted;
        private Integer readBookGoalCount;
        private Integer readedBookCount;
        private Integer targetYear;
        private String updatedAt;
        private int userId;

        @Override
        public final String toString() {
            String id = this.id;
            Integer targetYear = this.targetYear;
            Integer readBookGoalCount = this.readBookGoalCount;
            Integer readedBookCount = this.readedBookCount;
            int userId = this.userId;
            Integer completePercent = this.completePercent;
            boolean isDeleted = this.isDeleted;
            String createdAt = this.createdAt;
            String updatedAt = this.updatedAt;
            StringBuilder builder = new StringBuilder("Item(id=");
            builder.append(id).append(", targetYear=").append(targetYear).append(", readBookGoalCount=");
            builder.append(readBookGoalCount).append(", readedBookCount=").append(readedBookCount).append(", userId=");
            builder.append(userId);
            builder.append(", completePercent=").append(completePercent).append(", isDeleted=");
            builder.append(isDeleted);
            builder.append(", createdAt=").append(createdAt).append(", updatedAt=");
            return StringConcat.finish(builder, updatedAt, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item item = (Item) obj;
            if (!Intrinsics.areEqual(this.id, item.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.targetYear, item.targetYear)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.readBookGoalCount, item.readBookGoalCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.readedBookCount, item.readedBookCount)) {
                return false;
            }
            // userId and isDeleted are primitives, so they are compared with != instead of
            // areEqual.
            if (this.userId != item.userId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.completePercent, item.completePercent)) {
                return false;
            }
            if (this.isDeleted != item.isDeleted) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, item.createdAt)) {
                return false;
            }
            return Intrinsics.areEqual(this.updatedAt, item.updatedAt);
        }

        @Override
        public final int hashCode() {
            // id and updatedAt are dereferenced directly, so hashing requires both to be non-null,
            // while the boxed Integer fields contribute 0 when null.
            int hashCode = this.id.hashCode() * 31;
            Integer targetYear = this.targetYear;
            int completePercentHash = 0;
            int hashCode2 = (hashCode + (targetYear == null ? 0 : targetYear.hashCode())) * 31;
            Integer readBookGoalCount = this.readBookGoalCount;
            int hashCode3 = (hashCode2 + (readBookGoalCount == null ? 0 : readBookGoalCount.hashCode())) * 31;
            Integer readedBookCount = this.readedBookCount;
            // The primitive userId is added as-is, since an int's own value serves as its hash.
            int hashCode4 = (((hashCode3 + (readedBookCount == null ? 0 : readedBookCount.hashCode())) * 31) + this.userId) * 31;
            Integer completePercent = this.completePercent;
            if (completePercent != null) {
                completePercentHash = completePercent.hashCode();
            }
            int hashCode5 = (hashCode4 + completePercentHash) * 31;
            // isDeleted contributes 1 when true and 0 when false before the next multiply by 31.
            int hashCode6 = (hashCode5 + (this.isDeleted ? 1 : 0)) * 31;
            // createdAt is folded in through HashCodes.addHash with the running value and 31, and
            // updatedAt's hash is added last.
            return this.updatedAt.hashCode() + HashCodes.addHash(this.createdAt, hashCode6, 31);
        }
    }

    private String errorMessage;
    private Item result;
    private int statusCode;

    @Override
    public final int hashCode() {
        // statusCode*31 seeds the fold, e.g. statusCode 200 passes 6200 into addHash with
        // errorMessage; result is dereferenced directly, so hashing requires a non-null result.
        return this.result.hashCode() + HashCodes.addHash(this.errorMessage, this.statusCode * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBookGoalResponse)) {
            return false;
        }
        CreateBookGoalResponse createBookGoalResponse = (CreateBookGoalResponse) obj;
        // The primitive statusCode is compared first; the nullable errorMessage and result follow
        // through areEqual.
        if (this.statusCode != createBookGoalResponse.statusCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, createBookGoalResponse.errorMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, createBookGoalResponse.result);
    }

    @Override
    public final String toString() {
        int statusCode = this.statusCode;
        String errorMessage = this.errorMessage;
        Item item = this.result;
        // String concatenation prints a null errorMessage or result as "null", and otherwise uses
        // Item.toString for result.
        return "CreateBookGoalResponse(statusCode=" + statusCode + ", errorMessage=" + errorMessage + ", result=" + item + ")";
    }
}
