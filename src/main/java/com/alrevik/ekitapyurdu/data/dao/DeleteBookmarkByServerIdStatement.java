package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.h0_2;
import androidx.room.s0_2;

class DeleteBookmarkByServerIdStatement extends s0_2 {

    final Dao_Impl daoImpl;

    public DeleteBookmarkByServerIdStatement(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        return "DELETE FROM bookmark WHERE bookmarkServerId=?";
    }
}
