/*
 * Pairs one Book with its list of Bookmark entries and gives the pair value semantics: equals and
 * hashCode read exactly these two fields. Two instances with equal books and equal bookmark lists
 * therefore match as map keys or set members.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.List;

import yc.Intrinsics;

public final class BookWithBookmark {
    private Book book;
    private List<Bookmark> bookmarks;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithBookmark))
            return false;
        BookWithBookmark bookWithBookmark = (BookWithBookmark) o;
        // The book is compared first, so a book mismatch returns false without comparing the
        // bookmark lists.
        if (!Intrinsics.areEqual(this.book, bookWithBookmark.book))
            return false;
        if (!Intrinsics.areEqual(this.bookmarks, bookWithBookmark.bookmarks))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. For example, a book hash of 2 and an empty list (hash
        // 1) give 1 + 2 * 31 = 63. Int overflow wraps.
        return this.bookmarks.hashCode() + (this.book.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookWithBookmark(book=");
        builder.append(this.book);
        builder.append(", bookmarks=");
        builder.append(this.bookmarks);
        builder.append(")");
        return builder.toString();
    }
}
