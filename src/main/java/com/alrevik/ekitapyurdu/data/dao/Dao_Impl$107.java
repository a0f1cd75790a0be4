/*
 * Runs a prepared single-row book query and turns the first result row into a Book, or returns
 * null when the query finds no rows. The owning Dao_Impl supplies the database, and the caller
 * supplies a RoomSQLiteQuery whose arguments are already bound. call() opens a cursor and looks up
 * every column index by name. It then copies the row's values into a new Book, closes the cursor
 * and releases the statement. The release happens inside call() itself, so each instance serves
 * exactly one execution.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import cursor.CursorColumns;

import com.alrevik.ekitapyurdu.data.model.Book;

import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$107 implements Callable<Book> {
    /**
     * Owning DAO; it is used only to reach its database when the query runs.
     */
    final Dao_Impl this$0;
    /**
     * Query with its arguments already bound. This object releases it at the end of call(), so it
     * must not be handed to another caller afterward.
     */
    final RoomSQLiteQuery val$_statement;

    public Dao_Impl$107(final Dao_Impl this$0, final RoomSQLiteQuery val$_statement) {
        this.this$0 = this$0;
        this.val$_statement = val$_statement;
    }

    @Override
    public Book call() {
        // Executes the bound statement against the owning DAO's database. The resulting cursor
        // belongs to this method and is closed in the finally block below.
        final Cursor _cursor = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Column positions are looked up by name rather than assumed, so the row maps
            // correctly whatever order the query selects its columns in. All 28 lookups happen
            // once, before any row is read.
            final int _cursorIndexOfTitle = CursorColumns.columnIndex(_cursor, "title");
            final int _cursorIndexOfAuthor = CursorColumns.columnIndex(_cursor, "author");
            final int _cursorIndexOfPublisher = CursorColumns.columnIndex(_cursor, "publisher");
            final int _cursorIndexOfSubject = CursorColumns.columnIndex(_cursor, "subject");
            final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
            final int _cursorIndexOfDate = CursorColumns.columnIndex(_cursor, "date");
            final int _cursorIndexOfLanguage = CursorColumns.columnIndex(_cursor, "language");
            final int _cursorIndexOfFileName = CursorColumns.columnIndex(_cursor, "fileName");
            final int _cursorIndexOfUrl = CursorColumns.columnIndex(_cursor, "url");
            final int _cursorIndexOfCoverUrl = CursorColumns.columnIndex(_cursor, "coverUrl");
            final int _cursorIndexOfBookId2 = CursorColumns.columnIndex(_cursor, "bookId2");
            final int _cursorIndexOfBookServerId = CursorColumns.columnIndex(_cursor, "bookServerId");
            final int _cursorIndexOfIsRead = CursorColumns.columnIndex(_cursor, "isRead");
            final int _cursorIndexOfIsFinished = CursorColumns.columnIndex(_cursor, "isFinished");
            final int _cursorIndexOfIsOpened = CursorColumns.columnIndex(_cursor, "isOpened");
            final int _cursorIndexOfLastReadDate = CursorColumns.columnIndex(_cursor, "lastReadDate");
            final int _cursorIndexOfPosition = CursorColumns.columnIndex(_cursor, "position");
            final int _cursorIndexOfIsFixedLayout = CursorColumns.columnIndex(_cursor, "isFixedLayout");
            final int _cursorIndexOfIsGlobalPagination = CursorColumns.columnIndex(_cursor, "isGlobalPagination");
            final int _cursorIndexOfIsDownloaded = CursorColumns.columnIndex(_cursor, "isDownloaded");
            final int _cursorIndexOfFileSize = CursorColumns.columnIndex(_cursor, "fileSize");
            final int _cursorIndexOfCustomOrder = CursorColumns.columnIndex(_cursor, "customOrder");
            final int _cursorIndexOfIsRTL = CursorColumns.columnIndex(_cursor, "isRTL");
            final int _cursorIndexOfIsVerticalWriting = CursorColumns.columnIndex(_cursor, "isVerticalWriting");
            final int _cursorIndexOfSpread = CursorColumns.columnIndex(_cursor, "spread");
            final int _cursorIndexOfOrientation = CursorColumns.columnIndex(_cursor, "orientation");
            final int _cursorIndexOfSyncStatus = CursorColumns.columnIndex(_cursor, "syncStatus");
            final int _cursorIndexOfBookId = CursorColumns.columnIndex(_cursor, "bookId");
            // Stays null unless the cursor has a first row.
            final Book _result;
            // Only the first row is read, so if the query matches several books the rest are
            // ignored. An empty result makes moveToFirst return false, and the method returns null
            // instead of throwing.
            if (_cursor.moveToFirst()) {
                // Text columns are checked with isNull first, so an SQL NULL reaches Book as a
                // Java null rather than going through getString.
                final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                final String _tmpPublisher = _cursor.isNull(_cursorIndexOfPublisher) ? null : _cursor.getString(_cursorIndexOfPublisher);
                final String _tmpSubject = _cursor.isNull(_cursorIndexOfSubject) ? null : _cursor.getString(_cursorIndexOfSubject);
                final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
                final String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
                final String _tmpBookId2;
                if (_cursor.isNull(_cursorIndexOfBookId2)) {
                    _tmpBookId2 = null;
                }
                else {
                    _tmpBookId2 = _cursor.getString(_cursorIndexOfBookId2);
                }
                // The server id is kept as a nullable Integer, unlike the plain int values below.
                // A book with no server id therefore carries null here rather than a number.
                Integer _tmpBookServerId;
                if (_cursor.isNull(_cursorIndexOfBookServerId)) {
                    _tmpBookServerId = null;
                }
                else {
                    _tmpBookServerId = _cursor.getInt(_cursorIndexOfBookServerId);
                }
                // Flags are stored as integers, and any non-zero value counts as true: a stored 0
                // gives false, while 1 or 2 both give true.
                final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                final boolean _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0;
                final boolean _tmpIsOpened = _cursor.getInt(_cursorIndexOfIsOpened) != 0;
                final String _tmpLastReadDate;
                if (_cursor.isNull(_cursorIndexOfLastReadDate)) {
                    _tmpLastReadDate = null;
                }
                else {
                    _tmpLastReadDate = _cursor.getString(_cursorIndexOfLastReadDate);
                }
                // The read position is a floating-point column, read with getDouble and no null
                // check.
                final double _tmpPosition = _cursor.getDouble(_cursorIndexOfPosition);
                final boolean _tmpIsFixedLayout = _cursor.getInt(_cursorIndexOfIsFixedLayout) != 0;
                final boolean _tmpIsGlobalPagination = _cursor.getInt(_cursorIndexOfIsGlobalPagination) != 0;
                final boolean _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
                // The numeric columns from here on (file size, custom order, spread, orientation
                // and book id) go straight to getInt with no null branch, unlike the nullable text
                // columns.
                final int _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                final int _tmpCustomOrder = _cursor.getInt(_cursorIndexOfCustomOrder);
                final boolean _tmpIsRTL = _cursor.getInt(_cursorIndexOfIsRTL) != 0;
                final boolean _tmpIsVerticalWriting = _cursor.getInt(_cursorIndexOfIsVerticalWriting) != 0;
                final int _tmpSpread = _cursor.getInt(_cursorIndexOfSpread);
                final int _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                }
                else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                // Arguments must keep the exact order of the Book constructor. Swapping two values
                // of the same type, such as two String or two int columns, would still compile but
                // store data in the wrong fields.
                _result = new Book(_tmpTitle, _tmpAuthor, _tmpPublisher, _tmpSubject, _tmpType, _tmpDate, _tmpLanguage, _tmpFileName, _tmpUrl, _tmpCoverUrl, _tmpBookId2, _tmpBookServerId, _tmpIsRead, _tmpIsFinished, _tmpIsOpened, _tmpLastReadDate, _tmpPosition, _tmpIsFixedLayout, _tmpIsGlobalPagination, _tmpIsDownloaded, _tmpFileSize, _tmpCustomOrder, _tmpIsRTL, _tmpIsVerticalWriting, _tmpSpread, _tmpOrientation, _tmpSyncStatus, _tmpBookId);
            }
            else {
                _result = null;
            }
            return _result;
        }
        finally {
            // Runs whether the mapping succeeded or threw, so a failed read still closes the
            // cursor before the statement is released.
            _cursor.close();
            // Once released, the statement must not run again, so calling call() a second time on
            // this instance would reuse a released query.
            this.val$_statement.release();
        }
    }
}
