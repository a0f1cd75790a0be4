/*
 * Changes isOpened and syncStatus together for a single book; bind order is isOpened, syncStatus,
 * bookId, and a bookId with no row updates nothing.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookOpenedAndSyncStatus extends SharedSQLiteStatement {
  public UpdateBookOpenedAndSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE book SET isOpened =?, syncStatus =? where bookId=?";
  }
}
