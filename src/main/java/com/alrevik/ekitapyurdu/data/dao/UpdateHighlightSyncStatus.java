/*
 * Sets syncStatus, the first parameter, on the highlights matched by the six values that follow:
 * bookId, chapterIndex, startIndex, startOffset, endIndex and endOffset, in that order.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateHighlightSyncStatus extends SharedSQLiteStatement {
  public UpdateHighlightSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE highlight SET syncStatus= ? where bookId = ? and chapterIndex = ? and startIndex = ? and startOffset=? and endIndex = ? and endOffset = ?";
  }
}
