/*
 * Pairs one Book with its ItemRef list. Equality, hashing and the printed form are built from
 * these two fields only, so instances can serve as set members or map keys.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.ItemRef;

import java.util.List;

import yc.Intrinsics;

public final class BookWithItemRef {
    private Book book;
    private List<ItemRef> itemRefs;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithItemRef))
            return false;
        BookWithItemRef bookWithItemRef = (BookWithItemRef) o;
        // The book is checked first, and the first mismatch returns false without checking
        // itemRefs.
        if (!Intrinsics.areEqual(this.book, bookWithItemRef.book))
            return false;
        if (!Intrinsics.areEqual(this.itemRefs, bookWithItemRef.itemRefs))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs book and itemRefs non-null. For example, a book hash of 1 and an empty list (hash
        // 1) give 1 + 1 * 31 = 32.
        return this.itemRefs.hashCode() + (this.book.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookWithItemRef(book=");
        builder.append(this.book);
        builder.append(", itemRefs=");
        builder.append(this.itemRefs);
        builder.append(")");
        return builder.toString();
    }
}
