/*
 * Sets syncStatus to an empty string on the time rows whose timeTableId is in the given list, as a
 * single UPDATE inside a transaction. The statement text grows with the list, with one placeholder
 * per element, and the ids are bound in list order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import sql.PlaceholderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import text.StringBuilders;

import kotlin.Unit;

class ClearTimeSyncCallable implements Callable<Unit> {
    final Dao_Impl dao;
    final List timeIds;

    public ClearTimeSyncCallable(Dao_Impl dao, List arrayList) {
        this.dao = dao;
        this.timeIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        StringBuilder of = StringBuilders.of("UPDATE time SET syncStatus = '' WHERE timeTableId IN (");
        // The number of placeholders must match the number of elements bound below; four ids bind
        // at positions 1 to 4.
        PlaceholderUtil.appendPlaceholders(this.timeIds.size(), of);
        of.append(")");
        SupportSQLiteStatement compileStatement = Dao_Impl.getDb(this.dao).compileStatement(of.toString());
        // The parameter index starts at 1, as SQLite requires.
        int i = 1;
        for (Integer num : (List<Integer>) this.timeIds) {
            // A null id binds NULL; no timeTableId equals NULL, so that entry changes nothing.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) num.intValue());
            }
            i++;
        }
        // The commit happens only if the update returns normally, because endTransaction in
        // finally rolls back a transaction that was not marked successful.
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
