/*
 * Runs the shared finish-status update in one transaction with the isFinished flag at position 1,
 * the fixed string "P" at 2 and bookId at 3, returning how many rows the update changed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$75 implements Callable<Integer> {
    final Dao_Impl this$0;
    final boolean val$isFinished;
    final String val$syncStatus;
    final int val$bookId;

    public Dao_Impl$75(Dao_Impl this$0, boolean isFinished, int bookId) {
        this.this$0 = this$0;
        this.val$isFinished = isFinished;
        // Fixed constant rather than a parameter, so the caller cannot choose this value.
        this.val$syncStatus = "P";
        this.val$bookId = bookId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateBookFinishStatus(this.this$0).acquire();
        // The flag is stored as 1 for true and 0 for false, since SQLite has no boolean type.
        stmt.bindLong(1, this.val$isFinished ? 1L : 0L);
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
            Dao_Impl.getPreparedStmtOfUpdateBookFinishStatus(this.this$0).release(stmt);
        }
    }
}
