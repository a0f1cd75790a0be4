/*
 * Runs the shared delete-book statement with bookId in one transaction; Unit is returned, so a
 * bookId that matches nothing passes without any signal.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$72 implements Callable<Unit> {
    final Dao_Impl this$0;
    final int val$bookId;

    public Dao_Impl$72(Dao_Impl this$0, int bookId) {
        this.this$0 = this$0;
        this.val$bookId = bookId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteBook(this.this$0).acquire();
        // bookId fills position 1, the only value bound in this call.
        stmt.bindLong(1, this.val$bookId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteBook(this.this$0).release(stmt);
        }
    }
}
