/*
 * Writes one TimeUpdate back to its row in the `time` table, matched by timeTableId. Room's
 * EntityDeletionOrUpdateAdapter uses the SQL from createQuery and calls bind per entity to fill
 * its seven placeholders, in the column order of the SQL text.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.TimeUpdate;

class TimeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl dao;

    public TimeUpdateAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    /**
     * timeTableId is both set and used as the filter, so the key is rewritten with its own value.
     * UPDATE OR ABORT undoes this statement on a constraint conflict.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `time` SET `openDate` = ?,`closeDate` = ?,`time` = ?,`bookServerId` = ?,`timeTableId` = ?,`syncStatus` = ? WHERE `timeTableId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object that is not a TimeUpdate fails this cast with ClassCastException.
        TimeUpdate timeUpdate = (TimeUpdate) obj;
        // openDate, closeDate and syncStatus are nullable and bind SQL NULL when null.
        if (timeUpdate.getOpenDate() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, timeUpdate.getOpenDate());
        }
        if (timeUpdate.getCloseDate() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, timeUpdate.getCloseDate());
        }
        // time is bound as a long, and the int bookServerId is widened to a long.
        supportSQLiteStatement.bindLong(3, timeUpdate.getTime());
        supportSQLiteStatement.bindLong(4, (long) timeUpdate.getBookServerId());
        supportSQLiteStatement.bindLong(5, timeUpdate.getTimeTableId());
        if (timeUpdate.getSyncStatus() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, timeUpdate.getSyncStatus());
        }
        // timeTableId fills both position 5, the SET value, and position 7, the WHERE key; for id
        // 12, the row with timeTableId 12 is updated and keeps 12.
        supportSQLiteStatement.bindLong(7, timeUpdate.getTimeTableId());
    }
}
