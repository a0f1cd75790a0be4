/*
 * Gives a paged query source its row mapping. The superclass is built from the statement, the
 * database and the given strings, and mapRows turns each remaining cursor row into a Book, reading
 * columns 0 to 27 by position in the Book constructor's order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.ArrayList;

import paging.QueryDataSource;

class BookRowsLiveData extends QueryDataSource {
    final Dao_Impl dao;

    public BookRowsLiveData(Dao_Impl dao_Impl, RoomSQLiteQuery newUtilsKey, RoomDatabase roomDatabase, String... strArr) {
        super(newUtilsKey, roomDatabase, strArr);
        this.dao = dao_Impl;
    }

    /**
     * Reads forward from the cursor's current position with moveToNext, so only rows not yet
     * passed are mapped. The cursor is not closed here.
     */
    @Override
    public final ArrayList mapRows(Cursor cursor) {
        String str;
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // string is declared inside the loop, so column 1 starts as null on every row and
            // never carries a value over from the previous row.
            String string = null;
            if (cursor.isNull(0)) {
                str = null;
            } else {
                str = cursor.getString(0);
            }
            if (!cursor.isNull(1)) {
                string = cursor.getString(1);
            }
            // Nullable string cells and column 11 stay null when NULL. Flags are int != 0, so a
            // stored 2 reads as true, and column 16 is read as a double.
            arrayList.add(new Book(str, string, cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : Integer.valueOf(cursor.getInt(11)), cursor.getInt(12) != 0, cursor.getInt(13) != 0, cursor.getInt(14) != 0, cursor.isNull(15) ? null : cursor.getString(15), cursor.getDouble(16), cursor.getInt(17) != 0, cursor.getInt(18) != 0, cursor.getInt(19) != 0, cursor.getInt(20), cursor.getInt(21), cursor.getInt(22) != 0, cursor.getInt(23) != 0, cursor.getInt(24), cursor.getInt(25), cursor.isNull(26) ? null : cursor.getString(26), cursor.getInt(27)));
        }
        return arrayList;
    }
}
