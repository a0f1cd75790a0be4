/*
 * Pairs one Book with its list of Paging entries. equals, hashCode and toString all use exactly
 * these two fields, so equal books with equal paging lists compare as the same value.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.List;

import yc.Intrinsics;

public final class BookWithPaging {
    private Book book;
    private List<Paging> paging;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithPaging))
            return false;
        BookWithPaging bookWithPaging = (BookWithPaging) o;
        // The book is compared before the paging list, and the method stops at the first mismatch.
        if (!Intrinsics.areEqual(this.book, bookWithPaging.book))
            return false;
        if (!Intrinsics.areEqual(this.paging, bookWithPaging.paging))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so they must be set. For example, a book hash of 2 and a
        // paging hash of 7 give 7 + 62 = 69.
        return this.paging.hashCode() + (this.book.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookWithPaging(book=");
        builder.append(this.book);
        builder.append(", paging=");
        builder.append(this.paging);
        builder.append(")");
        return builder.toString();
    }
}
