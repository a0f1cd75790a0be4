/*
 * Deletes a single bookmark row by its bookmarkId. Room's EntityDeletionOrUpdateAdapter uses the
 * SQL from createQuery and calls bind once for each Bookmark it is given.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

class BookmarkDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl dao;

    public BookmarkDeletionAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `bookmark` WHERE `bookmarkId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the bookmarkId of the passed Bookmark is bound, and its other fields play no part;
        // an id with no matching row deletes nothing.
        supportSQLiteStatement.bindLong(1, ((Bookmark) obj).getBookmarkId());
    }
}
