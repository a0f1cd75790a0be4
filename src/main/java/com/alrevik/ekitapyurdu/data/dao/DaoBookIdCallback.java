/*
 * Holds a Dao_Impl and an int book id, and when invoked with a coroutine Continuation passes both
 * to the Dao default deleteAllDataAboutBook implementation and returns its result.
 */
package com.alrevik.ekitapyurdu.data.dao;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoBookIdCallback implements Function1 {
    public final Dao_Impl dao;
    public final int bookId;

    public DaoBookIdCallback(Dao_Impl dao, int bookId) {
        this.dao = dao;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object arg) {
        Continuation continuation = (Continuation) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.deleteAllDataAboutBook(dao2, this.bookId, continuation);
    }
}
