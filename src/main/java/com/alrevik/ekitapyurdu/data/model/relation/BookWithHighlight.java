/*
 * Pairs one Book with its list of Highlight entries. The pair acts as a value: equals and hashCode
 * depend only on the book and the highlight list, and toString prints both.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.List;

import yc.Intrinsics;

public final class BookWithHighlight {
    private Book book;
    private List<Highlight> highlights;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithHighlight))
            return false;
        BookWithHighlight bookWithHighlight = (BookWithHighlight) o;
        // The book is checked before the highlight list, so the list comparison runs only when the
        // books match.
        if (!Intrinsics.areEqual(this.book, bookWithHighlight.book))
            return false;
        if (!Intrinsics.areEqual(this.highlights, bookWithHighlight.highlights))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so they must be non-null. For example, a book hash of 3 and a
        // list hash of 10 give 10 + 3 * 31 = 103.
        return this.highlights.hashCode() + (this.book.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookWithHighlight(book=");
        builder.append(this.book);
        builder.append(", highlights=");
        builder.append(this.highlights);
        builder.append(")");
        return builder.toString();
    }
}
