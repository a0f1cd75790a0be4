/*
 * Clears the time table through a shared statement with no parameters, removing each row whatever
 * its syncStatus or timeServerId holds.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllTimesStatement extends SharedSQLiteStatement {
    public DeleteAllTimesStatement(Dao_Impl __db, RoomDatabase __roomDatabase) {
        super(__roomDatabase);
    }
    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM time";
        return _query;
    }
}
