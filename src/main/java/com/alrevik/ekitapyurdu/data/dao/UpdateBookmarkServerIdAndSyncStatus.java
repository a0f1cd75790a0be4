/*
 * Records a bookmark's bookmarkServerId and a new syncStatus in one statement, binding the server
 * id, the status, then the local bookmarkId that selects the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookmarkServerIdAndSyncStatus extends SharedSQLiteStatement {
  public UpdateBookmarkServerIdAndSyncStatus(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE bookmark SET bookmarkServerId = ?,syncStatus = ? WHERE bookmarkId = ?";
  }
}
