/*
 * Inserts a single Bookmark through the DAO's bookmark insertion adapter inside a Room
 * transaction. It returns the inserted row id as a Long once the transaction has been marked
 * successful.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

class InsertBookmarkCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Bookmark val$bookmark;

    public InsertBookmarkCallable(Dao_Impl daoImpl, Bookmark bookmark) {
        this.daoImpl = daoImpl;
        this.val$bookmark = bookmark;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfBookmark(this.daoImpl).insertAndReturnId(this.val$bookmark);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            // This runs on both success and failure; without it the database would be left inside
            // an open transaction.
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
