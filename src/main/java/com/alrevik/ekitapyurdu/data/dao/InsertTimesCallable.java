/*
 * Hands the Time array through handleMultiple to the adapter from getDeletionAdapterOfTime within
 * a single Room transaction, then returns Unit.INSTANCE. The whole batch commits together or, on a
 * throw, is rolled back together.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Time;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertTimesCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Time[] val$time;

    public InsertTimesCallable(Dao_Impl daoImpl, Time[] timeArr) {
        this.daoImpl = daoImpl;
        this.val$time = timeArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getDeletionAdapterOfTime(this.daoImpl).handleMultiple(this.val$time);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
