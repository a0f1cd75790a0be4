/*
 * Room insertion adapter for Worker rows: createQuery supplies the worker INSERT and bind copies
 * workerUUID, bookId2 and workerId into its three placeholders in that order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.Worker;

class Dao_Impl$8 extends EntityInsertionAdapter<Worker> {
    final Dao_Impl this$0;

    public Dao_Impl$8(Dao_Impl this$0, RoomDatabase database) {
        super(database);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        // A conflicting insert aborts with an error; a workerId of 0 becomes NULL through nullif,
        // and any other id is kept.
        return "INSERT OR ABORT INTO `worker` (`workerUUID`,`bookId2`,`workerId`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Worker value) {
        if (value.getWorkerUUID() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getWorkerUUID());
        }
        // bookId2 is bound as text, not a number, and a null value becomes SQL NULL.
        if (value.getBookId2() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getBookId2());
        }
        stmt.bindLong(3, value.getWorkerId());
    }
}
