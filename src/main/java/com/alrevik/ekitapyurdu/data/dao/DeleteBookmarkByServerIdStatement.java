/*
 * Supplies the SQL for a reusable Room statement that deletes bookmark rows whose bookmarkServerId
 * equals the single parameter, which the caller binds at index 1 before executing.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBookmarkByServerIdStatement extends SharedSQLiteStatement {

    final Dao_Impl daoImpl;

    public DeleteBookmarkByServerIdStatement(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bookmark WHERE bookmarkServerId=?";
    }
}
