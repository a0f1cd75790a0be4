/*
 * Bundles what a sync call uploads: book tuples together with highlight, bookmark and reading-time
 * request lists. The fields are final and set once by the constructor. equals, hashCode and
 * toString treat the four lists in the order books, highlights, bookmarks, times.
 */
package com.alrevik.ekitapyurdu.network.model;

import com.alrevik.ekitapyurdu.data.model.BookSyncTuple;

import io.sentry.util.thread.HashCombiner;

import java.util.ArrayList;
import java.util.List;

import runtime.Checks;

public final class SyncRequest {
    private final List<BookSyncTuple> books;
    private final List<HighlightRequest> highlights;
    private final List<BookmarkRequest> bookmarks;
    private final List<BookTimeRequest> times;

    /**
     * Three of the parameters are typed ArrayList but stored as List. All four lists are kept by
     * reference, not copied, so later changes made by the caller show up in this request.
     */
    public SyncRequest(List<BookSyncTuple> books, ArrayList<HighlightRequest> highlightRequestList, ArrayList<BookmarkRequest> bookmarkRequestList, ArrayList<BookTimeRequest> bookTimeRequestList) {
        this.books = books;
        this.highlights = highlightRequestList;
        this.bookmarks = bookmarkRequestList;
        this.times = bookTimeRequestList;
    }

    @Override
    public final int hashCode() {
        int hash = this.books.hashCode() * 31;
        hash = HashCombiner.combineList(this.highlights, hash, 31);
        hash = HashCombiner.combineList(this.bookmarks, hash, 31);
        // Starts from the books hash times 31 and folds in highlights and bookmarks through
        // HashCombiner.combineList. The times hash is then added unscaled.
        return this.times.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncRequest)) return false;
        SyncRequest syncRequest = (SyncRequest) other;
        if (!Checks.areEqual(this.books, syncRequest.books)) return false;
        if (!Checks.areEqual(this.highlights, syncRequest.highlights)) return false;
        if (!Checks.areEqual(this.bookmarks, syncRequest.bookmarks)) return false;
        return Checks.areEqual(this.times, syncRequest.times);
    }

    @Override
    public final String toString() {
        Object books = this.books;
        Object highlights = this.highlights;
        Object bookmarks = this.bookmarks;
        Object times = this.times;
        books = "SyncRequest(books=" + books + ", highlights=" + highlights + ", bookmarks=" + bookmarks;
        times = books + ", times=" + times + ")";
        return times.toString();
    }
}
