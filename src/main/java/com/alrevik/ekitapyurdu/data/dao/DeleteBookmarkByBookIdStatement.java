/*
 * Supplies the SQL for a reusable Room statement that deletes each bookmark row whose bookId
 * equals the one bound parameter; SQLite treats BOOKMARK and bookmark as the same table.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBookmarkByBookIdStatement extends SharedSQLiteStatement {

    final Dao_Impl daoImpl;

    public DeleteBookmarkByBookIdStatement(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BOOKMARK WHERE bookId = ?";
    }
}
