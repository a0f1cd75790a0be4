/*
 * Finds a cursor column's index by name, throwing IllegalArgumentException when the cursor has no
 * such column.
 */
package cursor;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Forwards to androidx.room.util.CursorUtil. */
public final class CursorColumns {
    public static int columnIndex(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
