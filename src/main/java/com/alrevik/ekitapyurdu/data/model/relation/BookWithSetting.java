/*
 * Pairs one Book with its list of Setting entries. The two fields alone decide equals and
 * hashCode, and toString prints both, so instances behave as plain values.
 */
package com.alrevik.ekitapyurdu.data.model.relation;

import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.data.model.Setting;

import java.util.List;

import yc.Intrinsics;

public final class BookWithSetting {
    private Book book;
    private List<Setting> settings;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BookWithSetting))
            return false;
        BookWithSetting bookWithSetting = (BookWithSetting) o;
        // The book is compared first, and a mismatch there skips the settings comparison.
        if (!Intrinsics.areEqual(this.book, bookWithSetting.book))
            return false;
        if (!Intrinsics.areEqual(this.settings, bookWithSetting.settings))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // book and settings must be non-null. For example, a book hash of 5 and an empty settings
        // list (hash 1) give 1 + 5 * 31 = 156.
        return this.settings.hashCode() + (this.book.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookWithSetting(book=");
        builder.append(this.book);
        builder.append(", settings=");
        builder.append(this.settings);
        builder.append(")");
        return builder.toString();
    }
}
