/*
 * Inserts the Time held in val$timeTable through the Time insertion adapter inside one Room
 * transaction and returns its row id as a Long. If the insert throws, the transaction ends without
 * being marked successful.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Time;

import java.util.concurrent.Callable;

class InsertTimeCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Time val$timeTable;

    public InsertTimeCallable(Dao_Impl daoImpl, Time time) {
        this.daoImpl = daoImpl;
        this.val$timeTable = time;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfTime(this.daoImpl).insertAndReturnId(this.val$timeTable);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
