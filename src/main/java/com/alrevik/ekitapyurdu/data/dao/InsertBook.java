/*
 * Inserts Book entities into the book table: createQuery supplies an INSERT OR ABORT statement
 * with 28 placeholders, and bind copies one Book's getters into them by position. Room's insertion
 * adapter compiles the statement once and calls bind for each entity before running it. Null
 * strings become SQL NULL and booleans become 1 or 0. The key column goes through nullif, so a
 * zero id lets SQLite choose the row id. A constraint conflict aborts the statement rather than
 * replacing the existing row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Book;

class InsertBook extends EntityInsertionAdapter<Book> {
  public InsertBook(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    // The order of columns here fixes the indexes bind must use: title is 1, syncStatus 27 and
    // bookId 28. nullif(?, 0) turns a bound id of 0 into NULL, so a new Book with bookId 0 gets a
    // generated row id, while bookId 42 is inserted as 42.
    return "INSERT OR ABORT INTO `book` (`title`,`author`,`publisher`,`subject`,`type`,`date`,`language`,`fileName`,`url`,`coverUrl`,`bookId2`,`bookServerId`,`isRead`,`isFinished`,`isOpened`,`lastReadDate`,`position`,`isFixedLayout`,`isGlobalPagination`,`isDownloaded`,`fileSize`,`customOrder`,`isRTL`,`isVerticalWriting`,`spread`,`orientation`,`syncStatus`,`bookId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Book value) {
    if (value.getTitle() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getTitle());
    }
    if (value.getAuthor() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAuthor());
    }
    if (value.getPublisher() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPublisher());
    }
    if (value.getSubject() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSubject());
    }
    if (value.getType() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getType());
    }
    if (value.getDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDate());
    }
    if (value.getLanguage() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLanguage());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getFileName());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getUrl());
    }
    if (value.getCoverUrl() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCoverUrl());
    }
    if (value.getBookId2() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBookId2());
    }
    if (value.getBookServerId() == null) {
      stmt.bindNull(12);
    } else {
      // bookServerId is a boxed number: null binds NULL, otherwise its int value is bound, so a
      // missing server id stays distinct from 0.
      stmt.bindLong(12, value.getBookServerId().intValue());
    }
    // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; for
    // example, isRead true binds 1 at index 13.
    final int _tmp = value.isRead() ? 1 : 0;
    stmt.bindLong(13, _tmp);
    final int _tmp_1 = value.isFinished() ? 1 : 0;
    stmt.bindLong(14, _tmp_1);
    final int _tmp_2 = value.isOpened() ? 1 : 0;
    stmt.bindLong(15, _tmp_2);
    if (value.getLastReadDate() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getLastReadDate());
    }
    // position is bound as a double, which keeps fractional values such as 0.35 instead of
    // truncating them.
    stmt.bindDouble(17, value.getPosition());
    final int _tmp_3 = value.isFixedLayout() ? 1 : 0;
    stmt.bindLong(18, _tmp_3);
    final int _tmp_4 = value.isGlobalPagination() ? 1 : 0;
    stmt.bindLong(19, _tmp_4);
    final int _tmp_5 = value.isDownloaded() ? 1 : 0;
    stmt.bindLong(20, _tmp_5);
    stmt.bindLong(21, value.getFileSize());
    stmt.bindLong(22, value.getCustomOrder());
    final int _tmp_6 = value.isRTL() ? 1 : 0;
    stmt.bindLong(23, _tmp_6);
    final int _tmp_7 = value.isVerticalWriting() ? 1 : 0;
    stmt.bindLong(24, _tmp_7);
    stmt.bindLong(25, value.getSpread());
    stmt.bindLong(26, value.getOrientation());
    if (value.getSyncStatus() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getSyncStatus());
    }
    // bookId is bound last to match its place after syncStatus in the column list; the nullif in
    // the query, not this line, handles 0.
    stmt.bindLong(28, value.getBookId());
  }
}
