/*
 * Turns the rows of a bookmark query into Bookmark objects for the paging data source
 * QueryDataSource, which receives the query, the database and the string arguments from the
 * constructor. mapRows resolves each column's index once, then walks forward from the cursor's
 * current position and builds one Bookmark per row. Rows at or before that position are not read.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.ArrayList;

import paging.QueryDataSource;

class BookmarksByBookPageQuery extends QueryDataSource {
    final Dao_Impl dao;

    public BookmarksByBookPageQuery(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.dao = dao_Impl;
    }

    @Override // paging.ApplicationEntryPoint
    public final ArrayList mapRows(Cursor cursor) {
        // Column indexes are looked up once per call, outside the loop, so each row is read by
        // index alone.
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
        // The list is presized to the cursor's row count; it comes back empty when the cursor has
        // no rows.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // The text columns chapterTitle, description, createdDate and syncStatus turn SQL NULL
            // into null, while the numeric columns are read directly. Arguments follow the
            // Bookmark constructor order, with bookmarkId last.
            arrayList.add(new Bookmark(cursor.getLong(columnIndex), cursor.getInt(columnIndex2), cursor.getDouble(columnIndex3), cursor.getDouble(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getInt(columnIndex8), cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.getLong(columnIndex11)));
        }
        // The cursor is not closed here and stays with the caller.
        return arrayList;
    }
}
