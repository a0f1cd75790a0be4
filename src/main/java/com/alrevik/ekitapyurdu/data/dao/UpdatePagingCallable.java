package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Updates one Paging row inside its own transaction.
 */
class UpdatePagingCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Paging val$paging;

    public UpdatePagingCallable(Dao_Impl daoImpl, Paging paging) {
        this.daoImpl = daoImpl;
        this.val$paging = paging;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__updateAdapterOfPaging.f(this.val$paging);
            this.daoImpl.database.x();
            return k_2.a;
        } finally {
            // This runs in finally, so the transaction closes even if the update throws.
            this.daoImpl.database.s();
        }
    }
}
