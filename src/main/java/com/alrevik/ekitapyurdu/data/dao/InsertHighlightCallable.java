/*
 * Inserts one Highlight through the highlight insertion adapter in its own Room transaction and
 * returns the id that insertAndReturnId reports, boxed as a Long.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

class InsertHighlightCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Highlight val$highlight;

    public InsertHighlightCallable(Dao_Impl daoImpl, Highlight highlight) {
        this.daoImpl = daoImpl;
        this.val$highlight = highlight;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            long id = Dao_Impl.getInsertionAdapterOfHighlight(this.daoImpl).insertAndReturnId(this.val$highlight);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
