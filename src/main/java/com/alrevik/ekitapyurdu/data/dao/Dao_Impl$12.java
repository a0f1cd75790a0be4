/*
 * Room deletion adapter that removes a Book row matched by its bookId.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrevik.ekitapyurdu.data.model.Book;

class Dao_Impl$12 extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl this$0;

    public Dao_Impl$12(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = dao_Impl;
    }

    @Override
    public final String createQuery() {
        // The single placeholder is filled by bind for each Book passed in.
        return "DELETE FROM `book` WHERE `bookId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object book) {
        // SQLite parameter indexes start at 1. Casting to Book means an argument of any other type
        // throws a ClassCastException.
        supportSQLiteStatement.bindLong(1, ((Book) book).getBookId());
    }
}
