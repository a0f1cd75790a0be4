/*
 * Runs the shared last-read update in one transaction with lastRead at position 1 and bookId at
 * position 2, and returns executeUpdateDelete's count of changed rows.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$73 implements Callable<Integer> {
    final Dao_Impl this$0;
    final String val$lastRead;
    final int val$bookId;

    public Dao_Impl$73(Dao_Impl this$0, String lastRead, int bookId) {
        this.this$0 = this$0;
        this.val$lastRead = lastRead;
        this.val$bookId = bookId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateBookLastRead(this.this$0).acquire();
        // A null lastRead is stored as SQL NULL rather than passed to bindString.
        if (this.val$lastRead == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.val$lastRead);
        }
        stmt.bindLong(2, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // The int row count is boxed into the Integer that call returns.
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateBookLastRead(this.this$0).release(stmt);
        }
    }
}
