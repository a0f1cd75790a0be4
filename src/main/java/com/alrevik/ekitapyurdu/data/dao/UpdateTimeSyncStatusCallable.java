/*
 * Runs the shared sync-status-and-server-id update for one time row. It acquires the prepared
 * statement, binds its three parameters, executes it inside a Room transaction, and then hands the
 * statement back with release.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateTimeSyncStatusCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final int val$timeId;
    final String val$syncStatus;
    final int val$timeServerId;

    /**
     * The constructor takes timeServerId first and timeId second, both as int, so swapped
     * arguments still compile but bind the two values to the wrong parameters.
     */
    public UpdateTimeSyncStatusCallable(int timeServerId, int timeId, Dao_Impl daoImpl) {
        this.daoImpl = daoImpl;
        this.val$syncStatus = "";
        this.val$timeServerId = timeServerId;
        this.val$timeId = timeId;
    }

    @Override
    public final Unit call() {
        // Binding happens before beginTransaction; the statement is acquired here and is released
        // only in the finally block.
        SupportSQLiteStatement statement = Dao_Impl.getPreparedStmtOfUpdateTimeSyncStatusAndServerId(this.daoImpl).acquire();
        String str = this.val$syncStatus;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, this.val$timeServerId);
        statement.bindLong(3, this.val$timeId);
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            statement.executeUpdateDelete();
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
            // Release comes after endTransaction and also runs when the update throws, so the
            // shared statement is always handed back.
            Dao_Impl.getPreparedStmtOfUpdateTimeSyncStatusAndServerId(this.daoImpl).release(statement);
        }
    }
}
