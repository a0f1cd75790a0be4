/*
 * Describes one book entry: a numeric and a string id, title, author, cover URL, page number, and
 * highlight and bookmark counts. All eight fields feed equals, hashCode and toString, and each has
 * a read-only getter, so two entries are equal only when every field matches.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import io.sentry.util.thread.a_2;

import yc.Intrinsics;

public final class BookContent {

    private int id;

    private String id2;

    private String title;

    private String author;

    private String coverUrl;

    private int pageNumber;

    private int highlightCount;

    private int bookmarkCount;

    @Override
    public final int hashCode() {
        // Folds id, id2, title, author and coverUrl through nested a_2.d calls with 31. It then
        // adds pageNumber and multiplies by 31, adds highlightCount and multiplies by 31, and adds
        // bookmarkCount last. For example, with string part S and counts 1, 2 and 3 the result is
        // ((S + 1) * 31 + 2) * 31 + 3, wrapping on int overflow.
        return Integer.hashCode(this.bookmarkCount) + ((Integer.hashCode(this.highlightCount) + ((Integer.hashCode(this.pageNumber) + a_2.d(this.coverUrl, a_2.d(this.author, a_2.d(this.title, a_2.d(this.id2, Integer.hashCode(this.id) * 31, 31), 31), 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String id2 = this.id2;
        String title = this.title;
        String author = this.author;
        String coverUrl = this.coverUrl;
        int pageNumber = this.pageNumber;
        int highlightCount = this.highlightCount;
        int bookmarkCount = this.bookmarkCount;
        StringBuilder builder = new StringBuilder("BookContent(id=");
        builder.append(id);
        builder.append(", id2=");
        builder.append(id2);
        builder.append(", title=");
        // The title and author values, with their labels, are passed to b_2.u between the id2 and
        // coverUrl segments.
        b_2.u(builder, title, ", author=", author, ", coverUrl=");
        builder.append(coverUrl);
        builder.append(", pageNumber=");
        builder.append(pageNumber);
        builder.append(", highlightCount=");
        builder.append(highlightCount);
        builder.append(", bookmarkCount=");
        builder.append(bookmarkCount);
        builder.append(")");
        return builder.toString();
    }

    public final int getBookmarkCount() {
        return this.bookmarkCount;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final int getId() {
        return this.id;
    }

    public final int getHighlightCount() {
        return this.highlightCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getId2() {
        return this.id2;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getAuthor() {
        return this.author;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookContent)) {
            return false;
        }
        BookContent bookContent = (BookContent) obj;
        // The int id is compared first, so a mismatch there returns before any string comparison.
        // The three int counts are compared with == last.
        return this.id == bookContent.id && Intrinsics.areEqual(this.id2, bookContent.id2) && Intrinsics.areEqual(this.title, bookContent.title) && Intrinsics.areEqual(this.author, bookContent.author) && Intrinsics.areEqual(this.coverUrl, bookContent.coverUrl) && this.pageNumber == bookContent.pageNumber && this.highlightCount == bookContent.highlightCount && this.bookmarkCount == bookContent.bookmarkCount;
    }
}
