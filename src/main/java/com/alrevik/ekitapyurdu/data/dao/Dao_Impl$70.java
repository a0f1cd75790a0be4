/*
 * Runs the outer Dao_Impl's shared delete-all-book statement, which takes no bound values, inside
 * one transaction, and returns Unit so the count of deleted rows is not reported.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$70 implements Callable<Unit> {
    final Dao_Impl this$0;

    public Dao_Impl$70(Dao_Impl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteAllBook(this.this$0).acquire();
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            // Released in finally, after the transaction ends, so the statement goes back even if
            // the delete throws.
            Dao_Impl.getPreparedStmtOfDeleteAllBook(this.this$0).release(stmt);
        }
    }
}
