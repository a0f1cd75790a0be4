/*
 * Runs the Room query against the DAO's database through Navigation.query and turns every cursor
 * row into a Time, matching columns by name. The cursor is closed before the call returns or
 * throws, while the statement stays held for as long as this object lives.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Time;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import database.Navigation;
import runtime.LifecycleScopes;

/**
 * Reads every row of the statement as a Time. The statement is released when this object is
 * collected, so an observed query can run it again.
 */
class TimeListQuery implements Callable<List<Time>> {
    final Dao_Impl this$0;
    final RoomSQLiteQuery statement;

    public TimeListQuery(Dao_Impl this$0, RoomSQLiteQuery statement) {
        this.this$0 = this$0;
        this.statement = statement;
    }

    @Override
    public List<Time> call() {
        Cursor cursor = Navigation.query(Dao_Impl.getDb(this.this$0), this.statement, false);
        try {
            // Column indexes are looked up by name once, before the loop. The order of columns in
            // the query therefore does not matter.
            int bookId = LifecycleScopes.getColumnIndexOrThrow(cursor, "bookId");
            int bookName = LifecycleScopes.getColumnIndexOrThrow(cursor, "bookName");
            int openDate = LifecycleScopes.getColumnIndexOrThrow(cursor, "openDate");
            int closeDate = LifecycleScopes.getColumnIndexOrThrow(cursor, "closeDate");
            int time = LifecycleScopes.getColumnIndexOrThrow(cursor, "time");
            int deviceOs = LifecycleScopes.getColumnIndexOrThrow(cursor, "deviceOs");
            int syncStatus = LifecycleScopes.getColumnIndexOrThrow(cursor, "syncStatus");
            int timeServerId = LifecycleScopes.getColumnIndexOrThrow(cursor, "timeServerId");
            int bookServerId = LifecycleScopes.getColumnIndexOrThrow(cursor, "bookServerId");
            int timeTableId = LifecycleScopes.getColumnIndexOrThrow(cursor, "timeTableId");
            // getCount sizes the list up front. A query with no rows returns an empty list, never
            // null.
            List<Time> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Values go to Time's constructor by position, so their order must match its
                // parameters. bookId is read as long; time and the three ids as int; the dates,
                // name, device and sync columns as strings.
                result.add(new Time(cursor.getLong(bookId), cursor.getString(bookName), cursor.getString(openDate),
                        cursor.getString(closeDate), cursor.getInt(time), cursor.getString(deviceOs),
                        cursor.getString(syncStatus), cursor.getInt(timeServerId), cursor.getInt(bookServerId),
                        cursor.getInt(timeTableId)));
            }
            return result;
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Release happens only at finalization, so calling call repeatedly reuses the same
        // statement rather than releasing it after each run.
        this.statement.release();
    }
}
