/*
 * Bundles a Book with its highlight entries, held as TrackInfo, and its bookmark responses. Any
 * field may be null: the no-argument constructor passes three nulls to the full constructor, and
 * hashCode and toString handle null in every position. book is non-final, while both lists are
 * final.
 */
package com.alrevik.ekitapyurdu.network.model;

import app.reader.TrackInfo;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.List;

import yc.Intrinsics;

public final class BookDbWithAllData {
    private Book book;
    private final List<TrackInfo> highlights;
    private final List<BookmarkResponse> bookMarks;

    /**
     * Delegates to the three-argument constructor, so field assignment happens in one place.
     */
    public BookDbWithAllData() {
        this(null, null, null);
    }

    public final Book getBook() {
        return this.book;
    }

    public final List<TrackInfo> getHighlights() {
        return this.highlights;
    }

    /**
     * Raw List parameters go into typed fields without element checks.
     */
    public BookDbWithAllData(Book book, List highlights, List bookMarks) {
        this.book = book;
        this.highlights = highlights;
        this.bookMarks = bookMarks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookDbWithAllData)) {
            return false;
        }
        BookDbWithAllData bookDbWithAllData = (BookDbWithAllData) obj;
        // Compares book, highlights and bookMarks in that order through Intrinsics.areEqual and
        // stops at the first mismatch.
        return Intrinsics.areEqual(this.book, bookDbWithAllData.book) && Intrinsics.areEqual(this.highlights, bookDbWithAllData.highlights) && Intrinsics.areEqual(this.bookMarks, bookDbWithAllData.bookMarks);
    }

    @Override
    public final int hashCode() {
        Book book = this.book;
        int bookMarksHash = 0;
        // A null field counts as 0 at its position. For example, all nulls give 0, while a book
        // hash of 1, null highlights and a bookMarks hash of 2 give (1 * 31 + 0) * 31 + 2 = 963.
        int bookHash = (book == null ? 0 : book.hashCode()) * 31;
        List<TrackInfo> highlights = this.highlights;
        int highlightsHash = (bookHash + (highlights == null ? 0 : highlights.hashCode())) * 31;
        List<BookmarkResponse> bookMarks = this.bookMarks;
        if (bookMarks != null) {
            bookMarksHash = bookMarks.hashCode();
        }
        return highlightsHash + bookMarksHash;
    }

    @Override
    public final String toString() {
        Book book = this.book;
        List<TrackInfo> highlights = this.highlights;
        List<BookmarkResponse> bookMarks = this.bookMarks;
        StringBuilder builder = new StringBuilder("BookDbWithAllData(book=");
        builder.append(book);
        builder.append(", highlights=");
        builder.append(highlights);
        builder.append(", bookMarks=");
        builder.append(bookMarks);
        builder.append(")");
        return builder.toString();
    }
}
