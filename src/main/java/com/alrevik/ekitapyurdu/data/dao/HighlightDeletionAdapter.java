/*
 * Deletes a single highlight row by its highLightId. Room's EntityDeletionOrUpdateAdapter takes
 * the SQL from createQuery and calls bind for each Highlight it handles.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Highlight;

class HighlightDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl dao;

    public HighlightDeletionAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `highlight` WHERE `highLightId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the int highLightId is bound, widened to a long; the other fields are ignored, and
        // an id with no matching row deletes nothing.
        supportSQLiteStatement.bindLong(1, (long) ((Highlight) obj).getHighLightId());
    }
}
