/*
 * Drops all paging rows stored for one book by binding its bookId, and leaves the paging rows of
 * other books untouched.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePagingsByBookId extends SharedSQLiteStatement {
  public DeletePagingsByBookId(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM paging WHERE bookId= ?";
  }
}
