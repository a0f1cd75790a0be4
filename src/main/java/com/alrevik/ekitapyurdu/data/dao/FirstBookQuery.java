/*
 * Maps the first row of a query to a Book by fixed column positions 0 to 27, or returns null when
 * there is no row. Cursor and statement are both released in finally, so each instance serves a
 * single call.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import database.Navigation;

class FirstBookQuery implements Callable {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public FirstBookQuery(Dao_Impl dao_Impl, RoomSQLiteQuery newUtilsKey) {
        this.dao = dao_Impl;
        this.statement = newUtilsKey;
    }

    @Override
    public final Object call() {
        Book book2;
        String str;
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
        try {
            // Only the first row is read, and extra rows are ignored without error.
            if (query.moveToFirst()) {
                // str2 is the null default for string cells until column 26, the last string, is
                // read into it.
                String str2 = null;
                String string = query.isNull(0) ? str2 : query.getString(0);
                String string2 = query.isNull(1) ? str2 : query.getString(1);
                String string3 = query.isNull(2) ? str2 : query.getString(2);
                String string4 = query.isNull(3) ? str2 : query.getString(3);
                String string5 = query.isNull(4) ? str2 : query.getString(4);
                String string6 = query.isNull(5) ? str2 : query.getString(5);
                String string7 = query.isNull(6) ? str2 : query.getString(6);
                String string8 = query.isNull(7) ? str2 : query.getString(7);
                String string9 = query.isNull(8) ? str2 : query.getString(8);
                String string10 = query.isNull(9) ? str2 : query.getString(9);
                String string11 = query.isNull(10) ? str2 : query.getString(10);
                // Column 11 keeps NULL as a null Integer rather than 0.
                Integer valueOf = query.isNull(11) ? null : Integer.valueOf(query.getInt(11));
                boolean z = query.getInt(12) != 0;
                boolean z2 = query.getInt(13) != 0;
                boolean z3 = query.getInt(14) != 0;
                if (query.isNull(15)) {
                    str = str2;
                } else {
                    str = query.getString(15);
                }
                // Column 16 is read as a double. The flags in columns 17 to 19, 22 and 23 are true
                // for any non-zero int.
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
                book2 = new Book(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, valueOf, z, z2, z3, str, d, z4, z5, z6, i, i2, z7, z8, i3, i4, str2, query.getInt(27));
            } else {
                book2 = null;
            }
        } finally {
            query.close();
            // Releasing the statement here means this callable must not be called again.
            this.statement.release();
        }
        return book2;
    }
}
