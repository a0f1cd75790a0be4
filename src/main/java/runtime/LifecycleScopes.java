/*
 * Room's cursor column lookups: getColumnIndexOrThrow throws when the column is missing, and
 * getColumnIndex returns -1.
 */
package runtime;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Forwards to androidx.room.util.CursorUtil. */
public final class LifecycleScopes {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
    public static int getColumnIndex(Cursor cursor, String name) { return CursorUtil.getColumnIndex(cursor, name); }
}
