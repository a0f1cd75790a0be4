/*
 * Tells Room how to write an ItemRef row: createQuery gives the insert SQL, and bind fills its
 * eight placeholders from one ItemRef, with positions matching the column list.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.alrevik.ekitapyurdu.data.model.ItemRef;

class ItemRefInsertionAdapter extends EntityInsertionAdapter {

    final Dao_Impl daoImpl;

    public ItemRefInsertionAdapter(Dao_Impl daoImpl, RoomDatabase database) {
        super(database);
        this.daoImpl = daoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. nullif stores a refId of 0 as
        // NULL and keeps any other value, so refId 0 becomes NULL and refId 12 stays 12.
        return "INSERT OR ABORT INTO `itemRef` (`bookId`,`chapterIndex`,`title`,`text`,`href`,`fullPath`,`IdRef`,`refId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ItemRef itemRef = (ItemRef) obj;
        statement.bindLong(1, itemRef.getBookId());
        statement.bindLong(2, itemRef.getChapterIndex());
        // Nullable text fields go through bindNull because Android's bindString does not accept
        // null; the same pattern repeats for indexes 3 to 7.
        if (itemRef.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, itemRef.getTitle());
        }
        if (itemRef.getText() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, itemRef.getText());
        }
        if (itemRef.getHref() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, itemRef.getHref());
        }
        if (itemRef.getFullPath() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, itemRef.getFullPath());
        }
        if (itemRef.getIdRef() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, itemRef.getIdRef());
        }
        // Index 8 feeds the nullif placeholder, so its position here must stay matched to the
        // column list.
        statement.bindLong(8, itemRef.getRefId());
    }
}
