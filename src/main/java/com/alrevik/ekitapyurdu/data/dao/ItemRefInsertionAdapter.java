package com.alrevik.ekitapyurdu.data.dao;

import a2.i_2;

import androidx.room.h0_2;
import androidx.room.l_2;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

/**
 * Binds an ItemRef to the itemRef insert, one placeholder per column in the listed order.
 */
class ItemRefInsertionAdapter extends l_2 {

    final Dao_Impl daoImpl;

    public ItemRefInsertionAdapter(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // SQLite nullif turns a refId of 0 into NULL, so 0 means "let the database choose the id".
        return "INSERT OR ABORT INTO `itemRef` (`bookId`,`chapterIndex`,`title`,`text`,`href`,`fullPath`,`IdRef`,`refId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(i_2 statement, Object obj) {
        ItemRef itemRef = (ItemRef) obj;
        // Indexes start at 1 and must follow the column order in the SQL above.
        statement.bindLong(1, itemRef.a());
        statement.bindLong(2, itemRef.b());
        // Each nullable text field binds SQL NULL instead of a Java null string.
        if (itemRef.h() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, itemRef.h());
        }
        if (itemRef.g() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, itemRef.g());
        }
        if (itemRef.d() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, itemRef.d());
        }
        if (itemRef.c() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, itemRef.c());
        }
        if (itemRef.e() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, itemRef.e());
        }
        // A refId of 0 here becomes NULL through the nullif in the SQL.
        statement.bindLong(8, itemRef.f());
    }
}
