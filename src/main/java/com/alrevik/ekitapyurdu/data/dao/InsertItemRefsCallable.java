/*
 * Passes the whole ItemRef array through handleMultiple to the adapter from
 * getDeletionAdapterOfItemRef, all in one Room transaction. It returns Unit.INSTANCE once the
 * transaction is marked successful; a throw from handleMultiple skips that mark, so endTransaction
 * rolls back.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertItemRefsCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final ItemRef[] val$itemRef;

    public InsertItemRefsCallable(Dao_Impl daoImpl, ItemRef[] itemRefArr) {
        this.daoImpl = daoImpl;
        this.val$itemRef = itemRefArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getDeletionAdapterOfItemRef(this.daoImpl).handleMultiple(this.val$itemRef);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
