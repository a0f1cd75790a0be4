/*
 * Passes the whole Highlight array to handleMultiple on the adapter from
 * getDeletionAdapterOfHighlight, inside a transaction on the DAO's database, and returns
 * Unit.INSTANCE.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all the given highlights in one transaction; a throw partway skips the success step.
 */
class UpdateHighlightsCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Highlight[] val$highlights;

    public UpdateHighlightsCallable(Dao_Impl daoImpl, Highlight[] highlightArr) {
        this.daoImpl = daoImpl;
        this.val$highlights = highlightArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getDeletionAdapterOfHighlight(this.daoImpl).handleMultiple(this.val$highlights);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs even after a throw, so the transaction is always closed; the rows are
            // committed only when setTransactionSuccessful was reached first.
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
