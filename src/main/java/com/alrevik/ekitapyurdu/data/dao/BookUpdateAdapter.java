/*
 * Writes every column of one Book back to its row in the `book` table, matching the row by bookId.
 * Room's EntityDeletionOrUpdateAdapter takes the SQL from createQuery, then calls bind once for
 * each entity to fill the 29 placeholders, and then runs the statement. Bind positions follow the
 * column order in the SQL text, so a column added to or moved within the query needs the same
 * change in bind.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.alrevik.ekitapyurdu.data.model.Book;

class BookUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final Dao_Impl dao;

    public BookUpdateAdapter(Dao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    /**
     * The query sets 28 columns, bookId among them, and filters on bookId, so the key column is
     * rewritten with its own value. UPDATE OR ABORT makes a constraint conflict abort this
     * statement and undo its changes. A Book with no matching row changes nothing.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `book` SET `title` = ?,`author` = ?,`publisher` = ?,`subject` = ?,`type` = ?,`date` = ?,`language` = ?,`fileName` = ?,`url` = ?,`coverUrl` = ?,`bookId2` = ?,`bookServerId` = ?,`isRead` = ?,`isFinished` = ?,`isOpened` = ?,`lastReadDate` = ?,`position` = ?,`isFixedLayout` = ?,`isGlobalPagination` = ?,`isDownloaded` = ?,`fileSize` = ?,`customOrder` = ?,`isRTL` = ?,`isVerticalWriting` = ?,`spread` = ?,`orientation` = ?,`syncStatus` = ?,`bookId` = ? WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The Object parameter is cast to Book, so passing any other type throws
        // ClassCastException.
        Book book = (Book) obj;
        // Each nullable String field binds SQL NULL when it is null and text otherwise; for
        // example, a null title puts NULL at position 1.
        if (book.getTitle() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, book.getTitle());
        }
        if (book.getAuthor() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, book.getAuthor());
        }
        if (book.getPublisher() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, book.getPublisher());
        }
        if (book.getSubject() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, book.getSubject());
        }
        if (book.getType() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, book.getType());
        }
        if (book.getDate() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, book.getDate());
        }
        if (book.getLanguage() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, book.getLanguage());
        }
        if (book.getFileName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, book.getFileName());
        }
        if (book.getUrl() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, book.getUrl());
        }
        if (book.getCoverUrl() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, book.getCoverUrl());
        }
        if (book.getBookId2() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, book.getBookId2());
        }
        // bookServerId is a boxed Integer. A null value binds NULL; otherwise its int value is
        // widened to a long, so 42 binds 42.
        if (book.getBookServerId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindLong(12, (long) book.getBookServerId().intValue());
        }
        // Booleans are stored as integers, true as 1 and false as 0; for example, isRead true
        // writes 1 through position 13.
        supportSQLiteStatement.bindLong(13, book.isRead() ? 1 : 0);
        supportSQLiteStatement.bindLong(14, book.isFinished() ? 1 : 0);
        supportSQLiteStatement.bindLong(15, book.isOpened() ? 1 : 0);
        if (book.getLastReadDate() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, book.getLastReadDate());
        }
        // position is the only value bound as a double, and fileSize is bound directly as a long;
        // the int fields below are widened to long.
        supportSQLiteStatement.bindDouble(17, book.getPosition());
        supportSQLiteStatement.bindLong(18, book.isFixedLayout() ? 1 : 0);
        supportSQLiteStatement.bindLong(19, book.isGlobalPagination() ? 1 : 0);
        supportSQLiteStatement.bindLong(20, book.isDownloaded() ? 1 : 0);
        supportSQLiteStatement.bindLong(21, book.getFileSize());
        supportSQLiteStatement.bindLong(22, (long) book.getCustomOrder());
        supportSQLiteStatement.bindLong(23, book.isRTL() ? 1 : 0);
        supportSQLiteStatement.bindLong(24, book.isVerticalWriting() ? 1 : 0);
        supportSQLiteStatement.bindLong(25, (long) book.getSpread());
        supportSQLiteStatement.bindLong(26, (long) book.getOrientation());
        if (book.getSyncStatus() == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, book.getSyncStatus());
        }
        // bookId fills both position 28, the SET value, and position 29, the WHERE key. For bookId
        // 7, the row whose bookId is 7 is updated and its bookId stays 7.
        supportSQLiteStatement.bindLong(28, (long) book.getBookId());
        supportSQLiteStatement.bindLong(29, (long) book.getBookId());
    }
}
