/*
 * Runs a stored highlight query on the DAO's database and returns every row as a Highlight. call
 * opens a cursor, resolves the seventeen column indexes by name, builds one Highlight per row, and
 * closes the cursor in a finally block. The statement is released only in finalize, not when call
 * returns, so repeated calls on one instance reuse the same statement.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import cursors.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import queries.Navigation;

class Dao_Impl$117 implements Callable<ArrayList<Highlight>> {
    /**
     * Both fields are non-final. They must be assigned before call runs, because call dereferences
     * each of them.
     */
    RoomSQLiteQuery val$_statement;
    Dao_Impl this$0;

    @Override
    public final ArrayList<Highlight> call() {
        // Passes the DAO's database, obtained through Dao_Impl.getDatabase, and the stored
        // statement to Navigation.query.
        Cursor query = Navigation.query(Dao_Impl.getDatabase(this.this$0), this.val$_statement, false);
        try {
            // Resolving indexes by name before the loop lets each row reuse them. The query's
            // column order does not affect the mapping.
            int columnIndex = LifecycleScopes.getColumnIndex(query, "bookId");
            int columnIndex2 = LifecycleScopes.getColumnIndex(query, "chapterIndex");
            int columnIndex3 = LifecycleScopes.getColumnIndex(query, "startIndex");
            int columnIndex4 = LifecycleScopes.getColumnIndex(query, "startOffset");
            int columnIndex5 = LifecycleScopes.getColumnIndex(query, "endIndex");
            int columnIndex6 = LifecycleScopes.getColumnIndex(query, "endOffset");
            int columnIndex7 = LifecycleScopes.getColumnIndex(query, "pagePositionInBook");
            int columnIndex8 = LifecycleScopes.getColumnIndex(query, "color");
            int columnIndex9 = LifecycleScopes.getColumnIndex(query, "text");
            int columnIndex10 = LifecycleScopes.getColumnIndex(query, "note");
            int columnIndex11 = LifecycleScopes.getColumnIndex(query, "createdDate");
            int columnIndex12 = LifecycleScopes.getColumnIndex(query, "style");
            int columnIndex13 = LifecycleScopes.getColumnIndex(query, "isNote");
            int columnIndex14 = LifecycleScopes.getColumnIndex(query, "syncStatus");
            int columnIndex15 = LifecycleScopes.getColumnIndex(query, "highlightServerId");
            int columnIndex16 = LifecycleScopes.getColumnIndex(query, "bookServerId");
            int columnIndex17 = LifecycleScopes.getColumnIndex(query, "highLightId");
            // Pre-sized to the row count. No rows gives an empty list, not null.
            ArrayList<Highlight> arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndex);
                int i2 = query.getInt(columnIndex2);
                int i3 = query.getInt(columnIndex3);
                int i4 = query.getInt(columnIndex4);
                int i5 = query.getInt(columnIndex5);
                int i6 = query.getInt(columnIndex6);
                double d = query.getDouble(columnIndex7);
                int i7 = query.getInt(columnIndex8);
                String string = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string2 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string3 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                int i8 = query.getInt(columnIndex12);
                // z stays false unless the stored isNote integer is nonzero. For example, 1 gives
                // true and 0 gives false.
                boolean z = false;
                if (query.getInt(columnIndex13) != 0) {
                    z = true;
                }
                // syncStatus and the three trailing ids are read inline as arguments. syncStatus
                // gets the same isNull-to-null handling as the other text columns.
                arrayList.add(new Highlight(i, i2, i3, i4, i5, i6, d, i7, string, string2, string3, i8, z, query.isNull(columnIndex14) ? null : query.getString(columnIndex14), query.getInt(columnIndex15), query.getInt(columnIndex16), query.getInt(columnIndex17)));
            }
            return arrayList;
        } finally {
            // Runs on both normal return and exception, so the cursor is closed either way. The
            // statement itself stays unreleased here.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the statement only when the object is finalized by the garbage collector,
        // independent of how many times call ran.
        this.val$_statement.release();
    }
}
