/*
 * Room insertion adapter that turns one Setting into a row of the setting table: createQuery
 * supplies the INSERT text and bind fills its nineteen placeholders from the Setting getters, in
 * the same column order as the column list.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.Setting;

class Dao_Impl$7 extends EntityInsertionAdapter<Setting> {
    final Dao_Impl this$0;

    public Dao_Impl$7(Dao_Impl this$0, RoomDatabase database) {
        super(database);
        this.this$0 = this$0;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this insert with an error instead of replacing
        // a row; nullif stores a settingId of 0 as NULL, while any other id, such as 7, is written
        // as given.
        return "INSERT OR ABORT INTO `setting` (`bookId`,`fontName`,`fontSize`,`lineSpacing`,`foreGround`,`backGround`,`theme`,`brightness`,`transitionType`,`lockRotation`,`doublePaged`,`allow3G`,`globalPagination`,`mediaOverLay`,`TTS`,`autoStartPlaying`,`autoLoadNewChapter`,`highlightTextToVoice`,`settingId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Setting value) {
        stmt.bindLong(1, value.getBookId());
        // fontName is the only value here checked for null; a null name goes in as SQL NULL.
        if (value.getFontName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getFontName());
        }
        stmt.bindLong(3, value.getFontSize());
        stmt.bindLong(4, value.getLineSpacing());
        stmt.bindLong(5, value.getForeGround());
        stmt.bindLong(6, value.getBackGround());
        stmt.bindLong(7, value.getTheme());
        stmt.bindLong(8, value.getBrightness());
        stmt.bindLong(9, value.getTransitionType());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        stmt.bindLong(10, value.isLockRotation() ? 1L : 0L);
        stmt.bindLong(11, value.isDoublePaged() ? 1L : 0L);
        stmt.bindLong(12, value.isAllow3G() ? 1L : 0L);
        stmt.bindLong(13, value.isGlobalPagination() ? 1L : 0L);
        stmt.bindLong(14, value.getMediaOverLay());
        stmt.bindLong(15, value.getTTS());
        stmt.bindLong(16, value.isAutoStartPlaying() ? 1L : 0L);
        stmt.bindLong(17, value.isAutoLoadNewChapter() ? 1L : 0L);
        stmt.bindLong(18, value.getHighlightTextToVoice() ? 1L : 0L);
        stmt.bindLong(19, value.getSettingId());
    }
}
