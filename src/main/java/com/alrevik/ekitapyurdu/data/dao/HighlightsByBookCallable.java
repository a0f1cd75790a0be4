/*
 * Loads every Highlight that a prepared RoomSQLiteQuery returns, in cursor order, as a List. call
 * resolves the column indexes once, converts each row into a Highlight, and returns an empty list
 * when there are no rows. The cursor is closed and the statement released in finally.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import lifecycle.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import navigation.Navigation;

class HighlightsByBookCallable implements Callable<List<Highlight>> {
    /**
     * dao and statement are not set by the constructor and are not final; both must be assigned
     * before call runs.
     */
    Dao_Impl dao;
    RoomSQLiteQuery statement;

    HighlightsByBookCallable() {
    }

    @Override // java.util.concurrent.Callable
    public final List<Highlight> call() {
        Cursor query = Navigation.query(Dao_Impl.A0(this.dao), this.statement, false);
        try {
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
            // The list is presized to the row count, so an empty result gives an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (query.moveToNext()) {
                // isNote maps any nonzero value to true, and the text, note, createdDate and
                // syncStatus columns map NULL to null; arguments follow the Highlight constructor
                // order, with highLightId last.
                arrayList.add(new Highlight(query.getInt(columnIndex), query.getInt(columnIndex2), query.getInt(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getDouble(columnIndex7), query.getInt(columnIndex8), query.isNull(columnIndex9) ? null : query.getString(columnIndex9), query.isNull(columnIndex10) ? null : query.getString(columnIndex10), query.isNull(columnIndex11) ? null : query.getString(columnIndex11), query.getInt(columnIndex12), query.getInt(columnIndex13) != 0, query.isNull(columnIndex14) ? null : query.getString(columnIndex14), query.getInt(columnIndex15), query.getInt(columnIndex16), query.getInt(columnIndex17)));
            }
            return arrayList;
        } finally {
            // release hands the statement back to Room's pool, so the same instance must not run
            // call again.
            query.close();
            this.statement.release();
        }
    }
}
