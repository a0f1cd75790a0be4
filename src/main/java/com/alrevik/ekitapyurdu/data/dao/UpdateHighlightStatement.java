package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.h0_2;
import androidx.room.s0_2;

/**
 * Holds one fixed SQL update that rewrites the content fields of one highlight.
 */
class UpdateHighlightStatement extends s0_2 {

    final Dao_Impl daoImpl;

    public UpdateHighlightStatement(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // Bind order is color, text, note, isNote, then the two ids; both ids must match.
        return "UPDATE highlight SET color = ?, text = ?, note = ?, isNote = ? where bookServerId = ? and highlightServerId =?";
    }
}
