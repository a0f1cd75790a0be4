package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.concurrent.Callable;

/**
 * Inserts one Bookmark in its own transaction and returns the id the insert call gives back.
 */
class InsertBookmarkCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Bookmark val$bookmark;

    public InsertBookmarkCallable(Dao_Impl daoImpl, Bookmark bookmark) {
        this.daoImpl = daoImpl;
        this.val$bookmark = bookmark;
    }

    @Override
    public final Long call() {
        this.daoImpl.database.c();
        try {
            long id = this.daoImpl.__insertionAdapterOfBookmark.h(this.val$bookmark);
            // This is reached only after the insert returns, never after it throws.
            this.daoImpl.database.x();
            return Long.valueOf(id);
        } finally {
            this.daoImpl.database.s();
        }
    }
}
