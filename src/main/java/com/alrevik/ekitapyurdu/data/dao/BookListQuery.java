/*
 * Runs a Room query on each call and turns every result row into a Book, returning them in an
 * ArrayList sized to the row count. Columns are read by fixed position, 0 to 27, so the query's
 * select list must give them in the order of the Book constructor's arguments. The cursor is
 * closed at the end of each call. The statement is not released in call, so later calls reuse the
 * same bound query until finalize runs.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import database.Navigation;

class BookListQuery implements Callable {
    Dao_Impl dao;
    RoomSQLiteQuery statement;

    public BookListQuery(Dao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The statement outlives a single call and is released when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        String str;
        // Navigation.query gets the DAO's database, this statement and false. The finally block
        // closes the cursor it returns, even when a read throws.
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
        // str2 does two jobs: it is the null default for every string column, and it holds column
        // 26. It must be null at the start of every row.
        String str2 = null;
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                if (query.isNull(0)) {
                    str = str2;
                } else {
                    str = query.getString(0);
                }
                String string = query.isNull(1) ? str2 : query.getString(1);
                String string2 = query.isNull(2) ? str2 : query.getString(2);
                String string3 = query.isNull(3) ? str2 : query.getString(3);
                String string4 = query.isNull(4) ? str2 : query.getString(4);
                String string5 = query.isNull(5) ? str2 : query.getString(5);
                String string6 = query.isNull(6) ? str2 : query.getString(6);
                String string7 = query.isNull(7) ? str2 : query.getString(7);
                String string8 = query.isNull(8) ? str2 : query.getString(8);
                String string9 = query.isNull(9) ? str2 : query.getString(9);
                String string10 = query.isNull(10) ? str2 : query.getString(10);
                Integer valueOf = query.isNull(11) ? null : Integer.valueOf(query.getInt(11));
                // Boolean columns are stored as integers, so any non-zero value, such as 1 or 2,
                // reads as true.
                boolean z = query.getInt(12) != 0;
                boolean z2 = query.getInt(13) != 0;
                boolean z3 = query.getInt(14) != 0;
                String string11 = query.isNull(15) ? str2 : query.getString(15);
                double d = query.getDouble(16);
                boolean z4 = query.getInt(17) != 0;
                boolean z5 = query.getInt(18) != 0;
                boolean z6 = query.getInt(19) != 0;
                int i = query.getInt(20);
                int i2 = query.getInt(21);
                boolean z7 = query.getInt(22) != 0;
                boolean z8 = query.getInt(23) != 0;
                int i3 = query.getInt(24);
                int i4 = query.getInt(25);
                if (!query.isNull(26)) {
                    str2 = query.getString(26);
                }
                // Argument order follows column order: column 11 is a nullable Integer, column 16
                // a double, and column 27 the last int.
                arrayList.add(new Book(str, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, valueOf, z, z2, z3, string11, d, z4, z5, z6, i, i2, z7, z8, i3, i4, str2, query.getInt(27)));
                // This reset is required because str2 was just set from column 26. Without it, the
                // next row's NULL string cells would get this row's column-26 text instead of
                // null.
                str2 = null;
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
