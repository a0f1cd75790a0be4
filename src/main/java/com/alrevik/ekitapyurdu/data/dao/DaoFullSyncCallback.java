package com.alrevik.ekitapyurdu.data.dao;

import bd.e_2;

import com.alrevik.ekitapyurdu.network.model.SyncResponse;

import id.l_2;

import java.util.List;

/**
 * Carries a SyncResponse and four lists into updateSyncData when invoked; the lists are passed in
 * constructor order.
 */
public final class DaoFullSyncCallback
implements l_2 {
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
        List l1 = this.firstList;
        List l2 = this.secondList;
        List l3 = this.thirdList;
        List l4 = this.fourthList;
        e_2 continuation = (e_2) arg;
        Dao_Impl dao2 = this.dao;
        return Dao.DefaultImpls.updateSyncData(dao2, syncResponse, l1, l2, l3, l4, continuation);
    }
}
