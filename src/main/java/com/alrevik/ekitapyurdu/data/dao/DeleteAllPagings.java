/*
 * Deletes the stored paging rows for all books; DeletePagingsByBookId binds a bookId, but this
 * statement binds nothing.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllPagings extends SharedSQLiteStatement {
  public DeleteAllPagings(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM paging";
  }
}
