/*
 * Rewrites a highlight's syncStatus, range, color, text, note, isNote and style. Parameters 1 to
 * 10 carry the new values, and parameters 11 to 16 carry the old bookId, chapterIndex and range
 * that locate the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateHighlight extends SharedSQLiteStatement {
  public UpdateHighlight(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE highlight SET syncStatus = ?, startIndex = ?, startOffset = ?, endIndex = ?, endOffset = ?, color = ?, text = ?, note = ?, isNote = ?, style =? where bookId = ? and chapterIndex = ? and startIndex = ? and startOffset=? and endIndex = ? and endOffset = ?";
  }
}
