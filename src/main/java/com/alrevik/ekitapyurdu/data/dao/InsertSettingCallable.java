package com.alrevik.ekitapyurdu.data.dao;

import com.alrevik.ekitapyurdu.data.model.Setting;

import java.util.concurrent.Callable;

/**
 * Inserts one Setting row in its own transaction and returns the id the insert call gives back.
 */
class InsertSettingCallable implements Callable<Long> {

    // Assigned directly by the creator; there is no constructor.
    Dao_Impl daoImpl;
    Setting val$setting;

    @Override
    public final Long call() {
        // Both fields must be set before call runs.
        this.daoImpl.database.c();
        try {
            long id = this.daoImpl.__insertionAdapterOfSetting.h(this.val$setting);
            this.daoImpl.database.x();
            return Long.valueOf(id);
        } finally {
            this.daoImpl.database.s();
        }
    }
}
