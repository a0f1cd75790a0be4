/*
 * Inserts every Highlight in the array with a single adapter call inside one Room transaction. If
 * any element fails, the transaction is left unmarked, so endTransaction discards the rows already
 * written by this call.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertHighlightsCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Highlight[] val$highlights;

    public InsertHighlightsCallable(Dao_Impl daoImpl, Highlight[] highlightArr) {
        this.daoImpl = daoImpl;
        this.val$highlights = highlightArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getInsertionAdapterOfHighlight(this.daoImpl).insert(this.val$highlights);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
