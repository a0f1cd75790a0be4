/*
 * Runs the shared open-status update in one transaction, binding isOpened, then the fixed string
 * "P", then bookId, and returns executeUpdateDelete's count of changed rows.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$76 implements Callable<Integer> {
    final Dao_Impl this$0;
    final boolean val$isOpened;
    final String val$syncStatus;
    final int val$bookId;

    public Dao_Impl$76(Dao_Impl this$0, boolean isOpened, int bookId) {
        this.this$0 = this$0;
        this.val$isOpened = isOpened;
        // Always "P"; the constructor takes no value for it.
        this.val$syncStatus = "P";
        this.val$bookId = bookId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateBookOpenStatus(this.this$0).acquire();
        stmt.bindLong(1, this.val$isOpened ? 1L : 0L);
        if (this.val$syncStatus == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.val$syncStatus);
        }
        stmt.bindLong(3, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // Boxed to Integer and returned only after the transaction is marked successful; if
            // the update throws, nothing is returned and endTransaction rolls back.
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateBookOpenStatus(this.this$0).release(stmt);
        }
    }
}
