/*
 * Sets syncStatus to 'D' on highlights matched by the same six bound values as
 * DeleteHighlightByKey, from bookId through endOffset, and leaves the rows in place.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MarkHighlightDeleted extends SharedSQLiteStatement {
  public MarkHighlightDeleted(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE highlight SET syncStatus = 'D' where bookId = ? and chapterIndex = ? and startIndex = ? and startOffset=? and endIndex = ? and endOffset = ?";
  }
}
