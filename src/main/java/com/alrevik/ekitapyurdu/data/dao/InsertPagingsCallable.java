/*
 * Passes the whole Paging array through handleMultiple to the adapter from
 * getDeletionAdapterOfPaging within a single Room transaction, then returns Unit.INSTANCE. The
 * batch commits together, or is rolled back together when handleMultiple throws.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertPagingsCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Paging[] val$paging;

    public InsertPagingsCallable(Dao_Impl daoImpl, Paging[] pagingArr) {
        this.daoImpl = daoImpl;
        this.val$paging = pagingArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getDeletionAdapterOfPaging(this.daoImpl).handleMultiple(this.val$paging);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
