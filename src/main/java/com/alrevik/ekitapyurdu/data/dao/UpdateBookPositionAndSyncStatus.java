/*
 * Stores a reading position together with a new syncStatus for one book; index 1 is position, 2 is
 * syncStatus and 3 is the bookId being matched.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookPositionAndSyncStatus extends SharedSQLiteStatement {
  public UpdateBookPositionAndSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE book SET position = ?, syncStatus = ? where bookId=?";
  }
}
