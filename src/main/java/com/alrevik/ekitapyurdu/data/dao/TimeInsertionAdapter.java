/*
 * Inserts Time entities into the time table. createQuery supplies the statement, and bind fills
 * its ten placeholders, numbered from 1, in the same column order, so both must change together.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.Time;

class TimeInsertionAdapter extends EntityInsertionAdapter {
    final Dao_Impl dao;

    public TimeInsertionAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this insert. The last value passes through
        // nullif, so a timeTableId of 0 is stored as NULL, while 5 is stored as 5.
        return "INSERT OR ABORT INTO `time` (`bookId`,`bookName`,`openDate`,`closeDate`,`time`,`deviceOs`,`syncStatus`,`timeServerId`,`bookServerId`,`timeTableId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Time time = (Time) obj;
        supportSQLiteStatement.bindLong(1, time.getBookId());
        // Nullable strings go through bindNull because Android's SQLite binding rejects a null
        // passed to bindString.
        if (time.getBookName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, time.getBookName());
        }
        if (time.getOpenDate() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, time.getOpenDate());
        }
        if (time.getCloseDate() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, time.getCloseDate());
        }
        // time, timeServerId and bookServerId are bound as longs with no null branch.
        supportSQLiteStatement.bindLong(5, time.getTime());
        if (time.getDeviceOs() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, time.getDeviceOs());
        }
        if (time.getSyncStatus() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, time.getSyncStatus());
        }
        supportSQLiteStatement.bindLong(8, time.getTimeServerId());
        supportSQLiteStatement.bindLong(9, time.getBookServerId());
        // Index 10 feeds the nullif(?, 0) slot, so 0 here becomes NULL in the row.
        supportSQLiteStatement.bindLong(10, time.getTimeTableId());
    }
}
