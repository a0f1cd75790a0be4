/*
 * Loads at most one Worker using a prepared RoomSQLiteQuery. It maps the first row's workerUUID,
 * workerId and bookId2 into the Worker constructor and returns null when there are no rows. The
 * cursor and the statement are released in finally.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Worker;

import java.util.concurrent.Callable;

import database.Navigation;

class FindWorkerCallable implements Callable<Worker> {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public FindWorkerCallable(Dao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Worker call() {
        String string;
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
        try {
            int columnIndex2 = LifecycleScopes.getColumnIndex(query, "workerUUID");
            int columnIndex3 = LifecycleScopes.getColumnIndex(query, "bookId2");
            int columnIndex = LifecycleScopes.getColumnIndex(query, "workerId");
            Worker worker = null;
            // When the cursor is empty, worker stays null and is returned as is.
            if (query.moveToFirst()) {
                // workerUUID and bookId2 can be NULL and map to null Strings.
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                if (query.isNull(columnIndex3)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex3);
                }
                // The Worker constructor takes workerUUID, then workerId as a long, then bookId2,
                // which is not the order in which the indexes were looked up.
                worker = new Worker(string2, query.getLong(columnIndex), string);
            }
            return worker;
        } finally {
            // Closing and releasing happen even if reading throws; after release the statement
            // belongs to Room's pool again.
            query.close();
            this.statement.release();
        }
    }
}
