/*
 * call takes the statement from the outer Dao_Impl's holder, runs it between beginTransaction and
 * setTransactionSuccessful, and lets finally end the transaction and release the statement.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears all highlight rows in one transaction; nothing is bound and Unit is returned.
 */
class Dao_Impl$84 implements Callable<Unit> {
    final Dao_Impl this$0;

    public Dao_Impl$84(Dao_Impl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteAllHighlight(this.this$0).acquire();
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // Any exception here skips the success mark, so endTransaction rolls the delete back
            // before the exception leaves call.
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteAllHighlight(this.this$0).release(stmt);
        }
    }
}
