/*
 * Deletes one book row by binding its bookId to the single placeholder; this statement touches
 * only the book table.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBookById extends SharedSQLiteStatement {
  public DeleteBookById(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM book WHERE bookId= ?";
  }
}
