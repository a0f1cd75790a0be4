/*
 * Binds highlightServerId at position 1, an empty string at 2 and highlightId at 3 of the shared
 * highlight sync-status-and-server-id statement, runs it in one transaction and returns Unit.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class Dao_Impl$85 implements Callable<Unit> {
    final Dao_Impl this$0;
    final int val$highlightServerId;
    final String val$syncStatus;
    final int val$highlightId;

    /**
     * Unlike the neighbouring classes, the outer Dao_Impl is the last constructor argument, after
     * the two ids; syncStatus is not a parameter and is always set to an empty string.
     */
    public Dao_Impl$85(int highlightServerId, int highlightId, Dao_Impl this$0) {
        this.this$0 = this$0;
        this.val$highlightServerId = highlightServerId;
        this.val$syncStatus = "";
        this.val$highlightId = highlightId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateHighlightSyncStatusAndServerId(this.this$0).acquire();
        stmt.bindLong(1, this.val$highlightServerId);
        if (this.val$syncStatus == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.val$syncStatus);
        }
        stmt.bindLong(3, this.val$highlightId);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateHighlightSyncStatusAndServerId(this.this$0).release(stmt);
        }
    }
}
