/*
 * Deletes highlights that match six bound values, in order bookId, chapterIndex, startIndex,
 * startOffset, endIndex and endOffset; all six must be equal, so a shifted range matches nothing.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteHighlightByKey extends SharedSQLiteStatement {
  public DeleteHighlightByKey(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM highlight where bookId = ? and chapterIndex = ? and startIndex = ? and startOffset=? and endIndex = ? and endOffset = ?";
  }
}
