/*
 * Runs a stored bookmark query and returns only its first row as a Bookmark, or null when there
 * are no rows. The constructor captures the DAO and the statement. call resolves the eleven column
 * indexes by name, maps at most one row, and then closes the cursor and releases the statement in
 * finally.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$120 implements Callable<Bookmark> {
    final /* synthetic */ RoomSQLiteQuery val$_statement;
    final /* synthetic */ Dao_Impl this$0;

    /**
     * Stores the DAO, whose database call queries, and the statement to run.
     */
    public Dao_Impl$120(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = dao_Impl;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override
    public final Bookmark call() {
        // The database comes from Dao_Impl.getDb on the enclosing DAO.
        Cursor query = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // The column indexes are looked up by name, so the mapping does not rely on the SELECT
            // order.
            int columnIndex = LifecycleScopes.getColumnIndex(query, "bookId");
            int columnIndex2 = LifecycleScopes.getColumnIndex(query, "chapterIndex");
            int columnIndex3 = LifecycleScopes.getColumnIndex(query, "pagePositionInChapter");
            int columnIndex4 = LifecycleScopes.getColumnIndex(query, "pagePositionInBook");
            int columnIndex5 = LifecycleScopes.getColumnIndex(query, "chapterTitle");
            int columnIndex6 = LifecycleScopes.getColumnIndex(query, "description");
            int columnIndex7 = LifecycleScopes.getColumnIndex(query, "createdDate");
            int columnIndex8 = LifecycleScopes.getColumnIndex(query, "bookmarkServerId");
            int columnIndex9 = LifecycleScopes.getColumnIndex(query, "bookServerId");
            int columnIndex10 = LifecycleScopes.getColumnIndex(query, "syncStatus");
            int columnIndex11 = LifecycleScopes.getColumnIndex(query, "bookmarkId");
            // Remains null if the cursor has no rows, and that null is what call returns.
            Bookmark bookmark = null;
            // moveToFirst reads only the first row. Any further rows are ignored.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndex);
                int i = query.getInt(columnIndex2);
                double d = query.getDouble(columnIndex3);
                double d2 = query.getDouble(columnIndex4);
                // NULL text columns become null fields. The numeric columns are read as stored.
                String string = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string2 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                int i2 = query.getInt(columnIndex8);
                int i3 = query.getInt(columnIndex9);
                String string4 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                long j2 = query.getLong(columnIndex11);
                // The argument order follows the Bookmark constructor: bookId, chapterIndex, the
                // two page positions, chapterTitle, description, createdDate, bookmarkServerId,
                // bookServerId, syncStatus, bookmarkId.
                bookmark = new Bookmark(j, i, d, d2, string, string2, string3, i2, i3, string4, j2);
            }
            return bookmark;
        } finally {
            // The cursor is closed and the statement released on both return and exception.
            query.close();
            this.val$_statement.release();
        }
    }
}
