/*
 * Room database definition whose data access object Room generates behind the abstract getter. It
 * also holds a shared instance slot and a schema migration that adds a seller column to the
 * Contact table.
 */
package com.alrevik.ekitapyurdu.data;

import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.dao.Dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class PubDatabase extends RoomDatabase {

    // INSTANCE
    private static volatile PubDatabase INSTANCE;

    public static final Companion Companion = new Companion(0);

    // DATABASE
    public abstract Dao getDao();

    /**
     * Upgrades the schema from version 2 to 3; the column default lets existing Contact rows
     * satisfy NOT NULL.
     */
    private static final Migration MIGRATION_1_2 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Contact ADD COLUMN seller_id TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final class Companion {
        /**
         * The int argument is ignored; this overload only delegates to the private constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

}
