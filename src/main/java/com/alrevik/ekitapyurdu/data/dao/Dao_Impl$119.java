/*
 * Runs a stored bookmark query and returns all matching rows as Bookmark objects. The constructor
 * captures the DAO and the statement. call reads eleven columns by name into each Bookmark, then
 * closes the cursor and releases the statement in finally, so the statement is released after the
 * first call completes.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$119 implements Callable<ArrayList<Bookmark>> {
    /**
     * The statement is executed by call and released at its end.
     */
    final /* synthetic */ RoomSQLiteQuery val$_statement;
    final /* synthetic */ Dao_Impl this$0;

    public Dao_Impl$119(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = dao_Impl;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override
    public final ArrayList<Bookmark> call() {
        // Queries the database obtained from Dao_Impl.getDb on the enclosing DAO with the captured
        // statement.
        Cursor query = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Indexes are resolved by name once, before any row is read. bookId and bookmarkId are
            // later read as longs, and both page positions as doubles.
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
            // Sized to the row count. An empty result yields an empty list.
            ArrayList<Bookmark> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Text columns map SQL NULL to null. The numeric columns are read directly, in
                // Bookmark constructor order.
                arrayList.add(new Bookmark(query.getLong(columnIndex), query.getInt(columnIndex2), query.getDouble(columnIndex3), query.getDouble(columnIndex4), query.isNull(columnIndex5) ? null : query.getString(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6), query.isNull(columnIndex7) ? null : query.getString(columnIndex7), query.getInt(columnIndex8), query.getInt(columnIndex9), query.isNull(columnIndex10) ? null : query.getString(columnIndex10), query.getLong(columnIndex11)));
            }
            return arrayList;
        } finally {
            // Runs on success or exception: the cursor is closed first, then the statement is
            // released.
            query.close();
            this.val$_statement.release();
        }
    }
}
