/*
 * Holds one book's sync state from a sync reply: the book id, a reading position, finished and
 * opened flags, and lists of highlights and bookmarks. The fields are only read in this class,
 * through getters. equals, hashCode and toString all cover the same six fields in the same order.
 */
package com.alrevik.ekitapyurdu.network.model;

import io.sentry.util.thread.a_2;

import java.util.List;

import yc.i_2;

public final class GetSyncBookResponse {
    private int bookId;
    private double pagePosition;
    private boolean isFinished;
    private boolean isOpened;
    private List<HighlightResponse> highlights;
    private List<BookmarkResponse> bookmarks;

    public final int getBookId() {
        return this.bookId;
    }

    public final double getPagePosition() {
        return this.pagePosition;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isOpened() {
        return this.isOpened;
    }

    /**
     * Returns the stored list itself rather than a copy. A caller that changes it also changes
     * this object's equals and hashCode results.
     */
    public final List getHighlights() {
        return this.highlights;
    }

    public final List getBookmarks() {
        return this.bookmarks;
    }

    @Override
    public final int hashCode() {
        // Worked example: with bookId 2, pagePosition 0.0, finished true and opened false, the
        // steps give 62, then 1923, then 59613, and 1848003 once the opened flag is mixed in.
        int result = this.bookId * 31;
        // Folds the 64 bits of the double into an int by XOR-ing the high half onto the low half,
        // the same fold Double.hashCode uses. Because raw bits are used, 0.0 and -0.0 hash
        // differently.
        long pagePositionBits = Double.doubleToLongBits(this.pagePosition);
        int finished = this.isFinished ? 1 : 0;
        result = ((result + (int) (pagePositionBits ^ (pagePositionBits >>> 32))) * 31 + finished) * 31;
        int opened = this.isOpened ? 1 : 0;
        result = (result + opened) * 31;
        // The running result from the four scalar fields is passed to a_2.e together with the
        // highlights list and the multiplier 31. The bookmarks hash is then added without a
        // further multiply.
        int highlightsHash = a_2.e(this.highlights, result, 31);
        return this.bookmarks.hashCode() + highlightsHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSyncBookResponse)) {
            return false;
        }
        GetSyncBookResponse getSyncBookResponse = (GetSyncBookResponse) obj;
        if (this.bookId != getSyncBookResponse.bookId) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN positions count as equal and 0.0
        // differs from -0.0. This matches the bit-based hash above.
        if (Double.compare(this.pagePosition, getSyncBookResponse.pagePosition) != 0) {
            return false;
        }
        if (this.isFinished != getSyncBookResponse.isFinished) {
            return false;
        }
        if (this.isOpened != getSyncBookResponse.isOpened) {
            return false;
        }
        if (!i_2.e(this.highlights, getSyncBookResponse.highlights)) {
            return false;
        }
        if (!i_2.e(this.bookmarks, getSyncBookResponse.bookmarks)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int bookId = this.bookId;
        double pagePosition = this.pagePosition;
        boolean isFinished = this.isFinished;
        boolean isOpened = this.isOpened;
        List highlights = this.highlights;
        List bookmarks = this.bookmarks;
        return "GetSyncBookResponse(bookId=" + bookId + ", pagePosition=" + pagePosition + ", isFinished=" + isFinished
                + ", isOpened=" + isOpened + ", highlights=" + highlights + ", bookmarks=" + bookmarks + ")";
    }
}
