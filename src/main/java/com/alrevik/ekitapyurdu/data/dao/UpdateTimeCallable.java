/*
 * Passes one TimeUpdate to the handle method of the adapter from
 * getUpdateAdapterOfTimeUpdateAsTime inside a Room transaction. The row change commits only if
 * handle returns normally; otherwise endTransaction rolls it back. The call returns Unit.INSTANCE.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.TimeUpdate;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateTimeCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final TimeUpdate val$timeTable;

    public UpdateTimeCallable(Dao_Impl daoImpl, TimeUpdate timeUpdate) {
        this.daoImpl = daoImpl;
        this.val$timeTable = timeUpdate;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getUpdateAdapterOfTimeUpdateAsTime(this.daoImpl).handle(this.val$timeTable);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
