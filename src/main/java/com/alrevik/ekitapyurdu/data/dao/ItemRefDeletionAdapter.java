/*
 * A Room deletion adapter: Room compiles the delete once and binds each ItemRef's refId into it,
 * once for every entity passed.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

/**
 * Deletes an ItemRef row by its refId.
 */
class ItemRefDeletionAdapter extends EntityDeletionOrUpdateAdapter<ItemRef> {
    public ItemRefDeletionAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `itemRef` WHERE `refId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ItemRef itemRef) {
        // refId fills the single placeholder at index 1. A refId that matches no row deletes
        // nothing, with no error.
        statement.bindLong(1, itemRef.getRefId());
    }
}
