package com.alrevik.ekitapyurdu.data.dao;

import bd.e_2;

import id.l_2;

/**
 * Deletes all data when invoked; it carries only the dao.
 */
public final class DaoNoArgCallback
implements l_2 {
    public final Dao_Impl dao;

    public DaoNoArgCallback(Dao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        e_2 continuation = (e_2) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.deleteAllData(dao2, continuation);
    }
}
