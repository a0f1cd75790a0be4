/*
 * Runs the shared highlight sync delete in one transaction, binding bookId, chapterIndex,
 * startIndex, startOffset, endIndex and endOffset at positions 1 to 6, and returns how many rows
 * it changed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$82 implements Callable<Integer> {
    final Dao_Impl this$0;
    final int val$bookId;
    final int val$chapterIndex;
    final int val$startIndex;
    final int val$startOffset;
    final int val$endIndex;
    final int val$endOffset;

    /**
     * Takes the same six int parameters, in the same order, as the neighbouring highlight delete;
     * only the statement they are bound to differs.
     */
    public Dao_Impl$82(Dao_Impl this$0, int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex, int endOffset) {
        this.this$0 = this$0;
        this.val$bookId = bookId;
        this.val$chapterIndex = chapterIndex;
        this.val$startIndex = startIndex;
        this.val$startOffset = startOffset;
        this.val$endIndex = endIndex;
        this.val$endOffset = endOffset;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteHighlightSync(this.this$0).acquire();
        stmt.bindLong(1, this.val$bookId);
        stmt.bindLong(2, this.val$chapterIndex);
        stmt.bindLong(3, this.val$startIndex);
        stmt.bindLong(4, this.val$startOffset);
        stmt.bindLong(5, this.val$endIndex);
        stmt.bindLong(6, this.val$endOffset);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, endTransaction
            // rolls back in finally, and the exception propagates out of call with the statement
            // already released.
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteHighlightSync(this.this$0).release(stmt);
        }
    }
}
