package com.alrevik.ekitapyurdu.data.dao;

import bd.e_2;

import id.l_2;

/**
 * Deletes the data of the single book with bookId when invoked.
 */
public final class DaoBookIdCallback implements l_2 {
    public final Dao_Impl dao;
    public final int bookId;

    public DaoBookIdCallback(Dao_Impl dao, int bookId) {
        this.dao = dao;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object arg) {
        // The invoke argument is passed straight through with the stored id.
        e_2 continuation = (e_2) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.deleteAllDataAboutBook(dao2, this.bookId, continuation);
    }
}
