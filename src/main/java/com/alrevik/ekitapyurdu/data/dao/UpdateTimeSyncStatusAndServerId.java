/*
 * Writes a new syncStatus and timeServerId to one time row in a single statement; parameters bind
 * as status, server id, then the timeTableId that picks the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTimeSyncStatusAndServerId extends SharedSQLiteStatement {
    public UpdateTimeSyncStatusAndServerId(Dao_Impl __db, RoomDatabase __roomDatabase) {
        super(__roomDatabase);
    }
    @Override
    public final String createQuery() {
        final String _query = "UPDATE time SET syncStatus = ?, timeServerId = ? WHERE timeTableId = ?";
        return _query;
    }
}
