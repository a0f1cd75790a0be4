package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.h0_2;
import androidx.room.s0_2;

/**
 * Holds one fixed SQL delete for the bookmark table, keyed by a single bound book id.
 */
class DeleteBookmarkByBookIdStatement extends s0_2 {

    final Dao_Impl daoImpl;

    public DeleteBookmarkByBookIdStatement(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // The one placeholder is bound by the caller before each run.
        return "DELETE FROM BOOKMARK WHERE bookId = ?";
    }
}
