/*
 * Groups one BookResponse with its bookmark and highlight lists as a single network result.
 * Equality, hashing and toString all use these three fields. The order is book, highlights, then
 * bookMarks, which differs from the order in which the fields are declared.
 */
package com.alrevik.ekitapyurdu.network.model;

import io.sentry.util.thread.a_2;

import java.util.List;

import yc.i_2;

public final class BookWithAllDataResponse {
    /**
     * Its equals and hashCode are used by this class's own, so changing isKyOrderApproved on the
     * contained book also changes this object's equality and hash.
     */
    private BookResponse book;
    private List<BookmarkResponse> bookMarks;
    private List<HighlightResponse> highlights;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookWithAllDataResponse)) {
            return false;
        }
        BookWithAllDataResponse bookWithAllDataResponse = (BookWithAllDataResponse) obj;
        // Compares book first, which checks every BookResponse field, then highlights, then
        // bookMarks.
        if (!i_2.e(this.book, bookWithAllDataResponse.book) || !i_2.e(this.highlights, bookWithAllDataResponse.highlights) || !i_2.e(this.bookMarks, bookWithAllDataResponse.bookMarks)) {
            return false;
        }
        return true;
    }

    public final BookResponse getBook() {
        return this.book;
    }

    public final List<BookmarkResponse> getBookMarks() {
        return this.bookMarks;
    }

    public final List<HighlightResponse> getHighlights() {
        return this.highlights;
    }

    /**
     * Takes book's hash, folds in highlights, and then adds bookMarks' hash last without a
     * trailing multiply.
     */
    public final int hashCode() {
        return this.bookMarks.hashCode() + a_2.e(this.highlights, this.book.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        BookResponse book = this.book;
        List<HighlightResponse> highlights = this.highlights;
        List<BookmarkResponse> bookMarks = this.bookMarks;
        // Prints book through BookResponse.toString, so the output nests the full book description
        // before the two lists.
        StringBuilder builder = new StringBuilder("BookWithAllDataResponse(book=");
        builder.append(book);
        builder.append(", highlights=");
        builder.append(highlights);
        builder.append(", bookMarks=");
        builder.append(bookMarks);
        builder.append(")");
        return builder.toString();
    }
}
