/*
 * Passes the Book to the handle method of the Book update adapter between beginTransaction and
 * setTransactionSuccessful. endTransaction in finally closes the transaction either way,
 * committing only when handle returned normally, and the call returns Unit.INSTANCE.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one Book in its own transaction.
 */
class UpdateBookCallable implements Callable<Unit> {

    final Dao_Impl daoImpl;
    final Book val$book;

    public UpdateBookCallable(Dao_Impl daoImpl, Book book) {
        this.daoImpl = daoImpl;
        this.val$book = book;
    }

    @Override
    public final Unit call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            Dao_Impl.getUpdateAdapterOfBook(this.daoImpl).handle(this.val$book);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
