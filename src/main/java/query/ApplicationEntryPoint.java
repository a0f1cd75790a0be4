/*
 * Reorders arguments for Room's query pool: callers give the argument count first, while acquire
 * takes the SQL first.
 */
package query;

import androidx.room.RoomSQLiteQuery;

/** Forwards to androidx.room.RoomSQLiteQuery.acquire (argument count first). */
public final class ApplicationEntryPoint {
    public static RoomSQLiteQuery acquireQuery(int argumentCount, String sql) { return RoomSQLiteQuery.acquire(sql, argumentCount); }
}
