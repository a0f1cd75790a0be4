/*
 * Reads every row of a query into a list of BookSyncTuple, taking ints from columns 0 and 1, a
 * double from column 2 and flags from columns 3 and 4, all by position.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.BookSyncTuple;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import database.Navigation;

class BookSyncTupleAllQuery implements Callable {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public BookSyncTupleAllQuery(Dao_Impl dao_Impl, RoomSQLiteQuery newUtilsKey) {
        this.dao = dao_Impl;
        this.statement = newUtilsKey;
    }

    @Override
    public final Object call() {
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns 3 and 4 become booleans through != 0, so any non-zero value is true.
                arrayList.add(new BookSyncTuple(query.getInt(0), query.getInt(1), query.getDouble(2), query.getInt(3) != 0, query.getInt(4) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            // The statement is released along with the cursor after one run, so each instance
            // should be called only once.
            this.statement.release();
        }
    }
}
