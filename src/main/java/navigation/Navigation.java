/*
 * Static forwarders for view lookup and Room's cursor query; the private constructor keeps the
 * class from being instantiated.
 */
package navigation;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

/** Forwarders for the helpers the decompiled code calls under this name (view lookup and Room's query). */
public final class Navigation {
    private Navigation() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Same lookup as findChildViewById: it searches the children of rootView, so the root itself
     * never matches.
     */
    public static View findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * No cancellation signal is given, so the query runs to the end; maybeCopy goes to Room
     * unchanged.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy, null);
    }
}
