/*
 * Sets syncStatus to an empty string on the highlight rows whose highLightId is in the given list,
 * using one UPDATE inside a transaction. The IN list is rebuilt on each call with one placeholder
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

class ClearHighlightSyncCallable implements Callable<Unit> {
    final Dao_Impl dao;
    final List highlightIds;

    public ClearHighlightSyncCallable(Dao_Impl dao, List arrayList) {
        this.dao = dao;
        this.highlightIds = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        StringBuilder of = StringBuilders.of("UPDATE highlight SET syncStatus = '' WHERE highLightId IN (");
        // One placeholder per id keeps the SQL in step with the bind loop; for example, two ids
        // bind at positions 1 and 2.
        PlaceholderUtil.appendPlaceholders(this.highlightIds.size(), of);
        of.append(")");
        SupportSQLiteStatement compileStatement = Dao_Impl.getDb(this.dao).compileStatement(of.toString());
        // Binding starts at 1 because SQLite parameters are 1-based.
        int i = 1;
        for (Integer num : (List<Integer>) this.highlightIds) {
            // A null entry binds NULL, which equals no highLightId, so it updates no row.
            if (num == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, (long) num.intValue());
            }
            i++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the update back; otherwise it commits.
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
