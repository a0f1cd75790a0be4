/*
 * Sets syncStatus to an empty string on the book rows whose bookId is in the given list, as one
 * UPDATE run inside a transaction. The SQL is built on each call with one placeholder per list
 * element, and the ids are bound in list order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import sql.PlaceholderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import text.StringBuilders;

import kotlin.Unit;

class ClearBookSyncCallable implements Callable<Unit> {
    final Dao_Impl dao;
    final List bookIds;

    public ClearBookSyncCallable(Dao_Impl dao, List arrayList) {
        this.dao = dao;
        this.bookIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        StringBuilder of = StringBuilders.of("UPDATE book SET syncStatus = '' WHERE bookId IN (");
        // The placeholder count must equal the number of binds in the loop below; three ids need
        // three placeholders, bound at positions 1 to 3.
        PlaceholderUtil.appendPlaceholders(this.bookIds.size(), of);
        of.append(")");
        SupportSQLiteStatement compileStatement = Dao_Impl.getDb(this.dao).compileStatement(of.toString());
        // SQLite parameter positions start at 1, not 0.
        int i = 1;
        for (Integer num : (List<Integer>) this.bookIds) {
            // A null id binds NULL, and no bookId compares equal to NULL, so that entry matches no
            // row.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) num.intValue());
            }
            i++;
        }
        // setTransactionSuccessful is reached only when the update does not throw. endTransaction
        // in finally then commits the change, or rolls it back if an exception left the
        // transaction unmarked.
        Dao_Impl.getDb(this.dao).beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            Dao_Impl.getDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.dao).endTransaction();
        }
    }
}
