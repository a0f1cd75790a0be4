/*
 * Pairs a book id with a list of integer list ids. Both fields are final and set only by the
 * constructor, and equals, hashCode and toString all use both of them.
 */
package com.alrevik.ekitapyurdu.network.model;

import java.util.ArrayList;
import java.util.List;

import yc.Intrinsics;

public final class BookFavoriteRequest {

    private final int bookId;

    private final List<Integer> listId;

    /**
     * The raw ArrayList is kept as given in the List<Integer> field, so its elements are not
     * checked as Integer here.
     */
    public BookFavoriteRequest(int bookId, ArrayList listId) {
        this.bookId = bookId;
        this.listId = listId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookFavoriteRequest)) {
            return false;
        }
        BookFavoriteRequest bookFavoriteRequest = (BookFavoriteRequest) obj;
        // bookId is compared first, and listId is compared only when the ids match.
        return this.bookId == bookFavoriteRequest.bookId && Intrinsics.areEqual(this.listId, bookFavoriteRequest.listId);
    }

    @Override
    public final int hashCode() {
        // listId must be non-null. For example, bookId 4 with an empty list (hash 1) gives 1 + 4 *
        // 31 = 125.
        return this.listId.hashCode() + (Integer.hashCode(this.bookId) * 31);
    }

    @Override
    public final String toString() {
        int bookId = this.bookId;
        List<Integer> listId = this.listId;
        StringBuilder builder = new StringBuilder("BookFavoriteRequest(bookId=");
        builder.append(bookId);
        builder.append(", listId=");
        builder.append(listId);
        builder.append(")");
        return builder.toString();
    }
}
