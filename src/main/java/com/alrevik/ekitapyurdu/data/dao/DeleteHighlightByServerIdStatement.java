/*
 * Supplies the SQL for a reusable Room statement that deletes highlight rows whose
 * highlightServerId equals the single parameter, which the caller binds at index 1 before each
 * execution.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteHighlightByServerIdStatement extends SharedSQLiteStatement {

    final Dao_Impl daoImpl;

    public DeleteHighlightByServerIdStatement(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM highlight WHERE highlightServerId =?";
    }
}
