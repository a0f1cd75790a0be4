package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Removes all paging rows via the shared statement in one transaction; the changed row count is not
 * returned.
 */
class Dao_Impl$78 implements Callable<Unit> {
    final Dao_Impl this$0;

    public Dao_Impl$78(Dao_Impl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfDeleteAllPaging(this.this$0).acquire();
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfDeleteAllPaging(this.this$0).release(stmt);
        }
    }
}
