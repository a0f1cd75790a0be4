/*
 * Removes a bookmark row outright by binding its local bookmarkId; MarkBookmarkDeleted instead
 * keeps the row and sets its syncStatus.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBookmarkById extends SharedSQLiteStatement {
  public DeleteBookmarkById(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bookmark where bookmarkId= ?";
  }
}
