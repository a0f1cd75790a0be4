/*
 * Supplies the SQL for a reusable Room statement that deletes worker rows whose workerUUID equals
 * the one parameter the caller binds at index 1.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteWorkerByUuidStatement extends SharedSQLiteStatement {

    final Dao_Impl daoImpl;

    public DeleteWorkerByUuidStatement(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM worker WHERE workerUUID = ?";
    }
}
