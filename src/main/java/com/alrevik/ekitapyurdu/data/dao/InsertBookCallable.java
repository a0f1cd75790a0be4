/*
 * Inserts one Book inside a Room transaction and returns the new row id, reported by the Book
 * insertion adapter and boxed as a Long.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

class InsertBookCallable implements Callable<Long> {

    final Dao_Impl daoImpl;
    final Book val$book;

    public InsertBookCallable(Dao_Impl daoImpl, Book book) {
        this.daoImpl = daoImpl;
        this.val$book = book;
    }

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfBook(this.daoImpl).insertAndReturnId(this.val$book);
            // Success is marked only after the insert returns, so a throwing insert leaves the
            // transaction unmarked and endTransaction rolls it back.
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
