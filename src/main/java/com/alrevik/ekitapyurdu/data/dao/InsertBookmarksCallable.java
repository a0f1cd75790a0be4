/*
 * Writes a whole Bookmark array with one insert call inside a single Room transaction. Either
 * every row is committed, or, if any insert throws, none are. The call returns Unit.INSTANCE
 * rather than row ids.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertBookmarksCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Bookmark[] val$bookmarks;

    public InsertBookmarksCallable(Dao_Impl daoImpl, Bookmark[] bookmarkArr) {
        this.daoImpl = daoImpl;
        this.val$bookmarks = bookmarkArr;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getInsertionAdapterOfBookmark(this.daoImpl).insert(this.val$bookmarks);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
