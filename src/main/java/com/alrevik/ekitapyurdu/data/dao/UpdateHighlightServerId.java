/*
 * Stores a highlightServerId and a new syncStatus on the highlight with the given local
 * highLightId, which is bound third; the other highlight updates match by range instead.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateHighlightServerId extends SharedSQLiteStatement {
  public UpdateHighlightServerId(Dao_Impl __db, RoomDatabase __roomDatabase) {
    super(__roomDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE highlight SET highlightServerId=?, syncStatus= ? WHERE highLightId=?";
  }
}
