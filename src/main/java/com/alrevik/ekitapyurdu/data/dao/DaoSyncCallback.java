/*
 * Picks one of two Dao default implementations on a single Dao_Impl by an int kind fixed at
 * construction, passing the stored argument and the Continuation given to invoke.
 */
package com.alrevik.ekitapyurdu.data.dao;

import kotlin.coroutines.Continuation;

import com.alrevik.ekitapyurdu.network.model.GetSyncResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

// kind 0 deletes the data of all books except the given list; any other kind applies a GetSyncResponse.
public final class DaoSyncCallback implements Function1 {
    public final int kind;
    public final Dao_Impl dao;
    public final Object argument;

    /**
     * Parameters come as dao, argument, kind, unlike the field order. The argument must be a List
     * for kind 0 and a GetSyncResponse for any other kind, or the cast in invoke throws
     * ClassCastException.
     */
    public DaoSyncCallback(Dao_Impl dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        Dao_Impl impl = this.dao;
        Object o = this.argument;
        // Only case 0 returns inside the switch; every other kind, for example 1 or -1, falls out
        // of it to the GetSyncResponse path below.
        switch (this.kind) {
            case 0: {
                Dao_Impl dao2 = impl;
                List csv = (List) o;
                Continuation continuation = (Continuation) arg;
                return Dao.DefaultImpls.deleteAllDataAboutBooksExcept(dao2, csv, continuation);
            }
        }
        Dao_Impl dao3 = impl;
        GetSyncResponse response = (GetSyncResponse) o;
        Continuation continuation = (Continuation) arg;
        return Dao.DefaultImpls.updateGetSyncData(dao3, response, continuation);
    }
}
