/*
 * Swaps the argument order for Room's helper, which appends count comma-separated ? marks.
 */
package sql;

import androidx.room.util.StringUtil;

/** Forwards to androidx.room.util.StringUtil. */
public final class PlaceholderUtil {
    public static void appendPlaceholders(int count, StringBuilder builder) { StringUtil.appendPlaceholders(builder, count); }
}
