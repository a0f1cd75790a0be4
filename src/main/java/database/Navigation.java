/*
 * Runs a Room query and returns its Cursor with no cancellation signal; with maybeCopy true,
 * DBUtil may copy the rows into memory first.
 */
package database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Forwards to androidx.room.util.DBUtil. */
public final class Navigation {
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) { return DBUtil.query(db, query, maybeCopy, null); }
}
