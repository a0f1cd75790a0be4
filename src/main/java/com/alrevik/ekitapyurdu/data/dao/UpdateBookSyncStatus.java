/*
 * Changes only the syncStatus of one book row; the first parameter is the new status and the
 * second is the bookId.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookSyncStatus extends SharedSQLiteStatement {
  public UpdateBookSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE book SET syncStatus = ? where bookId=?";
  }
}
