package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Time;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Passes the whole Time array to one adapter call inside a single transaction.
 */
class InsertTimesCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Time[] val$time;

    public InsertTimesCallable(Dao_Impl daoImpl, Time[] timeArr) {
        this.daoImpl = daoImpl;
        this.val$time = timeArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__deletionAdapterOfTime.g(this.val$time);
            this.daoImpl.database.x();
            // Returns the shared result constant; no per-row outcome is reported.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
