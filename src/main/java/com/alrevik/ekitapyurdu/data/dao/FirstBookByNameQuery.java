/*
 * Fetches at most one Book. Every one of the 28 Book fields is looked up by column name through
 * g_2.s, and only the first row is mapped, so the code does not depend on the select list's column
 * order. An empty result gives null. The cursor is closed before the method returns, while the
 * statement stays bound until finalize, so repeated calls reuse it.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import bd.g_2;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import rd.z_2;

class FirstBookByNameQuery implements Callable {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public FirstBookByNameQuery(Dao_Impl dao_Impl, RoomSQLiteQuery newUtilsKey) {
        this.dao = dao_Impl;
        this.statement = newUtilsKey;
    }

    @Override
    public final Object call() {
        boolean z;
        boolean z1;
        boolean z2;
        Book book;
        String str;
        Cursor query = z_2.y(Dao_Impl.getDatabase(this.dao), this.statement, false);
        try {
            // The result of g_2.s for each name is kept and later used as the read position for
            // that field. For example, the value kept for "isRead" picks the cell behind the 13th
            // Book argument.
            int columnIndex = g_2.s(query, "title");
            int columnIndex2 = g_2.s(query, "author");
            int columnIndex3 = g_2.s(query, "publisher");
            int columnIndex4 = g_2.s(query, "subject");
            int columnIndex5 = g_2.s(query, "type");
            int columnIndex6 = g_2.s(query, "date");
            int columnIndex7 = g_2.s(query, "language");
            int columnIndex8 = g_2.s(query, "fileName");
            int columnIndex9 = g_2.s(query, "url");
            int columnIndex10 = g_2.s(query, "coverUrl");
            // bookId2 fills the 11th Book argument as a string. bookId, read last, fills the 28th
            // as an int.
            int columnIndex11 = g_2.s(query, "bookId2");
            int columnIndex12 = g_2.s(query, "bookServerId");
            int columnIndex13 = g_2.s(query, "isRead");
            int columnIndex14 = g_2.s(query, "isFinished");
            int columnIndex15 = g_2.s(query, "isOpened");
            int columnIndex16 = g_2.s(query, "lastReadDate");
            int columnIndex17 = g_2.s(query, "position");
            int columnIndex18 = g_2.s(query, "isFixedLayout");
            int columnIndex19 = g_2.s(query, "isGlobalPagination");
            int columnIndex20 = g_2.s(query, "isDownloaded");
            int columnIndex21 = g_2.s(query, "fileSize");
            int columnIndex22 = g_2.s(query, "customOrder");
            int columnIndex23 = g_2.s(query, "isRTL");
            int columnIndex24 = g_2.s(query, "isVerticalWriting");
            int columnIndex25 = g_2.s(query, "spread");
            int columnIndex26 = g_2.s(query, "orientation");
            int columnIndex27 = g_2.s(query, "syncStatus");
            int columnIndex28 = g_2.s(query, "bookId");
            // moveToFirst returns false on an empty result, which leads to the null return. Any
            // rows after the first are ignored.
            if (query.moveToFirst()) {
                // str2 is the null default for each string cell and is only filled from syncStatus
                // near the end.
                String str2 = null;
                String string = query.isNull(columnIndex) ? str2 : query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? str2 : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? str2 : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? str2 : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? str2 : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? str2 : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? str2 : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? str2 : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? str2 : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? str2 : query.getString(columnIndex10);
                String string11 = query.isNull(columnIndex11) ? str2 : query.getString(columnIndex11);
                // bookServerId stays a null Integer when the cell is NULL instead of becoming 0.
                Integer valueOf = query.isNull(columnIndex12) ? null : Integer.valueOf(query.getInt(columnIndex12));
                boolean z3 = query.getInt(columnIndex13) != 0;
                boolean z4 = query.getInt(columnIndex14) != 0;
                boolean z5 = query.getInt(columnIndex15) != 0;
                // Both branches copy isFinished into z2, and that copy is what reaches the
                // constructor as its 14th argument.
                if (query.isNull(columnIndex16)) {
                    z2 = z4;
                    str = null;
                } else {
                    z2 = z4;
                    str = query.getString(columnIndex16);
                }
                double d = query.getDouble(columnIndex17);
                boolean z6 = query.getInt(columnIndex18) != 0;
                boolean z7 = query.getInt(columnIndex19) != 0;
                boolean z8 = query.getInt(columnIndex20) != 0;
                int i = query.getInt(columnIndex21);
                int i2 = query.getInt(columnIndex22);
                // isRTL and isVerticalWriting are true for any non-zero value, such as 1 or -1.
                if (query.getInt(columnIndex23) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (query.getInt(columnIndex24) != 0) {
                    z1 = true;
                } else {
                    z1 = false;
                }
                int i3 = query.getInt(columnIndex25);
                int i4 = query.getInt(columnIndex26);
                if (!query.isNull(columnIndex27)) {
                    str2 = query.getString(columnIndex27);
                }
                // Argument order must match the Book constructor: lastReadDate (str) goes 16th,
                // position (d) 17th as a double, and syncStatus (str2) 27th.
                book = new Book(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, valueOf, z3, z2, z5, str, d, z6, z7, z8, i, i2, z, z1, i3, i4, str2, query.getInt(columnIndex28));
            } else {
                book = null;
            }
        } finally {
            query.close();
        }
        // book is read only after finally has closed the cursor, and it is null when the result
        // was empty.
        return book;
    }

    // The statement outlives a single call and is released when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
