/*
 * Inserts Highlight entities into the highlight table through Room's insertion adapter. The query
 * lists 17 columns, and bind fills them by position from the entity's getters. Null text, note,
 * createdDate and syncStatus become SQL NULL, and isNote becomes 1 or 0. highLightId passes
 * through nullif, so 0 yields a generated key. A conflicting insert aborts.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Highlight;

class InsertHighlight extends EntityInsertionAdapter<Highlight> {
  public InsertHighlight(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    // highLightId is the seventeenth and last placeholder; binding 0 there makes nullif produce
    // NULL, so SQLite picks the id.
    return "INSERT OR ABORT INTO `highlight` (`bookId`,`chapterIndex`,`startIndex`,`startOffset`,`endIndex`,`endOffset`,`pagePositionInBook`,`color`,`text`,`note`,`createdDate`,`style`,`isNote`,`syncStatus`,`highlightServerId`,`bookServerId`,`highLightId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Highlight value) {
    // Indexes 1 to 6 hold bookId, chapterIndex, startIndex, startOffset, endIndex and endOffset.
    // These are the same six values that the highlight delete, mark and update statements match
    // on.
    stmt.bindLong(1, value.getBookId());
    stmt.bindLong(2, value.getChapterIndex());
    stmt.bindLong(3, value.getStartIndex());
    stmt.bindLong(4, value.getStartOffset());
    stmt.bindLong(5, value.getEndIndex());
    stmt.bindLong(6, value.getEndOffset());
    stmt.bindDouble(7, value.getPagePositionInBook());
    stmt.bindLong(8, value.getColor());
    if (value.getText() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getText());
    }
    if (value.getNote() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getNote());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getCreatedDate());
    }
    stmt.bindLong(12, value.getStyle());
    // isNote is stored as 1 for true and 0 for false, since SQLite has no boolean type.
    final int _tmp = value.isNote() ? 1 : 0;
    stmt.bindLong(13, _tmp);
    if (value.getSyncStatus() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getSyncStatus());
    }
    // The server ids are bound with bindLong without a null check, so both are stored as numbers.
    stmt.bindLong(15, value.getHighlightServerId());
    stmt.bindLong(16, value.getBookServerId());
    stmt.bindLong(17, value.getHighLightId());
  }
}
