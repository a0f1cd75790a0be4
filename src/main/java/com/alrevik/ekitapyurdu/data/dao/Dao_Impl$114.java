/*
 * Maps each row of a highlight query's cursor to a Highlight object for a paged data source. The
 * constructor passes the query, the database and the string arguments to QueryDataSource, and
 * mapRows is the override that receives a cursor and returns a list. Column positions are resolved
 * by name once, and then every row is read into seventeen values that go to the Highlight
 * constructor in a fixed order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.ArrayList;

import paging.QueryDataSource;

class Dao_Impl$114 extends QueryDataSource {
    /**
     * Holds the enclosing DAO. mapRows never reads it.
     */
    final Dao_Impl this$0;

    /**
     * The string varargs go unchanged to QueryDataSource together with the query and the database.
     */
    public Dao_Impl$114(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.this$0 = dao_Impl;
    }

    @Override
    public final ArrayList mapRows(Cursor cursor) {
        // Indexes are looked up by column name before the loop, so this mapping does not depend on
        // the SELECT's column order. Each index is reused for every row.
        int columnIndex = LifecycleScopes.getColumnIndex(cursor, "bookId");
        int columnIndex2 = LifecycleScopes.getColumnIndex(cursor, "chapterIndex");
        int columnIndex3 = LifecycleScopes.getColumnIndex(cursor, "startIndex");
        int columnIndex4 = LifecycleScopes.getColumnIndex(cursor, "startOffset");
        int columnIndex5 = LifecycleScopes.getColumnIndex(cursor, "endIndex");
        int columnIndex6 = LifecycleScopes.getColumnIndex(cursor, "endOffset");
        int columnIndex7 = LifecycleScopes.getColumnIndex(cursor, "pagePositionInBook");
        int columnIndex8 = LifecycleScopes.getColumnIndex(cursor, "color");
        int columnIndex9 = LifecycleScopes.getColumnIndex(cursor, "text");
        int columnIndex10 = LifecycleScopes.getColumnIndex(cursor, "note");
        int columnIndex11 = LifecycleScopes.getColumnIndex(cursor, "createdDate");
        int columnIndex12 = LifecycleScopes.getColumnIndex(cursor, "style");
        int columnIndex13 = LifecycleScopes.getColumnIndex(cursor, "isNote");
        int columnIndex14 = LifecycleScopes.getColumnIndex(cursor, "syncStatus");
        int columnIndex15 = LifecycleScopes.getColumnIndex(cursor, "highlightServerId");
        int columnIndex16 = LifecycleScopes.getColumnIndex(cursor, "bookServerId");
        int columnIndex17 = LifecycleScopes.getColumnIndex(cursor, "highLightId");
        int count = cursor.getCount();
        // The list is pre-sized to the cursor's row count. An empty result gives an empty list,
        // not null.
        ArrayList arrayList = new ArrayList(count);
        // The loop reads rows from the cursor's current position until moveToNext returns false.
        while (cursor.moveToNext()) {
            int i2 = cursor.getInt(columnIndex);
            int i3 = cursor.getInt(columnIndex2);
            int i4 = cursor.getInt(columnIndex3);
            int i5 = cursor.getInt(columnIndex4);
            int i6 = cursor.getInt(columnIndex5);
            int i7 = cursor.getInt(columnIndex6);
            // pagePositionInBook is the only column read as a double. The rest are read as ints or
            // as text.
            double d = cursor.getDouble(columnIndex7);
            int color = cursor.getInt(columnIndex8);
            // The text columns are checked with isNull first, so a SQL NULL reaches Highlight as a
            // Java null. The int columns have no such check.
            String string = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            String note = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            String string2 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
            int i8 = cursor.getInt(columnIndex12);
            // isNote is stored as an integer. Any nonzero value, such as 1 or 2, becomes true, and
            // 0 becomes false.
            boolean z = cursor.getInt(columnIndex13) != 0;
            String string3 = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
            int i9 = cursor.getInt(columnIndex15);
            int i10 = cursor.getInt(columnIndex16);
            int i11 = cursor.getInt(columnIndex17);
            // The argument order must match the Highlight constructor: bookId, chapterIndex, the
            // start and end index/offset pairs, page position, color, text, note, createdDate,
            // style, the isNote flag, syncStatus, highlightServerId, bookServerId, highLightId.
            Highlight Highlight = new Highlight(i2,
                        i3, i4, i5, i6, i7, d,
                color, string, note, string2, i8,
                z, string3, i9, i10, i11);
            arrayList.add(Highlight);
        }
        // Holds one Highlight per row visited, in cursor order.
        return arrayList;
    }
}
