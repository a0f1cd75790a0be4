/*
 * Acquires the compiled statement from the shared statement and binds the arguments by their
 * runtime type. It runs the statement as an update or delete inside a transaction and always
 * releases it afterwards.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one shared statement with the given values bound in order (Integer/Long as long, Boolean as
 * 1/0, Double as double, String as text, null as NULL), inside one transaction.
 */
class StatementCallable implements Callable<Unit> {
    final Dao_Impl this$0;
    final SharedSQLiteStatement statement;
    final Object[] args;

    public StatementCallable(Dao_Impl this$0, SharedSQLiteStatement statement, Object... args) {
        this.this$0 = this$0;
        this.statement = statement;
        this.args = args;
    }

    @Override
    public Unit call() {
        // acquire hands out the shared compiled statement, which the release in the finally block
        // returns for reuse.
        SupportSQLiteStatement stmt = this.statement.acquire();
        // Parameters are 1-based, so args[i] goes to index i + 1. For example, ("x", true, null)
        // binds text x, 1 and NULL to indexes 1, 2 and 3.
        for (int i = 0; i < this.args.length; i++) {
            Object arg = this.args[i];
            if (arg == null) {
                stmt.bindNull(i + 1);
            } else if (arg instanceof String) {
                stmt.bindString(i + 1, (String) arg);
            } else if (arg instanceof Boolean) {
                stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Double) {
                stmt.bindDouble(i + 1, (Double) arg);
            } else {
                // Any other type is cast to Number: Integer and Long keep their value, a Float is
                // truncated by longValue, and a non-number throws ClassCastException.
                stmt.bindLong(i + 1, ((Number) arg).longValue());
            }
        }
        // Binding finishes before the transaction begins, so a binding failure never opens one.
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends first and the statement is released second, on both the success
            // path and the failure path.
            Dao_Impl.getDb(this.this$0).endTransaction();
            this.statement.release(stmt);
        }
    }
}
