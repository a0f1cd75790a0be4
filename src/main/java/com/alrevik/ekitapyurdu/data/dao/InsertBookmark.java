/*
 * Inserts Bookmark entities into the bookmark table. bind maps each getter to a numbered
 * placeholder in column order, and the key goes last through nullif, so SQLite assigns the id when
 * bookmarkId is 0. A conflicting insert aborts.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Bookmark;

class InsertBookmark extends EntityInsertionAdapter<Bookmark> {
  public InsertBookmark(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    // There are eleven placeholders. Index 11 is bookmarkId, which is bound as 0 for a new
    // bookmark so that nullif yields NULL and a fresh row id.
    return "INSERT OR ABORT INTO `bookmark` (`bookId`,`chapterIndex`,`pagePositionInChapter`,`pagePositionInBook`,`chapterTitle`,`description`,`createdDate`,`bookmarkServerId`,`bookServerId`,`syncStatus`,`bookmarkId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Bookmark value) {
    stmt.bindLong(1, value.getBookId());
    stmt.bindLong(2, value.getChapterIndex());
    // Both page positions are bound as doubles, so fractional positions within a chapter or book
    // are kept.
    stmt.bindDouble(3, value.getPagePositionInChapter());
    stmt.bindDouble(4, value.getPagePositionInBook());
    if (value.getChapterTitle() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getChapterTitle());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDescription());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCreatedDate());
    }
    // bookmarkServerId and bookServerId are bound with bindLong without a null check, so both are
    // stored as numbers.
    stmt.bindLong(8, value.getBookmarkServerId());
    stmt.bindLong(9, value.getBookServerId());
    if (value.getSyncStatus() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getSyncStatus());
    }
    stmt.bindLong(11, value.getBookmarkId());
  }
}
