/*
 * Highlight record as returned by the server. Besides position, color, text and note, it carries
 * create, update and timestamp dates, a user id, a book id and a deletion flag. Getters expose
 * most fields, while setColor, setNote, setIsNote and markAsDeleted change color, note, note flag
 * and deletion in place. equals and hashCode both use all seventeen fields, so any of those
 * setters changes the object's equality and hash.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import java.sql.Date;

import yc.i_2;

public final class HighlightResponse {
    /**
     * Server-assigned id. HighlightResponseKt carries it into TrackInfo.width, into the request's
     * id and into the Highlight entity.
     */
    private int id;
    private int chapterIndex;
    private int startIndex;
    private int startOffset;
    private int endIndex;
    private int endOffset;
    private double pagePositionInBook;
    private int color;
    private String text;
    private String note;
    private boolean isNote;
    /**
     * Three dates held as java.sql.Date. Only createDate has a getter, and it is used by the
     * converters.
     */
    private Date createDate;
    private Date updateDate;
    private Date timeStamp;
    private int userId;
    private int bookId;
    private boolean isDeleted;

    public final int getBookId() {
        return this.bookId;
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final int getColor() {
        return this.color;
    }

    public final Date getCreateDate() {
        return this.createDate;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final int getEndOffset() {
        return this.endOffset;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNote() {
        return this.note;
    }

    @Override
    public final int hashCode() {
        // Mixes the six ints in declaration order, starting from id, multiplying by 31 after each
        // addition.
        int result = (((((this.id * 31 + this.chapterIndex) * 31 + this.startIndex) * 31 + this.startOffset) * 31
                + this.endIndex) * 31 + this.endOffset) * 31;
        // Same bit fold as Double.hashCode, which matches the Double.compare check in equals.
        long pagePositionBits = Double.doubleToLongBits(this.pagePositionInBook);
        result = ((result + (int) (pagePositionBits ^ (pagePositionBits >>> 32))) * 31 + this.color) * 31;
        // Text and then note go through a_2.d with multiplier 31, as in HighlightRequest.
        result = a_2.d(this.text, result, 31);
        result = a_2.d(this.note, result, 31);
        int note = this.isNote ? 1 : 0;
        result = (result + note) * 31;
        // The three dates are hashed in declaration order, each followed by a multiply by 31. They
        // are combined with userId and bookId before the deletion flag adds 0 or 1 last.
        result = (this.createDate.hashCode() + result) * 31;
        result = (this.updateDate.hashCode() + result) * 31;
        result = (((this.timeStamp.hashCode() + result) * 31 + this.userId) * 31 + this.bookId) * 31;
        int deleted = this.isDeleted ? 1 : 0;
        return result + deleted;
    }

    public final double getPagePositionInBook() {
        return this.pagePositionInBook;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isNote() {
        return this.isNote;
    }

    /**
     * Changing color, note, note flag or deletion changes hashCode. Do it before the object goes
     * into a hash-based collection, or remove it and add it back afterwards.
     */
    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * Deletion is one-way in this class: nothing here sets isDeleted back to false.
     */
    public final void markAsDeleted() {
        this.isDeleted = true;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setIsNote(boolean isNote) {
        this.isNote = isNote;
    }

    @Override
    public final String toString() {
        int id = this.id;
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
        Date createDate = this.createDate;
        Date updateDate = this.updateDate;
        Date timeStamp = this.timeStamp;
        int userId = this.userId;
        int bookId = this.bookId;
        boolean isDeleted = this.isDeleted;
        // b_2.m returns the StringBuilder that the rest of the fields are appended to, in
        // declaration order.
        StringBuilder builder = b_2.m("HighlightResponse(id=", id, ", chapterIndex=", chapterIndex, ", startIndex=");
        builder.append(startIndex);
        builder.append(", startOffset=");
        builder.append(startOffset);
        builder.append(", endIndex=");
        builder.append(endIndex);
        builder.append(", endOffset=");
        builder.append(endOffset);
        builder.append(", pagePositionInBook=");
        builder.append(pagePositionInBook);
        builder.append(", color=");
        builder.append(color);
        // b_2.u gets the builder plus the text and note labels and values, between color and
        // isNote.
        b_2.u(builder, ", text=", text, ", note=", note);
        builder.append(", isNote=");
        builder.append(isNote);
        builder.append(", createDate=");
        builder.append(createDate);
        builder.append(", updateDate=");
        builder.append(updateDate);
        builder.append(", timeStamp=");
        builder.append(timeStamp);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", bookId=");
        builder.append(bookId);
        builder.append(", isDeleted=");
        builder.append(isDeleted);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightResponse)) {
            return false;
        }
        HighlightResponse highlightResponse = (HighlightResponse) obj;
        if (this.id != highlightResponse.id) {
            return false;
        }
        if (this.chapterIndex != highlightResponse.chapterIndex) {
            return false;
        }
        if (this.startIndex != highlightResponse.startIndex) {
            return false;
        }
        if (this.startOffset != highlightResponse.startOffset) {
            return false;
        }
        if (this.endIndex != highlightResponse.endIndex) {
            return false;
        }
        if (this.endOffset != highlightResponse.endOffset) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        if (Double.compare(this.pagePositionInBook, highlightResponse.pagePositionInBook) != 0) {
            return false;
        }
        if (this.color != highlightResponse.color) {
            return false;
        }
        if (!i_2.e(this.text, highlightResponse.text)) {
            return false;
        }
        if (!i_2.e(this.note, highlightResponse.note)) {
            return false;
        }
        if (this.isNote != highlightResponse.isNote) {
            return false;
        }
        // Dates are compared through i_2.e, in the order createDate, updateDate, timeStamp,
        // matching hashCode.
        if (!i_2.e(this.createDate, highlightResponse.createDate)) {
            return false;
        }
        if (!i_2.e(this.updateDate, highlightResponse.updateDate)) {
            return false;
        }
        if (!i_2.e(this.timeStamp, highlightResponse.timeStamp)) {
            return false;
        }
        if (this.userId != highlightResponse.userId) {
            return false;
        }
        if (this.bookId != highlightResponse.bookId) {
            return false;
        }
        if (this.isDeleted != highlightResponse.isDeleted) {
            return false;
        }
        return true;
    }
}
