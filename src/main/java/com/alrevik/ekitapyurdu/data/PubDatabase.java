package com.alrevik.ekitapyurdu.data;

import a2.b_2;

import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.dao.Dao;

import u1.a_2;

public abstract class PubDatabase extends RoomDatabase {

    // INSTANCE
    private static volatile PubDatabase INSTANCE;

    public static final Companion Companion = new Companion(0);

    // DATABASE
    public abstract Dao getDao();

    /**
     * Despite its name, this migrates schema version 2 to 3.
     */
    private static final a_2 MIGRATION_1_2 = new a_2(2, 3) {
        @Override
        public final void a(b_2 database) {
            // The empty default lets existing Contact rows satisfy NOT NULL when the column is
            // added.
            database.execSQL("ALTER TABLE Contact ADD COLUMN seller_id TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final class Companion {
        /**
         * The int argument is ignored; it only selects this public constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

}
