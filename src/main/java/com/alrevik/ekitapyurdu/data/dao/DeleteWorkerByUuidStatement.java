package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.h0_2;
import androidx.room.s0_2;

/**
 * Holds one fixed SQL delete for worker rows that match a single bound UUID.
 */
class DeleteWorkerByUuidStatement extends s0_2 {

    final Dao_Impl daoImpl;

    public DeleteWorkerByUuidStatement(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // The single placeholder is the worker UUID string.
        return "DELETE FROM worker WHERE workerUUID = ?";
    }
}
