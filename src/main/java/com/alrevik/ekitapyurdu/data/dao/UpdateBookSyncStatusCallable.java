/*
 * Applies __updateAdapterOfBookSyncStatus.f to the Book between database.c() and database.x(),
 * then returns k_2.a. x() runs only when f returns normally, while database.s() in finally runs in
 * every case.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import xc.k_2;

class UpdateBookSyncStatusCallable implements Callable<k_2> {

    final Dao_Impl daoImpl;
    final Book val$book;

    public UpdateBookSyncStatusCallable(Dao_Impl daoImpl, Book book) {
        this.daoImpl = daoImpl;
        this.val$book = book;
    }

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__updateAdapterOfBookSyncStatus.f(this.val$book);
            this.daoImpl.database.x();
            return k_2.a;
        } finally {
            this.daoImpl.database.s();
        }
    }
}
