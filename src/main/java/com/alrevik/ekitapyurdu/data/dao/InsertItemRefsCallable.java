package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Passes the whole ItemRef array to one adapter call inside a single transaction.
 */
class InsertItemRefsCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final ItemRef[] val$itemRef;

    public InsertItemRefsCallable(Dao_Impl daoImpl, ItemRef[] itemRefArr) {
        this.daoImpl = daoImpl;
        this.val$itemRef = itemRefArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__deletionAdapterOfItemRef.g(this.val$itemRef);
            this.daoImpl.database.x();
            // Returns the shared result constant; no per-row outcome is reported.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
