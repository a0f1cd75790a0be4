/*
 * Deletes rows from the time table by their id: createQuery supplies a DELETE with one
 * placeholder, and bind fills that placeholder with the entity's timeTableId.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Time;

class Dao_Impl$11 extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl this$0;

    public Dao_Impl$11(final Dao_Impl this$0, final RoomDatabase database) {
        super(database);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `time` WHERE `timeTableId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object o) {
        // Index 1 is the first placeholder, because SQLite parameters count from 1. Any object
        // that is not a Time fails the cast.
        statement.bindLong(1, ((Time)o).getTimeTableId());
    }
}
