/*
 * Updates an existing paging row from a Paging entity: createQuery sets all thirteen columns, and
 * bind fills fourteen placeholders, the last of which selects the row by pagingId. Room's update
 * adapter reuses the compiled statement for each entity and counts the rows changed, so an entity
 * whose pagingId matches no row changes nothing.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Paging;

class PagingUpdateAdapter extends EntityDeletionOrUpdateAdapter<Paging> {
    public PagingUpdateAdapter(Dao_Impl __db, RoomDatabase __roomDatabase) {
        super(__roomDatabase);
    }
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `paging` SET `bookId` = ?,`chapterIndex` = ?,`numberOfPagesInChapter` = ?,`fontName` = ?,`fontSize` = ?,`lineSpacing` = ?,`width` = ?,`height` = ?,`verticalGapRatio` = ?,`horizontalGapRatio` = ?,`isPortrait` = ?,`isDoublePagedForLandscape` = ?,`pagingId` = ? WHERE `pagingId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Paging value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getChapterIndex());
        stmt.bindLong(3, value.getNumberOfPagesInChapter());
        if (value.getFontName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFontName());
        }
        stmt.bindLong(5, value.getFontSize());
        stmt.bindLong(6, value.getLineSpacing());
        stmt.bindLong(7, value.getWidth());
        stmt.bindLong(8, value.getHeight());
        // The two gap ratios are bound as doubles so their fractional values are kept.
        stmt.bindDouble(9, value.getVerticalGapRatio());
        stmt.bindDouble(10, value.getHorizontalGapRatio());
        // isPortrait and isDoublePagedForLandscape are stored as 1 for true and 0 for false.
        final int _tmp = value.isPortrait() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1 = value.isDoublePagedForLandscape() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // pagingId is bound twice. Index 13 rewrites the key with its own value, and index 14 is
        // the WHERE match, so pagingId 7 updates only row 7 and leaves its key at 7.
        stmt.bindLong(13, value.getPagingId());
        stmt.bindLong(14, value.getPagingId());
    }
}
