/*
 * Removes every row from the book table through a shared statement that Room compiles once and
 * then reuses.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllBooks extends SharedSQLiteStatement {
  public DeleteAllBooks(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM book";
  }
}
