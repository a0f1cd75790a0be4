/*
 * Writes an empty string and timeId into the outer Dao_Impl's shared time sync-status statement,
 * runs it inside one transaction and returns Unit, so the changed row count is dropped.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$69 implements Callable<Unit> {
    final Dao_Impl this$0;
    final String val$syncStatus;
    final int val$timeId;

    public Dao_Impl$69(Dao_Impl this$0, int timeId) {
        this.this$0 = this$0;
        // Fixed here rather than passed in, so position 1 always receives the empty string.
        this.val$syncStatus = "";
        this.val$timeId = timeId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateTimeSyncStatus(this.this$0).acquire();
        if (this.val$syncStatus == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.val$syncStatus);
        }
        stmt.bindLong(2, this.val$timeId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Skipped when the update throws, so endTransaction rolls back and the exception
            // leaves call.
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateTimeSyncStatus(this.this$0).release(stmt);
        }
    }
}
