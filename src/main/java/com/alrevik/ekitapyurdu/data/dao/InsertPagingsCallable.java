package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Paging;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Passes the whole Paging array to one adapter call inside a single transaction.
 */
class InsertPagingsCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Paging[] val$paging;

    public InsertPagingsCallable(Dao_Impl daoImpl, Paging[] pagingArr) {
        this.daoImpl = daoImpl;
        this.val$paging = pagingArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__deletionAdapterOfPaging.g(this.val$paging);
            this.daoImpl.database.x();
            // Returns the shared result constant; no per-row outcome is reported.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
