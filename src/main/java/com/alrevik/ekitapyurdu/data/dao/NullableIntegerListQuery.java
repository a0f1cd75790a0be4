/*
 * Collects column 0 of every result row into a list of Integers, keeping NULL cells as null
 * entries.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rd.z_2;

class NullableIntegerListQuery implements Callable {
    Dao_Impl dao;
    RoomSQLiteQuery statement;

    /**
     * dao and statement are left unset and must be assigned before call, which uses both.
     */
    NullableIntegerListQuery() {
    }

    @Override
    public final Object call() {
        Cursor query = z_2.y(Dao_Impl.getDb(this.dao), this.statement, false);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Integer num = null;
                arrayList.add(query.isNull(0) ? num : Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            // One-shot: the statement is released after the first call.
            this.statement.release();
        }
    }
}
