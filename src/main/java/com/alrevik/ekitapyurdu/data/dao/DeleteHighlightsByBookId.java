/*
 * Removes every highlight of one book by binding only bookId; when the book has no highlights, no
 * row is affected.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteHighlightsByBookId extends SharedSQLiteStatement {
  public DeleteHighlightsByBookId(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM highlight where bookId = ?";
  }
}
