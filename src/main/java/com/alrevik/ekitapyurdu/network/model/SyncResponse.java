/*
 * Server reply to a sync, carrying the highlight and bookmark lists. It only exposes them through
 * getters and compares, hashes and prints them as a pair.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.util.List;

import runtime.Checks;

public final class SyncResponse {
    private List<HighlightResponse> highlights;
    private List<BookmarkResponse> bookmarks;

    public final List<BookmarkResponse> getBookmarks() {
        return this.bookmarks;
    }

    public final List<HighlightResponse> getHighlights() {
        return this.highlights;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncResponse)) return false;
        SyncResponse syncResponse = (SyncResponse) other;
        if (!Checks.areEqual(this.highlights, syncResponse.highlights)) return false;
        return Checks.areEqual(this.bookmarks, syncResponse.bookmarks);
    }

    @Override
    public final int hashCode() {
        // The hash is the highlights hash times 31 plus the bookmarks hash, so swapping the two
        // lists generally changes the result.
        return this.bookmarks.hashCode() + this.highlights.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SyncResponse(highlights=" + this.highlights + ", bookmarks=" + this.bookmarks + ")";
    }
}
