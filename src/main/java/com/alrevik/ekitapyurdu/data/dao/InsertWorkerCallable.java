/*
 * Inserts one Worker through the worker insertion adapter in a Room transaction and returns the
 * new row id as a Long. A throwing insert skips setTransactionSuccessful, so endTransaction in
 * finally rolls the change back.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Worker;

import java.util.concurrent.Callable;

class InsertWorkerCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Worker val$worker;

    public InsertWorkerCallable(Dao_Impl daoImpl, Worker worker) {
        this.daoImpl = daoImpl;
        this.val$worker = worker;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfWorker(this.daoImpl).insertAndReturnId(this.val$worker);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
