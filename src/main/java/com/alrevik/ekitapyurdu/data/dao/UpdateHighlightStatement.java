/*
 * Supplies the SQL for a reusable Room statement that rewrites four columns on highlight rows
 * matching both a bookServerId and a highlightServerId.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateHighlightStatement extends SharedSQLiteStatement {

    final Dao_Impl daoImpl;

    public UpdateHighlightStatement(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // Callers bind in this order: 1 color, 2 text, 3 note, 4 isNote, 5 bookServerId, 6
        // highlightServerId.
        return "UPDATE highlight SET color = ?, text = ?, note = ?, isNote = ? where bookServerId = ? and highlightServerId =?";
    }
}
