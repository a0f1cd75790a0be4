/*
 * Gathers static forwarders to four AndroidX helpers, for view binding, navigation and Room
 * database access. Each passes its arguments through unchanged.
 */
package rd;

import android.database.Cursor;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

/**
 * Library helpers under the R8-merged name the decompiled callers use: ViewBindings'
 * findChildViewById, Navigation's findNavController, Room's DBUtil query and pre-migrate step.
 */
public final class z_2 {
    public static <T extends View> T n(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
    public static NavController p(View view) { return Navigation.findNavController(view); }
    /**
     * The cancellation signal is always null, so a query run through here cannot be cancelled.
     */
    public static Cursor y(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) { return DBUtil.query(db, query, maybeCopy, null); }
    public static void l(SupportSQLiteDatabase db) { DBUtil.dropFtsSyncTriggers(db); }
}
