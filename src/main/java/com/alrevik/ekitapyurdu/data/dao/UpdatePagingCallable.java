/*
 * Passes one Paging to the handle method of the paging update adapter inside a Room transaction
 * and returns Unit.INSTANCE. The change commits only if handle returns normally; otherwise
 * endTransaction in finally rolls it back.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdatePagingCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Paging val$paging;

    public UpdatePagingCallable(Dao_Impl daoImpl, Paging paging) {
        this.daoImpl = daoImpl;
        this.val$paging = paging;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getUpdateAdapterOfPaging(this.daoImpl).handle(this.val$paging);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
