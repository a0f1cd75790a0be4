/*
 * Keeps the bookmark row but sets its syncStatus to 'D', binding only the bookmarkId;
 * DeleteBookmarkById is the statement that removes the row.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MarkBookmarkDeleted extends SharedSQLiteStatement {
  public MarkBookmarkDeleted(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE bookmark SET syncStatus = 'D' where bookmarkId = ?";
  }
}
