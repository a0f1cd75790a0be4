/*
 * Runs the shared highlight delete statement in one transaction, with bookId, chapterIndex and the
 * four start and end values bound at positions 1 to 6 in constructor order, and returns the number
 * of rows removed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$81 implements Callable<Integer> {
    final Dao_Impl this$0;
    final int val$bookId;
    final int val$chapterIndex;
    final int val$startIndex;
    final int val$startOffset;
    final int val$endIndex;
    final int val$endOffset;

    public Dao_Impl$81(Dao_Impl this$0, int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex, int endOffset) {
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
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteHighlight(this.this$0).acquire();
        // bindLong does not check meaning, so a swapped pair such as startOffset and endIndex
        // would still run, only against other values.
        stmt.bindLong(1, this.val$bookId);
        stmt.bindLong(2, this.val$chapterIndex);
        stmt.bindLong(3, this.val$startIndex);
        stmt.bindLong(4, this.val$startOffset);
        stmt.bindLong(5, this.val$endIndex);
        stmt.bindLong(6, this.val$endOffset);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // A result of 0 means nothing was removed; the transaction still commits.
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteHighlight(this.this$0).release(stmt);
        }
    }
}
