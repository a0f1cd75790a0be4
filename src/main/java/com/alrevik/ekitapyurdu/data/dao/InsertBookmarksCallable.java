package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Writes the whole bookmark array inside one transaction, so a throw partway ends the transaction
 * with no success step.
 */
class InsertBookmarksCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Bookmark[] val$bookmarks;

    public InsertBookmarksCallable(Dao_Impl daoImpl, Bookmark[] bookmarkArr) {
        this.daoImpl = daoImpl;
        this.val$bookmarks = bookmarkArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__insertionAdapterOfBookmark.g(this.val$bookmarks);
            this.daoImpl.database.x();
            // Returns the shared result constant; callers get no row ids.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
