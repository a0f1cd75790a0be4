/*
 * Captures a Dao_Impl, a SyncResponse and four lists at construction. On invoke it hands them,
 * with the Continuation given as the argument, to the Dao default updateSyncData implementation
 * and returns what that returns.
 */
package com.alrevik.ekitapyurdu.data.dao;

import kotlin.coroutines.Continuation;

import com.alrevik.ekitapyurdu.network.model.SyncResponse;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DaoFullSyncCallback
implements Function1 {
    public final Dao_Impl dao;
    public final SyncResponse response;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final List fourthList;

    public DaoFullSyncCallback(Dao_Impl dao, SyncResponse response, List firstList, List secondList, List thirdList, List fourthList) {
        this.dao = dao;
        this.response = response;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    public final Object invoke(Object arg) {
        SyncResponse syncResponse = this.response;
        // All four lists are raw List values passed on in constructor order, so two swapped
        // arguments still compile and reach updateSyncData in the wrong positions.
        List l1 = this.firstList;
        List l2 = this.secondList;
        List l3 = this.thirdList;
        List l4 = this.fourthList;
        Continuation continuation = (Continuation) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.updateSyncData(dao2, syncResponse, l1, l2, l3, l4, continuation);
    }
}
