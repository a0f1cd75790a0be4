/*
 * Wipes all rows of the itemRef table with a single parameterless statement that Room caches and
 * reuses between calls.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllItemRefs extends SharedSQLiteStatement {
  public DeleteAllItemRefs(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM itemRef";
  }
}
