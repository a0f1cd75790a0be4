/*
 * Immutable highlight or note payload sent to the server. It records the chapter, start and end
 * index/offset pairs, page position, color, text, note, note flag, book id, sync status and id.
 * The constructor passes text, note and syncStatus to i_2.p under their own names before assigning
 * them. hashCode, toString and equals all walk the fields in the same order: chapter index first,
 * id last.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import yc.i_2;

public final class HighlightRequest {
    private final String text;
    private final String note;
    private final String syncStatus;
    private final int id;
    private final int chapterIndex;
    private final int startIndex;
    private final int startOffset;
    private final int endIndex;
    private final int endOffset;
    private final double pagePositionInBook;
    private final int color;
    private final boolean isNote;
    private final int bookId;

    /**
     * The parameter order follows the hash and equals order, not the declaration order of the
     * fields. Keep callers in HighlightRequestKt and HighlightResponseKt in step with it, since
     * several adjacent ints would swap silently.
     */
    public HighlightRequest(int chapterIndex, int startIndex, int startOffset, int endIndex, int endOffset,
                            double pagePositionInBook, int color, String text, String note,
                            boolean isNote, int bookId, String syncStatus, int id) {
        i_2.p("text", text);
        i_2.p("note", note);
        i_2.p("syncStatus", syncStatus);
        this.chapterIndex = chapterIndex;
        this.startIndex = startIndex;
        this.startOffset = startOffset;
        this.endIndex = endIndex;
        this.endOffset = endOffset;
        this.pagePositionInBook = pagePositionInBook;
        this.color = color;
        this.text = text;
        this.note = note;
        this.isNote = isNote;
        this.bookId = bookId;
        this.syncStatus = syncStatus;
        this.id = id;
    }

    @Override
    public final int hashCode() {
        // Each of the first five ints is added, then the total is multiplied by 31. Worked
        // example: chapterIndex 1 and the other four 0 gives 31^5 = 28,629,151 before the page
        // position is mixed in.
        int result = ((((this.chapterIndex * 31 + this.startIndex) * 31 + this.startOffset) * 31 + this.endIndex) * 31
                + this.endOffset) * 31;
        // Same high-XOR-low fold as Double.hashCode, which keeps the hash consistent with the
        // Double.compare check in equals.
        long pagePositionBits = Double.doubleToLongBits(this.pagePositionInBook);
        result = ((result + (int) (pagePositionBits ^ (pagePositionBits >>> 32))) * 31 + this.color) * 31;
        // Text and then note are each fed into the running result through a_2.d with multiplier
        // 31, in the same order as in equals.
        result = a_2.d(this.text, result, 31);
        result = a_2.d(this.note, result, 31);
        int note = this.isNote ? 1 : 0;
        // The note flag counts as 1 or 0, then the book id is mixed in before syncStatus.
        result = ((result + note) * 31 + this.bookId) * 31;
        // The id is added last without a multiply, so two requests differing only by id have
        // hashes that differ by exactly that id difference.
        return a_2.d(this.syncStatus, result, 31) + this.id;
    }

    @Override
    public final String toString() {
        int chapterIndex = this.chapterIndex;
        int startIndex = this.startIndex;
        int startOffset = this.startOffset;
        int endIndex = this.endIndex;
        int endOffset = this.endOffset;
        double pagePositionInBook = this.pagePositionInBook;
        int color = this.color;
        String text = this.text;
        String note = this.note;
        boolean isNote = this.isNote;
        int bookId = this.bookId;
        String syncStatus = this.syncStatus;
        int id = this.id;
        // b_2.m receives the first labels and values. The rest are appended in the same field
        // order as hashCode and equals.
        return b_2.m("HighlightRequest(chapterIndex=", chapterIndex, ", startIndex=", startIndex, ", startOffset=")
                .append(startOffset).append(", endIndex=").append(endIndex).append(", endOffset=").append(endOffset)
                .append(", pagePositionInBook=").append(pagePositionInBook).append(", color=").append(color)
                .append(", text=").append(text).append(", note=").append(note).append(", isNote=").append(isNote)
                .append(", bookId=").append(bookId).append(", syncStatus=").append(syncStatus).append(", id=")
                .append(id).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightRequest)) {
            return false;
        }
        HighlightRequest highlightRequest = (HighlightRequest) obj;
        if (this.chapterIndex != highlightRequest.chapterIndex) {
            return false;
        }
        if (this.startIndex != highlightRequest.startIndex) {
            return false;
        }
        if (this.startOffset != highlightRequest.startOffset) {
            return false;
        }
        if (this.endIndex != highlightRequest.endIndex) {
            return false;
        }
        if (this.endOffset != highlightRequest.endOffset) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
        if (Double.compare(this.pagePositionInBook, highlightRequest.pagePositionInBook) != 0) {
            return false;
        }
        if (this.color != highlightRequest.color) {
            return false;
        }
        if (!i_2.e(this.text, highlightRequest.text)) {
            return false;
        }
        if (!i_2.e(this.note, highlightRequest.note)) {
            return false;
        }
        if (this.isNote != highlightRequest.isNote) {
            return false;
        }
        if (this.bookId != highlightRequest.bookId) {
            return false;
        }
        if (!i_2.e(this.syncStatus, highlightRequest.syncStatus)) {
            return false;
        }
        if (this.id != highlightRequest.id) {
            return false;
        }
        return true;
    }
}
