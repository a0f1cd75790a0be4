/*
 * Deletes every book row whose bookId2 is absent from the given list of strings, as one DELETE
 * inside a transaction. The list names the books to keep, with one placeholder per element.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import sql.PlaceholderUtil;

import java.util.List;
import java.util.concurrent.Callable;

import text.StringBuilders;

import kotlin.Unit;

class DeleteBooksExceptCallable implements Callable<Unit> {
    final Dao_Impl dao;
    final List<String> bookIds;

    public DeleteBooksExceptCallable(Dao_Impl dao, List<String> list) {
        this.dao = dao;
        this.bookIds = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // With NOT IN, the listed books survive and the rest go; for the list ["a","b"], a row
        // with bookId2 "c" is deleted. With a non-empty list, rows whose bookId2 is NULL are kept,
        // because NULL NOT IN (...) is not true.
        StringBuilder of = StringBuilders.of("DELETE FROM book WHERE bookId2 NOT IN (");
        PlaceholderUtil.appendPlaceholders(this.bookIds.size(), of);
        of.append(")");
        SupportSQLiteStatement compileStatement = Dao_Impl.getDb(this.dao).compileStatement(of.toString());
        int i = 1;
        for (String str : this.bookIds) {
            // By SQL rules, a NULL in the list makes NOT IN unknown for every unlisted value, so
            // no row is deleted when any element is null.
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        // The delete commits only if it returns normally; if it throws, endTransaction in finally
        // rolls it back.
        Dao_Impl.getDb(this.dao).beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            Unit unit = Unit.INSTANCE;
            Dao_Impl.getDb(this.dao).setTransactionSuccessful();
            return unit;
        } finally {
            Dao_Impl.getDb(this.dao).endTransaction();
        }
    }
}
