/*
 * Empties the bookmark table with one statement that takes no parameters, so a single call removes
 * every bookmark row at once.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllBookmarks extends SharedSQLiteStatement {
  public DeleteAllBookmarks(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM bookmark";
  }
}
