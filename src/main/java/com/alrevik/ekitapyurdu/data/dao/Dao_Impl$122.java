/*
 * Maps the rows of a bookmark cursor to Bookmark objects for a paged data source. The constructor
 * passes the query, the database and the string arguments to QueryDataSource, and mapRows turns a
 * given cursor into a list. Eleven columns are resolved by name once, and each row then becomes
 * one Bookmark.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.ArrayList;

import paging.QueryDataSource;

class Dao_Impl$122 extends QueryDataSource {
    /**
     * Enclosing DAO reference, not read by mapRows.
     */
    final Dao_Impl this$0;

    /**
     * The string varargs go to QueryDataSource unchanged with the query and the database.
     */
    public Dao_Impl$122(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.this$0 = dao_Impl;
    }

    @Override
    public final ArrayList mapRows(Cursor cursor) {
        // Column indexes are computed by name once and reused for every row, so the SELECT's
        // column order does not matter.
        int columnIndex = LifecycleScopes.getColumnIndex(cursor, "bookId");
        int columnIndex2 = LifecycleScopes.getColumnIndex(cursor, "chapterIndex");
        int columnIndex3 = LifecycleScopes.getColumnIndex(cursor, "pagePositionInChapter");
        int columnIndex4 = LifecycleScopes.getColumnIndex(cursor, "pagePositionInBook");
        int columnIndex5 = LifecycleScopes.getColumnIndex(cursor, "chapterTitle");
        int columnIndex6 = LifecycleScopes.getColumnIndex(cursor, "description");
        int columnIndex7 = LifecycleScopes.getColumnIndex(cursor, "createdDate");
        int columnIndex8 = LifecycleScopes.getColumnIndex(cursor, "bookmarkServerId");
        int columnIndex9 = LifecycleScopes.getColumnIndex(cursor, "bookServerId");
        int columnIndex10 = LifecycleScopes.getColumnIndex(cursor, "syncStatus");
        int columnIndex11 = LifecycleScopes.getColumnIndex(cursor, "bookmarkId");
        int count = cursor.getCount();
        // Pre-sized to the row count. An empty cursor returns an empty list.
        ArrayList arrayList = new ArrayList(count);
        // Reads from the cursor's current position until moveToNext returns false.
        while (cursor.moveToNext()) {
            // bookId and bookmarkId are read as longs, and the two page positions as doubles.
            long j = cursor.getLong(columnIndex);
            int i2 = cursor.getInt(columnIndex2);
            double d = cursor.getDouble(columnIndex3);
            double d2 = cursor.getDouble(columnIndex4);
            // Text columns turn SQL NULL into a Java null. The numeric columns have no null check.
            String string = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
            String string2 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
            String string3 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
            int i3 = cursor.getInt(columnIndex8);
            int i4 = cursor.getInt(columnIndex9);
            String syncStatus = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            long j2 = cursor.getLong(columnIndex11);
            // Arguments follow the Bookmark constructor order, ending with syncStatus and then
            // bookmarkId.
            Bookmark Bookmark = new Bookmark(j,
                        i2, d, d2,
                        string, string2, string3, i3,
                        i4, syncStatus, j2);
            arrayList.add(Bookmark);
        }
        return arrayList;
    }
}
