/*
 * Loads at most one Bookmark using a prepared RoomSQLiteQuery. call reads only the first cursor
 * row and maps its columns into the Bookmark constructor. It returns null when the query yields no
 * rows. The cursor is closed and the statement released in finally, even when mapping throws, so
 * each instance serves a single call.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import runtime.LifecycleScopes;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import database.Navigation;

class FindBookmarkCallable implements Callable<Bookmark> {
    final Dao_Impl dao;
    final RoomSQLiteQuery statement;

    public FindBookmarkCallable(Dao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Bookmark call() {
        // The cursor comes from Navigation.query, run against the database returned by
        // Dao_Impl.getDb.
        Cursor query = Navigation.query(Dao_Impl.getDb(this.dao), this.statement, false);
        try {
            int columnIndex = LifecycleScopes.getColumnIndex(query, "bookId");
            int columnIndex2 = LifecycleScopes.getColumnIndex(query, "chapterIndex");
            int columnIndex3 = LifecycleScopes.getColumnIndex(query, "pagePositionInChapter");
            int columnIndex4 = LifecycleScopes.getColumnIndex(query, "pagePositionInBook");
            int columnIndex5 = LifecycleScopes.getColumnIndex(query, "chapterTitle");
            int columnIndex6 = LifecycleScopes.getColumnIndex(query, "description");
            int columnIndex7 = LifecycleScopes.getColumnIndex(query, "createdDate");
            int columnIndex8 = LifecycleScopes.getColumnIndex(query, "bookmarkServerId");
            int columnIndex9 = LifecycleScopes.getColumnIndex(query, "bookServerId");
            int columnIndex10 = LifecycleScopes.getColumnIndex(query, "syncStatus");
            int columnIndex11 = LifecycleScopes.getColumnIndex(query, "bookmarkId");
            // bookmark stays null for an empty result, and that null is what call returns.
            Bookmark bookmark = null;
            String string2 = null;
            // Rows after the first are ignored; a query matching three bookmarks yields only the
            // first one in the cursor's order.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndex);
                int i = query.getInt(columnIndex2);
                double d = query.getDouble(columnIndex3);
                double d2 = query.getDouble(columnIndex4);
                String string3 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string5 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                int i2 = query.getInt(columnIndex8);
                int i3 = query.getInt(columnIndex9);
                // bookmarkId is read before syncStatus but passed last, matching the Bookmark
                // constructor order.
                long j2 = query.getLong(columnIndex11);
                // A NULL syncStatus stays null; the other text columns follow the same rule
                // inline.
                if (!query.isNull(columnIndex10)) {
                    string2 = query.getString(columnIndex10);
                }
                bookmark = new Bookmark(j, i, d, d2, string3, string4, string5, i2, i3, string2, j2);
            }
            return bookmark;
        } finally {
            // release returns the RoomSQLiteQuery to Room's shared pool, so the statement must not
            // be used by this instance again.
            query.close();
            this.statement.release();
        }
    }
}
