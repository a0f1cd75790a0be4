/*
 * Changes the syncStatus of one time row selected by timeTableId; the status binds at index 1 and
 * the id at index 2.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateTimeSyncStatus extends SharedSQLiteStatement {
  public UpdateTimeSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE time SET syncStatus = ? WHERE timeTableId = ?";
  }
}
