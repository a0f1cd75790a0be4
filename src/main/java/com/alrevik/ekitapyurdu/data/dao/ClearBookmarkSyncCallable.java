/*
 * Builds an UPDATE with one placeholder per id and binds the ids in list order. It then runs the
 * statement inside a transaction on the DAO's database. The Callable returns Unit, so callers get
 * no row count back.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import sql.PlaceholderUtil;

import java.util.List;
import java.util.concurrent.Callable;

import text.StringBuilders;

import kotlin.Unit;

/**
 * Sets syncStatus to an empty string for bookmark rows whose bookmarkId is in the list, inside one
 * transaction.
 */
class ClearBookmarkSyncCallable implements Callable<Unit> {
    final Dao_Impl dao;
    /**
     * The list is raw; the loop reads it as Long elements, so an element of another type throws
     * ClassCastException there.
     */
    final List bookmarkIds;

    public ClearBookmarkSyncCallable(Dao_Impl dao, List arrayList) {
        this.dao = dao;
        this.bookmarkIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        StringBuilder of = StringBuilders.of("UPDATE bookmark SET syncStatus = '' WHERE bookmarkId IN (");
        // The placeholder count comes from the list size, so it must match the bindings made
        // below.
        PlaceholderUtil.appendPlaceholders(this.bookmarkIds.size(), of);
        of.append(")");
        // A new statement is compiled for each call, because its SQL depends on how many ids the
        // list holds.
        SupportSQLiteStatement compileStatement = Dao_Impl.getDb(this.dao).compileStatement(of.toString());
        // SQLite parameters count from 1, so i starts at 1 and rises once per id. For example, ids
        // [7, null, 9] bind 7, NULL and 9 to indexes 1, 2 and 3 of three placeholders.
        int i = 1;
        for (Long num : (List<Long>) this.bookmarkIds) {
            // A null id is bound as NULL, which IN never matches.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, num.longValue());
            }
            i++;
        }
        // All binding is done before the transaction opens, so the transaction covers only the
        // update.
        Dao_Impl.getDb(this.dao).beginTransaction();
        try {
            // If execution fails, the transaction ends without success and is rolled back.
            compileStatement.executeUpdateDelete();
            Dao_Impl.getDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs in finally, so the transaction is closed whether the update
            // succeeds or throws.
            Dao_Impl.getDb(this.dao).endTransaction();
        }
    }
}
