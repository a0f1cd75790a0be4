package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.h0_2;
import androidx.room.s0_2;

/**
 * Holds one fixed SQL delete for highlight rows whose server id matches one bound value.
 */
class DeleteHighlightByServerIdStatement extends s0_2 {

    final Dao_Impl daoImpl;

    public DeleteHighlightByServerIdStatement(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // Only the server id is matched here, so this delete is not limited to one book.
        return "DELETE FROM highlight WHERE highlightServerId =?";
    }
}
