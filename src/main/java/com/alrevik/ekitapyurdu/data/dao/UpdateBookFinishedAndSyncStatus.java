/*
 * Sets isFinished and syncStatus on one book; parameters bind in the order isFinished, syncStatus,
 * then bookId, and the last one selects the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookFinishedAndSyncStatus extends SharedSQLiteStatement {
  public UpdateBookFinishedAndSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE book SET isFinished =?, syncStatus =? where bookId=?";
  }
}
