/*
 * A Room shared statement whose SQL is fixed for each instance, so one class serves any constant
 * query. Room compiles it once and reuses it between acquire and release.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement with the SQL given at construction.
 */
class FixedStatement extends SharedSQLiteStatement {
    private final String sql;

    public FixedStatement(RoomDatabase database, String sql) {
        super(database);
        this.sql = sql;
    }

    @Override
    public final String createQuery() {
        return this.sql;
    }
}
