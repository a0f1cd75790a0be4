/*
 * Deletes rows from the paging table by key: Room pairs the SQL from createQuery with bind, which
 * puts the entity's pagingId into the single placeholder.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.Paging;

class PagingDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl dao;

    public PagingDeletionAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `paging` WHERE `pagingId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only pagingId is bound, so other Paging fields do not change which row is deleted.
        supportSQLiteStatement.bindLong(1, ((Paging) obj).getPagingId());
    }
}
