package com.alrevik.ekitapyurdu.data.dao;

import a2.i_2;

import androidx.room.h0_2;
import androidx.room.l_2;

import com.alrevik.ekitapyurdu.data.model.Paging;

/**
 * Binds a Paging to the paging insert, with thirteen placeholders in column order.
 */
class PagingInsertionAdapter extends l_2 {

    final Dao_Impl daoImpl;

    public PagingInsertionAdapter(Dao_Impl daoImpl, h0_2 database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String c() {
        // nullif maps a pagingId of 0 to NULL, so 0 means "let the database assign the id".
        return "INSERT OR ABORT INTO `paging` (`bookId`,`chapterIndex`,`numberOfPagesInChapter`,`fontName`,`fontSize`,`lineSpacing`,`width`,`height`,`verticalGapRatio`,`horizontalGapRatio`,`isPortrait`,`isDoublePagedForLandscape`,`pagingId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(i_2 statement, Object obj) {
        Paging paging = (Paging) obj;
        statement.bindLong(1, paging.a());
        statement.bindLong(2, paging.b());
        statement.bindLong(3, paging.h());
        if (paging.c() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, paging.c());
        }
        statement.bindLong(5, paging.d());
        statement.bindLong(6, paging.g());
        statement.bindLong(7, paging.k());
        statement.bindLong(8, paging.e());
        // Both gap ratios are bound as doubles; every other numeric field is bound as a long.
        statement.bindDouble(9, paging.j());
        statement.bindDouble(10, paging.f());
        // SQLite has no boolean type, so the flags are stored as 1 or 0.
        statement.bindLong(11, paging.m() ? 1 : 0);
        statement.bindLong(12, paging.l() ? 1 : 0);
        // A pagingId of 0 here becomes NULL through the nullif in the SQL.
        statement.bindLong(13, paging.i());
    }
}
