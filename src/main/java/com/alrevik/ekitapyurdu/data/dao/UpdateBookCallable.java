package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import xc.k_2;

/**
 * Updates one Book in its own transaction; both fields must be set before call runs.
 */
class UpdateBookCallable implements Callable<k_2> {

    // Assigned directly by the creator; there is no constructor.
    Dao_Impl daoImpl;
    Book val$book;

    @Override
    public final k_2 call() {
        this.daoImpl.database.c();
        try {
            this.daoImpl.__updateAdapterOfBook.f(this.val$book);
            this.daoImpl.database.x();
            return k_2.a;
        } finally {
            // This runs in finally, so the transaction closes even if the update throws.
            this.daoImpl.database.s();
        }
    }
}
