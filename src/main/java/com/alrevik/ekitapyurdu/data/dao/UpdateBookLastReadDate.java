/*
 * Writes a new lastReadDate for one book, binding the date first and the bookId second; syncStatus
 * is left unchanged here.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateBookLastReadDate extends SharedSQLiteStatement {
  public UpdateBookLastReadDate(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE book SET lastReadDate = ? WHERE bookId=?";
  }
}
