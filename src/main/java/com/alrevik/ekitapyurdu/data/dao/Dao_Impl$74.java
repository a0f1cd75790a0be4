/*
 * Runs the shared position update in one transaction with the double position at 1, the fixed
 * string "P" at 2 and bookId at 3, and returns the number of rows changed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$74 implements Callable<Integer> {
    final Dao_Impl this$0;
    final double val$position;
    final String val$syncStatus;
    final int val$bookId;

    public Dao_Impl$74(Dao_Impl this$0, double position, int bookId) {
        this.this$0 = this$0;
        this.val$position = position;
        // Set here rather than by the caller, so every position update from this class carries
        // "P".
        this.val$syncStatus = "P";
        this.val$bookId = bookId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateBookPosition(this.this$0).acquire();
        // bindDouble keeps the fractional part; a position such as 0.5 is stored as 0.5, not
        // truncated.
        stmt.bindDouble(1, this.val$position);
        if (this.val$syncStatus == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.val$syncStatus);
        }
        stmt.bindLong(3, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateBookPosition(this.this$0).release(stmt);
        }
    }
}
