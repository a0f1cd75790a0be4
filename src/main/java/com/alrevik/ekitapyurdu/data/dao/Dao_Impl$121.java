/*
 * Runs a stored bookmark query and maps every row to a Bookmark, reading the columns by fixed
 * position rather than by name. The query must therefore return its eleven columns in exactly the
 * Bookmark constructor's order. The cursor is closed and the statement released in finally.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$121 implements Callable<ArrayList<Bookmark>> {
    final /* synthetic */ RoomSQLiteQuery val$_statement;
    final /* synthetic */ Dao_Impl this$0;

    /**
     * Captures the DAO, whose database is queried, and the statement to execute.
     */
    public Dao_Impl$121(Dao_Impl dao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = dao_Impl;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override
    public final ArrayList<Bookmark> call() {
        Cursor query = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Pre-sized to the row count. No rows gives an empty list.
            ArrayList<Bookmark> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Positions 0 to 10 correspond to bookId, chapterIndex, pagePositionInChapter,
                // pagePositionInBook, chapterTitle, description, createdDate, bookmarkServerId,
                // bookServerId, syncStatus, bookmarkId. A SELECT with another order would
                // misassign the values.
                long j = query.getLong(0);
                int i = query.getInt(1);
                double d = query.getDouble(2);
                double d3 = query.getDouble(3);
                // str stays null unless column 9 holds a non-NULL value, which gives the same
                // result as the ternaries used for the other text columns.
                String str = null;
                String string = query.isNull(4) ? null : query.getString(4);
                String string2 = query.isNull(5) ? null : query.getString(5);
                String string3 = query.isNull(6) ? null : query.getString(6);
                int i2 = query.getInt(7);
                int i3 = query.getInt(8);
                if (!query.isNull(9)) {
                    str = query.getString(9);
                }
                long j2 = query.getLong(10);
                Bookmark bookmark = new Bookmark(j, i, d,
                        d3, string, string2,
                        string3, i2, i3, str, j2);
                arrayList.add(bookmark);
            }
            return arrayList;
        } finally {
            // Closes the cursor, then releases the statement, whether mapping succeeded or threw.
            query.close();
            this.val$_statement.release();
        }
    }
}
