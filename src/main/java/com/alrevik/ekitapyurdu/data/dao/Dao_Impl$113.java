/*
 * Extends QueryDataSource with a row mapper that turns a cursor of highlight rows into Highlight
 * objects. The constructor passes the query, the database and the extra strings straight to the
 * superclass. mapRows reads by column name and neither closes nor rewinds the cursor it is given.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cursor.CursorColumns;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.ArrayList;

import paging.QueryDataSource;

class Dao_Impl$113 extends QueryDataSource {
    final Dao_Impl this$0;

    /**
     * The trailing strings go to the superclass unchanged; this class itself keeps only the owning
     * DAO.
     */
    public Dao_Impl$113(final Dao_Impl this$0, final RoomSQLiteQuery query, final RoomDatabase database, final String... array) {
        super(query, database, array);
        this.this$0 = this$0;
    }

    @Override
    public ArrayList<Highlight> mapRows(final Cursor cursor) {
        // Indices are resolved by name once per call, so any select order in the query works.
        final int columnIndexOrThrow = CursorColumns.columnIndex(cursor, "bookId");
        final int columnIndexOrThrow2 = CursorColumns.columnIndex(cursor, "chapterIndex");
        final int columnIndexOrThrow3 = CursorColumns.columnIndex(cursor, "startIndex");
        final int columnIndexOrThrow4 = CursorColumns.columnIndex(cursor, "startOffset");
        final int columnIndexOrThrow5 = CursorColumns.columnIndex(cursor, "endIndex");
        final int columnIndexOrThrow6 = CursorColumns.columnIndex(cursor, "endOffset");
        final int columnIndexOrThrow7 = CursorColumns.columnIndex(cursor, "pagePositionInBook");
        final int columnIndexOrThrow8 = CursorColumns.columnIndex(cursor, "color");
        final int columnIndexOrThrow9 = CursorColumns.columnIndex(cursor, "text");
        final int columnIndexOrThrow10 = CursorColumns.columnIndex(cursor, "note");
        final int columnIndexOrThrow11 = CursorColumns.columnIndex(cursor, "createdDate");
        final int columnIndexOrThrow12 = CursorColumns.columnIndex(cursor, "style");
        final int columnIndexOrThrow13 = CursorColumns.columnIndex(cursor, "isNote");
        final int columnIndexOrThrow14 = CursorColumns.columnIndex(cursor, "syncStatus");
        final int columnIndexOrThrow15 = CursorColumns.columnIndex(cursor, "highlightServerId");
        final int columnIndexOrThrow16 = CursorColumns.columnIndex(cursor, "bookServerId");
        final int columnIndexOrThrow17 = CursorColumns.columnIndex(cursor, "highLightId");
        // Presized to the row count; an empty cursor yields an empty list.
        final ArrayList<Highlight> list = new ArrayList<Highlight>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Values follow the Highlight constructor order. Columns 9, 10, 11 and 14 are
            // null-checked text, and column 13 is true for any non-zero value. The rest are read
            // directly with getInt, or with getDouble for column 7.
            list.add(new Highlight(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getDouble(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13) != 0, cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15), cursor.getInt(columnIndexOrThrow16), cursor.getInt(columnIndexOrThrow17)));
        }
        return list;
    }
}
