package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

/**
 * Inserts one Paging row in its own transaction and returns the id the insert call gives back.
 */
class InsertPagingCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Paging val$paging;

    public InsertPagingCallable(Dao_Impl daoImpl, Paging paging) {
        this.daoImpl = daoImpl;
        this.val$paging = paging;
    }

    @Override
    public final Long call() {
        this.daoImpl.database.c();
        try {
            long id = this.daoImpl.__insertionAdapterOfPaging.h(this.val$paging);
            this.daoImpl.database.x();
            return Long.valueOf(id);
        } finally {
            // This runs in finally, so the transaction closes on both success and throw.
            this.daoImpl.database.s();
        }
    }
}
