/*
 * Bundles a Book with six related lists: bookmarks, highlights, item refs, paging, settings and
 * times. All seven fields are final and set once by the constructor. equals, hashCode and toString
 * each walk the fields in declaration order, so any added field must be added to all three to keep
 * equals and hashCode consistent.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Bookmark;
import com.alrevik.ekitapyurdu.data.model.Highlight;
import com.alrevik.ekitapyurdu.data.model.ItemRef;
import com.alrevik.ekitapyurdu.data.model.Paging;
import com.alrevik.ekitapyurdu.data.model.Setting;
import com.alrevik.ekitapyurdu.data.model.Time;

import io.sentry.util.thread.a_2;

import java.util.ArrayList;
import java.util.List;

import yc.Intrinsics;

public final class BookWithRelations {
    private final Book book;
    private final List<Bookmark> bookmark;
    private final List<Highlight> highlight;
    private final List<ItemRef> itemRef;
    private final List<Paging> paging;
    private final List<Setting> setting;
    private final List<Time> times;

    /**
     * Raw ArrayList parameters are stored straight into typed List fields. Element types are not
     * checked here, so a wrong element type only surfaces when an element is read as its declared
     * type.
     */
    public BookWithRelations(Book book, ArrayList bookmark, ArrayList highlight, ArrayList itemRef, ArrayList paging, ArrayList setting, ArrayList times) {
        this.book = book;
        this.bookmark = bookmark;
        this.highlight = highlight;
        this.itemRef = itemRef;
        this.paging = paging;
        this.setting = setting;
        this.times = times;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's equals and
     * hashCode results.
     */
    public final List<Bookmark> getBookmark() {
        return this.bookmark;
    }

    public final List<Highlight> getHighlight() {
        return this.highlight;
    }

    public final List<ItemRef> getItemRef() {
        return this.itemRef;
    }

    public final List<Paging> getPaging() {
        return this.paging;
    }

    public final List<Time> getTimes() {
        return this.times;
    }

    @Override
    public final int hashCode() {
        // Starts from book.hashCode() * 31, then passes the running value with 31 into a_2.e once
        // for each of bookmark, highlight, itemRef, paging and setting, innermost first.
        // times.hashCode() is added last with no further multiply. book and times are dereferenced
        // directly and must be non-null.
        return this.times.hashCode() + a_2.e(this.setting, a_2.e(this.paging, a_2.e(this.itemRef, a_2.e(this.highlight, a_2.e(this.bookmark, this.book.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithRelations))
            return false;
        BookWithRelations bookWithRelations = (BookWithRelations) o;
        // Fields are compared in declaration order, and the first unequal one returns false, so
        // later lists are not compared.
        if (!Intrinsics.areEqual(this.book, bookWithRelations.book))
            return false;
        if (!Intrinsics.areEqual(this.bookmark, bookWithRelations.bookmark))
            return false;
        if (!Intrinsics.areEqual(this.highlight, bookWithRelations.highlight))
            return false;
        if (!Intrinsics.areEqual(this.itemRef, bookWithRelations.itemRef))
            return false;
        if (!Intrinsics.areEqual(this.paging, bookWithRelations.paging))
            return false;
        if (!Intrinsics.areEqual(this.setting, bookWithRelations.setting))
            return false;
        if (!Intrinsics.areEqual(this.times, bookWithRelations.times))
            return false;
        return true;
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order that equals and hashCode use.
        StringBuilder builder = new StringBuilder("BookWithRelations(book=");
        builder.append(this.book);
        builder.append(", bookmark=");
        builder.append(this.bookmark);
        builder.append(", highlight=");
        builder.append(this.highlight);
        builder.append(", itemRef=");
        builder.append(this.itemRef);
        builder.append(", paging=");
        builder.append(this.paging);
        builder.append(", setting=");
        builder.append(this.setting);
        builder.append(", times=");
        builder.append(this.times);
        builder.append(")");
        return builder.toString();
    }
}
