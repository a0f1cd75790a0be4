/*
 * Passes the whole Bookmark array to handleMultiple on the adapter from
 * getDeletionAdapterOfBookmark, inside a transaction on the database returned by getDb, and
 * returns Unit.INSTANCE.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all the given bookmarks in one transaction; a throw partway skips the success step.
 */
class UpdateBookmarksCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Bookmark[] val$bookmarks;

    public UpdateBookmarksCallable(Dao_Impl daoImpl, Bookmark[] bookmarkArr) {
        this.daoImpl = daoImpl;
        this.val$bookmarks = bookmarkArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getDeletionAdapterOfBookmark(this.daoImpl).handleMultiple(this.val$bookmarks);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs whether or not handleMultiple threw, so the transaction is always closed;
            // it commits only when success was marked first.
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
