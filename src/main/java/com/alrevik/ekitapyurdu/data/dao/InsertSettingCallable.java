/*
 * Inserts the Setting held in val$setting through the Setting insertion adapter in a Room
 * transaction and returns the new row id as a Long. Both fields must hold values before call()
 * runs, because call() reads them directly.
 */
package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Setting;

import java.util.concurrent.Callable;

class InsertSettingCallable implements Callable<Long> {

    // Assigned directly by the creator; there is no constructor.
    Dao_Impl daoImpl;
    Setting val$setting;

    @Override
    public final Long call() {
        Dao_Impl.getDb(this.daoImpl).beginTransaction();
        try {
            long id = Dao_Impl.getInsertionAdapterOfSetting(this.daoImpl).insertAndReturnId(this.val$setting);
            Dao_Impl.getDb(this.daoImpl).setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            Dao_Impl.getDb(this.daoImpl).endTransaction();
        }
    }
}
