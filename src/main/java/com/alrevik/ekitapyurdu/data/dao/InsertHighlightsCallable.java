package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Writes the whole highlight array inside one transaction; a throw partway skips the success step.
 */
class InsertHighlightsCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Highlight[] val$highlights;

    public InsertHighlightsCallable(Dao_Impl daoImpl, Highlight[] highlightArr) {
        this.daoImpl = daoImpl;
        this.val$highlights = highlightArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__insertionAdapterOfHighlight.g(this.val$highlights);
            this.daoImpl.database.x();
            // Returns the shared result constant; no ids come back for the batch.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
