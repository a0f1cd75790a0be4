/*
 * Inserts one ItemRef through the ItemRef insertion adapter in a Room transaction and returns its
 * row id as a Long.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

import java.util.concurrent.Callable;

class InsertItemRefCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final ItemRef val$itemRef;

    public InsertItemRefCallable(Dao_Impl daoImpl, ItemRef itemRef) {
        this.daoImpl = daoImpl;
        this.val$itemRef = itemRef;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfItemRef(this.daoImpl).insertAndReturnId(this.val$itemRef);
            // Success is marked only after the insert returns; a throw skips this step, and
            // endTransaction then rolls back.
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
