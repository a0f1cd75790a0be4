/*
 * Holds one popular search keyword as a value object. A getter is its only read path, and equals,
 * hashCode and toString all depend on that single field, so two instances match exactly when their
 * keywords match.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.StringConcat;

import runtime.Checks;

public final class PopularSearchResponse {
    private String keyword;

    public final String getKeyword() {
        return this.keyword;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("PopularSearchResponse(keyword=", this.keyword, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PopularSearchResponse)) return false;
        PopularSearchResponse popularSearchResponse = (PopularSearchResponse) other;
        return Checks.areEqual(this.keyword, popularSearchResponse.keyword);
    }

    @Override
    public final int hashCode() {
        return this.keyword.hashCode();
    }
}
