/*
 * call binds bookId at position 1 of the shared paging delete statement, executes it inside a
 * transaction on the outer Dao_Impl's database, and returns Unit.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the paging rows tied to bookId, in one transaction; a missing row is not an error.
 */
class Dao_Impl$79 implements Callable<Unit> {
    final Dao_Impl this$0;
    final int val$bookId;

    public Dao_Impl$79(Dao_Impl this$0, int bookId) {
        this.this$0 = this$0;
        this.val$bookId = bookId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeletePagingByBookId(this.this$0).acquire();
        stmt.bindLong(1, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // The deleted row count is ignored; an exception here skips setTransactionSuccessful,
            // so endTransaction rolls back.
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            // Release follows endTransaction in finally, so the statement returns to its holder on
            // every path.
            Dao_Impl.getPreparedStmtOfDeletePagingByBookId(this.this$0).release(stmt);
        }
    }
}
