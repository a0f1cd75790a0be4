/*
 * Represents one favorites list: its ids, name, the HomeBlockData items it holds, a newName value
 * and an isDeleted flag. name, newName and isDeleted have setters, and all six fields take part in
 * equals and hashCode. Changing any of them while the object sits in a hash-based collection can
 * make it unfindable there.
 */
package com.alrevik.ekitapyurdu.network.model;

import io.sentry.util.thread.a_2;

import java.util.List;

import yc.Intrinsics;

public final class BookFavoriteListResponse {

    private int id;

    private String id2;

    private String name;

    private List<HomeBlockData> data;

    private String newName;

    private boolean isDeleted;

    @Override
    public final int hashCode() {
        // Folds id, id2, name, data and newName in that order through a_2.d and a_2.e calls, each
        // given 31.
        int hash = a_2.d(this.newName, a_2.e(this.data, a_2.d(this.name, a_2.d(this.id2, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
        // isDeleted is added last as 1 or 0 with no multiply, so a deleted and a non-deleted copy
        // with equal other fields differ in hash by exactly 1.
        int deleted = this.isDeleted ? 1 : 0;
        return hash + deleted;
    }

    @Override
    public final String toString() {
        int id = this.id;
        String id2 = this.id2;
        String name = this.name;
        List<HomeBlockData> data = this.data;
        String newName = this.newName;
        boolean isDeleted = this.isDeleted;
        StringBuilder builder = new StringBuilder("BookFavoriteListResponse(id=");
        builder.append(id);
        builder.append(", id2=");
        builder.append(id2);
        builder.append(", name=");
        builder.append(name);
        builder.append(", data=");
        builder.append(data);
        builder.append(", newName=");
        builder.append(newName);
        builder.append(", isDeleted=");
        builder.append(isDeleted);
        builder.append(")");
        return builder.toString();
    }

    public final int getId() {
        return this.id;
    }

    public final String getNewName() {
        return this.newName;
    }

    public final boolean getIsDeleted() {
        return this.isDeleted;
    }

    public final String getId2() {
        return this.id2;
    }

    public final List<HomeBlockData> getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookFavoriteListResponse)) {
            return false;
        }
        BookFavoriteListResponse bookFavoriteListResponse = (BookFavoriteListResponse) obj;
        // Compares fields in declaration order, the int and boolean with == and the rest through
        // Intrinsics.areEqual. The first mismatch returns false.
        return this.id == bookFavoriteListResponse.id && Intrinsics.areEqual(this.id2, bookFavoriteListResponse.id2) && Intrinsics.areEqual(this.name, bookFavoriteListResponse.name) && Intrinsics.areEqual(this.data, bookFavoriteListResponse.data) && Intrinsics.areEqual(this.newName, bookFavoriteListResponse.newName) && this.isDeleted == bookFavoriteListResponse.isDeleted;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Flipping this flag changes both the equals result and hashCode, which shifts by one.
     */
    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setName(String name) {
        Intrinsics.p("<set-?>", name);
        this.name = name;
    }

    public final void setNewName(String newName) {
        Intrinsics.p("<set-?>", newName);
        this.newName = newName;
    }
}
