/*
 * Value type for a reply that lists reading goals: a status code, an error message and an
 * ArrayList of Item. Only result can change, through setResult; statusCode and errorMessage are
 * final and initialised to null, so they stay null. Item is immutable: its masked constructor
 * fills id, targetYear, readBookGoalCount, readedBookCount and completePercent. userId, isDeleted,
 * createdAt and updatedAt are never given a value, so they are always null. Every hashCode here
 * maps a null field to 0, so any instance can be hashed and printed without a null check.
 */
package com.alrevik.ekitapyurdu.data.model.goals;

import android.support.v4.media.StringConcat;

import java.util.ArrayList;

import util.Intrinsics;

public final class GetAllBookGoalsResponse {

    public static final class Item {
        private final Integer completePercent;
        private final String createdAt;
        private final String id;
        private final Boolean isDeleted;
        private final Integer readBookGoalCount;
        private final Integer readedBookCount;
        private final Integer targetYear;
        private final String updatedAt;
        private final Integer userId;

        /**
         * 511 has its nine low bits set, which covers every bit the masked constructor tests (1,
         * 2, 4, 8 and 32), so each argument is dropped and every field of the new Item is null.
         */
        public Item() {
            this(null, null, null, null, null, 511);
        }

        /**
         * The five getters return boxed values that can be null, for example on an Item built with
         * the no-argument constructor.
         */
        public final Integer getCompletePercent() {
            return this.completePercent;
        }

        public final String getId() {
            return this.id;
        }

        public final Integer getReadBookGoalCount() {
            return this.readBookGoalCount;
        }

        public final Integer getReadedBookCount() {
            return this.readedBookCount;
        }

        public final Integer getTargetYear() {
            return this.targetYear;
        }

        @Override
        public final String toString() {
            String id = this.id;
            Integer targetYear = this.targetYear;
            Integer readBookGoalCount = this.readBookGoalCount;
            Integer readedBookCount = this.readedBookCount;
            Integer userId = this.userId;
            Integer completePercent = this.completePercent;
            Boolean isDeleted = this.isDeleted;
            String createdAt = this.createdAt;
            String updatedAt = this.updatedAt;
            StringBuilder builder = new StringBuilder("Item(id=");
            builder.append(id).append(", targetYear=").append(targetYear).append(", readBookGoalCount=");
            builder.append(readBookGoalCount).append(", readedBookCount=").append(readedBookCount).append(", userId=");
            builder.append(userId).append(", completePercent=").append(completePercent).append(", isDeleted=");
            builder.append(isDeleted).append(", createdAt=").append(createdAt).append(", updatedAt=");
            return StringConcat.finish(builder, updatedAt, ")");
        }

        // Each set bit of defaultsMask marks the matching argument as omitted (left null).
        public Item(String id, Integer targetYear, Integer readBookGoalCount, Integer readedBookCount,
                Integer completePercent, int defaultsMask) {
            // Example: mask 6 (2 | 4) drops targetYear and readBookGoalCount and keeps the passed
            // id, readedBookCount and completePercent; mask 0 keeps all five.
            this.id = (defaultsMask & 1) != 0 ? null : id;
            this.targetYear = (defaultsMask & 2) != 0 ? null : targetYear;
            this.readBookGoalCount = (defaultsMask & 4) != 0 ? null : readBookGoalCount;
            this.readedBookCount = (defaultsMask & 8) != 0 ? null : readedBookCount;
            // These four fields are final and have no constructor argument, so they are null in
            // every Item.
            this.userId = null;
            this.completePercent = (defaultsMask & 32) != 0 ? null : completePercent;
            this.isDeleted = null;
            this.createdAt = null;
            this.updatedAt = null;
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
            // All nine fields are compared in declaration order, including the four that are
            // always null.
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
            if (!Intrinsics.areEqual(this.userId, item.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.completePercent, item.completePercent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isDeleted, item.isDeleted)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, item.createdAt)) {
                return false;
            }
            return Intrinsics.areEqual(this.updatedAt, item.updatedAt);
        }

        @Override
        public final int hashCode() {
            String id = this.id;
            int updatedAtHash = 0;
            // Each step computes (running + fieldHash) * 31 with null counted as 0; an Item made
            // by the no-argument constructor therefore hashes to 0.
            int hashCode = (id == null ? 0 : id.hashCode()) * 31;
            Integer targetYear = this.targetYear;
            int hashCode2 = (hashCode + (targetYear == null ? 0 : targetYear.hashCode())) * 31;
            Integer readBookGoalCount = this.readBookGoalCount;
            int hashCode3 = (hashCode2 + (readBookGoalCount == null ? 0 : readBookGoalCount.hashCode())) * 31;
            Integer readedBookCount = this.readedBookCount;
            int hashCode4 = (hashCode3 + (readedBookCount == null ? 0 : readedBookCount.hashCode())) * 31;
            Integer userId = this.userId;
            int hashCode5 = (hashCode4 + (userId == null ? 0 : userId.hashCode())) * 31;
            Integer completePercent = this.completePercent;
            int hashCode6 = (hashCode5 + (completePercent == null ? 0 : completePercent.hashCode())) * 31;
            Boolean isDeleted = this.isDeleted;
            int hashCode7 = (hashCode6 + (isDeleted == null ? 0 : isDeleted.hashCode())) * 31;
            String createdAt = this.createdAt;
            int hashCode8 = (hashCode7 + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
            String updatedAt = this.updatedAt;
            if (updatedAt != null) {
                updatedAtHash = updatedAt.hashCode();
            }
            return hashCode8 + updatedAtHash;
        }
    }

    /**
     * result is the only mutable field and starts null until setResult is called.
     */
    private ArrayList<Item> result = null;
    private final String errorMessage = null;
    private final Integer statusCode = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object's
     * equals, hashCode and toString.
     */
    public final ArrayList getResult() {
        return this.result;
    }

    /**
     * Stores the passed list as-is, with no copy; null is accepted and later hashes to 0.
     */
    public final void setResult(ArrayList result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAllBookGoalsResponse)) {
            return false;
        }
        GetAllBookGoalsResponse getAllBookGoalsResponse = (GetAllBookGoalsResponse) obj;
        // statusCode and errorMessage are null in every instance, so in practice equality rests on
        // result, where ArrayList.equals compares Items pairwise using Item.equals.
        if (!Intrinsics.areEqual(this.statusCode, getAllBookGoalsResponse.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, getAllBookGoalsResponse.errorMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, getAllBookGoalsResponse.result);
    }

    @Override
    public final int hashCode() {
        Integer statusCode = this.statusCode;
        int resultHash = 0;
        // Example: with result still null the value is ((0*31)+0)*31 + 0 = 0; with a list,
        // ArrayList.hashCode combines each Item.hashCode in list order.
        int hashCode = (statusCode == null ? 0 : statusCode.hashCode()) * 31;
        String errorMessage = this.errorMessage;
        int hashCode2 = (hashCode + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        ArrayList<Item> result = this.result;
        if (result != null) {
            resultHash = result.hashCode();
        }
        return hashCode2 + resultHash;
    }

    @Override
    public final String toString() {
        Integer statusCode = this.statusCode;
        String errorMessage = this.errorMessage;
        ArrayList result = this.result;
        // ArrayList.toString prints each element through Item.toString, and a null list prints as
        // "null".
        return "GetAllBookGoalsResponse(statusCode=" + statusCode + ", errorMessage=" + errorMessage + ", result=" + result + ")";
    }
}
