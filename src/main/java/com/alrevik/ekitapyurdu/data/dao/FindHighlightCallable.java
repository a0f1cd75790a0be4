/*
 * Loads at most one Highlight using a prepared RoomSQLiteQuery. call maps the first cursor row
 * into the 17-argument Highlight constructor and returns null when there are no rows. The cursor
 * is closed and the statement released in finally, whether or not the mapping succeeds, so an
 * instance is good for one call.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

import database.Navigation;

class FindHighlightCallable implements Callable<Highlight> {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public FindHighlightCallable(Dao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Highlight call() {
        String text;
        boolean z;
        String string;
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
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
            // highlight stays null when the result is empty, and call returns that null.
            Highlight highlight = null;
            // Only the first row is used; any further matches are ignored.
            if (query.moveToFirst()) {
                // text, note, createdDate and syncStatus are the nullable columns; SQL NULL
                // becomes a null String.
                if (query.isNull(columnIndex9)) {
                    text = null;
                } else {
                    text = query.getString(columnIndex9);
                }
                String string2 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string3 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                int i = query.getInt(columnIndex12);
                // isNote is stored as an integer: 1 gives true, 0 gives false, and any other
                // nonzero value such as 2 also gives true.
                if (query.getInt(columnIndex13) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (query.isNull(columnIndex14)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex14);
                }
                // Arguments follow the constructor order: the position ints, pagePositionInBook as
                // a double, color, the text fields, style, isNote, syncStatus, the two server ids,
                // and highLightId last. bookId is read as an int here.
                highlight = new Highlight(query.getInt(columnIndex), query.getInt(columnIndex2), query.getInt(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), query.getDouble(columnIndex7), query.getInt(columnIndex8), text, string2, string3, i, z, string, query.getInt(columnIndex15), query.getInt(columnIndex16), query.getInt(columnIndex17));
            }
            return highlight;
        } finally {
            // The statement goes back to Room's pool through release, so it must not be queried
            // again by this instance.
            query.close();
            this.statement.release();
        }
    }
}
