/*
 * Runs the shared delete-all-highlights-by-book statement with bookId in one transaction and
 * returns Unit, so callers do not learn how many rows were removed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$83 implements Callable<Unit> {
    final Dao_Impl this$0;
    final int val$bookId;

    public Dao_Impl$83(Dao_Impl this$0, int bookId) {
        this.this$0 = this$0;
        this.val$bookId = bookId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteAllHighlightsByBookId(this.this$0).acquire();
        // The only bound value; the statement's row count is discarded below.
        stmt.bindLong(1, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction before releasing, on both the success and the failure path.
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteAllHighlightsByBookId(this.this$0).release(stmt);
        }
    }
}
