/*
 * Writes an empty string at position 1 and bookId at position 2 of the shared book sync-status
 * statement, in one transaction, returning Unit so the changed row count is dropped.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$77 implements Callable<Unit> {
    final Dao_Impl this$0;
    final String val$syncStatus;
    final int val$bookId;

    public Dao_Impl$77(Dao_Impl this$0, int bookId) {
        this.this$0 = this$0;
        // Fixed at construction, not passed in.
        this.val$syncStatus = "";
        this.val$bookId = bookId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateBookSyncStatus(this.this$0).acquire();
        if (this.val$syncStatus == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.val$syncStatus);
        }
        stmt.bindLong(2, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            // Comes after endTransaction inside finally, so the statement is handed back whether
            // or not the update succeeded.
            Dao_Impl.getPreparedStmtOfUpdateBookSyncStatus(this.this$0).release(stmt);
        }
    }
}
