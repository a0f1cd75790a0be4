package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.TimeUpdate;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Applies one TimeUpdate through its own update adapter inside a single transaction.
 */
class UpdateTimeCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final TimeUpdate val$timeTable;

    public UpdateTimeCallable(Dao_Impl daoImpl, TimeUpdate timeUpdate) {
        this.daoImpl = daoImpl;
        this.val$timeTable = timeUpdate;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__updateAdapterOfTimeUpdate.f(this.val$timeTable);
            this.daoImpl.database.x();
            // Returns the shared result constant; no count of changed rows comes back.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
