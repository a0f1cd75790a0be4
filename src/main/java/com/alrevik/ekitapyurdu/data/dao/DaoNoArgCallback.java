/*
 * Wraps a Dao_Impl so that invoking it with a coroutine Continuation runs the Dao default
 * deleteAllData implementation on that instance and returns its result.
 */
package com.alrevik.ekitapyurdu.data.dao;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DaoNoArgCallback
implements Function1 {
    public final Dao_Impl dao;

    public DaoNoArgCallback(Dao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        Continuation continuation = (Continuation) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.deleteAllData(dao2, continuation);
    }
}
