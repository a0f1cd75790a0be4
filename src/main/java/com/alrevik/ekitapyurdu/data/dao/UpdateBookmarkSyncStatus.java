/*
 * Changes only a bookmark's syncStatus, binding the status first and the local bookmarkId second
 * to pick the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookmarkSyncStatus extends SharedSQLiteStatement {
  public UpdateBookmarkSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE bookmark SET syncStatus = ? WHERE bookmarkId = ?";
  }
}
