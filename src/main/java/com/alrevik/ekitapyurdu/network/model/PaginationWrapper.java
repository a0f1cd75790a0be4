/*
 * Wraps one page of items of type T together with five int counters and two flags saying whether
 * earlier and later pages exist. Getters expose hasNext, items and pages. equals, hashCode and
 * toString cover all eight fields in the same order.
 */
package com.alrevik.ekitapyurdu.network.model;

import android.support.v4.media.b_2;

import java.util.List;

import yc.i_2;

public final class PaginationWrapper<T> {
    private int count;
    private int from;
    private boolean hasNext;
    private boolean hasPrevious;
    private int index;

    private List<T> items;
    private int pages;
    private int size;

    public final boolean getHasNext() {
        return this.hasNext;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final int getPages() {
        return this.pages;
    }

    @Override
    public final int hashCode() {
        // Folds in from, index, size, count and pages, then items, then the two flags as 1 or 0.
        // For example, from=0, index=1, size=20, count=45, pages=3 gives 50409, which is
        // multiplied by 31 before items.hashCode() is added.
        int itemsHash = (this.items.hashCode() + (((((((((this.from * 31) + this.index) * 31) + this.size) * 31) + this.count) * 31) + this.pages) * 31)) * 31;
        boolean hasPrevious = this.hasPrevious;
        int previousBit = hasPrevious ? 1 : 0;
        int hash = (itemsHash + previousBit) * 31;
        boolean hasNext = this.hasNext;
        return hash + (hasNext ? 1 : 0);
    }

    @Override
    public final String toString() {
        int from = this.from;
        int index = this.index;
        int size = this.size;
        int count = this.count;
        int pages = this.pages;
        List<T> items = this.items;
        boolean hasPrevious = this.hasPrevious;
        boolean hasNext = this.hasNext;
        StringBuilder builder = b_2.m("PaginationWrapper(from=", from, ", index=", index, ", size=");
        builder.append(size);
        builder.append(", count=");
        builder.append(count);
        builder.append(", pages=");
        builder.append(pages);
        builder.append(", items=");
        builder.append(items);
        builder.append(", hasPrevious=");
        builder.append(hasPrevious);
        builder.append(", hasNext=");
        builder.append(hasNext);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test uses the raw type because T is erased at run time. Wrappers with
        // different element types can therefore be told apart only by their contents.
        if (!(obj instanceof PaginationWrapper)) {
            return false;
        }
        PaginationWrapper paginationWrapper = (PaginationWrapper) obj;
        // Compares all eight fields, with items going through i_2.e and everything else through
        // ==.
        return this.from == paginationWrapper.from && this.index == paginationWrapper.index && this.size == paginationWrapper.size && this.count == paginationWrapper.count && this.pages == paginationWrapper.pages && i_2.e(this.items, paginationWrapper.items) && this.hasPrevious == paginationWrapper.hasPrevious && this.hasNext == paginationWrapper.hasNext;
    }
}
