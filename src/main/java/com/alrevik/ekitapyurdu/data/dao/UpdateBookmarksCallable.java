package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Updates all the given bookmarks in one transaction; a throw partway skips the success step.
 */
class UpdateBookmarksCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Bookmark[] val$bookmarks;

    public UpdateBookmarksCallable(Dao_Impl daoImpl, Bookmark[] bookmarkArr) {
        this.daoImpl = daoImpl;
        this.val$bookmarks = bookmarkArr;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__updateAdapterOfBookmark.g(this.val$bookmarks);
            this.daoImpl.database.x();
            // Returns the shared result constant; no count of changed rows comes back.
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
