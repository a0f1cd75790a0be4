/*
 * Inserts one Paging through the paging insertion adapter inside a Room transaction and returns
 * the reported row id as a Long. If the insert throws, the transaction is never marked successful
 * and endTransaction rolls it back.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

class InsertPagingCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Paging val$paging;

    public InsertPagingCallable(Dao_Impl daoImpl, Paging paging) {
        this.daoImpl = daoImpl;
        this.val$paging = paging;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfPaging(this.daoImpl).insertAndReturnId(this.val$paging);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
