/*
 * Tells Room how to write a Paging row: createQuery supplies the thirteen-column insert, and bind
 * copies one Paging's fields into the placeholders in column order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.alrevik.ekitapyurdu.data.model.Paging;

class PagingInsertionAdapter extends EntityInsertionAdapter {

    final Dao_Impl daoImpl;

    public PagingInsertionAdapter(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif writes a pagingId of 0 as NULL and keeps any other value as is; OR ABORT makes a
        // conflicting insert fail with an exception.
        return "INSERT OR ABORT INTO `paging` (`bookId`,`chapterIndex`,`numberOfPagesInChapter`,`fontName`,`fontSize`,`lineSpacing`,`width`,`height`,`verticalGapRatio`,`horizontalGapRatio`,`isPortrait`,`isDoublePagedForLandscape`,`pagingId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Paging paging = (Paging) obj;
        statement.bindLong(1, paging.getBookId());
        statement.bindLong(2, paging.getChapterIndex());
        statement.bindLong(3, paging.getNumberOfPagesInChapter());
        // fontName is the only field bound here that may be null, so it alone needs the bindNull
        // branch.
        if (paging.getFontName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, paging.getFontName());
        }
        statement.bindLong(5, paging.getFontSize());
        statement.bindLong(6, paging.getLineSpacing());
        statement.bindLong(7, paging.getWidth());
        statement.bindLong(8, paging.getHeight());
        statement.bindDouble(9, paging.getVerticalGapRatio());
        statement.bindDouble(10, paging.getHorizontalGapRatio());
        // Booleans are stored as integers, so isPortrait true binds 1 and false binds 0; index 12
        // follows the same rule for isDoublePagedForLandscape.
        statement.bindLong(11, paging.isPortrait() ? 1 : 0);
        statement.bindLong(12, paging.isDoublePagedForLandscape() ? 1 : 0);
        statement.bindLong(13, paging.getPagingId());
    }
}
