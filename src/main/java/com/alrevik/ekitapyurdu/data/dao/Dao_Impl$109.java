/*
 * Runs a bound highlight query and returns its first row as a Highlight, or null when no row
 * matches. It reads the same 17 columns by name as the list-returning highlight queries, but stops
 * after one row. The cursor is closed and the statement released in call()'s own finally block, so
 * each instance serves a single call.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import cursor.CursorColumns;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$109 implements Callable<Highlight> {
    /**
     * Owning DAO; it is used only to obtain the database for the query.
     */
    final Dao_Impl this$0;
    /**
     * Bound query that this object releases once call() finishes.
     */
    final RoomSQLiteQuery val$_statement;

    public Dao_Impl$109(final Dao_Impl this$0, final RoomSQLiteQuery val$_statement) {
        this.this$0 = this$0;
        this.val$_statement = val$_statement;
    }

    @Override
    public Highlight call() {
        // Opens the cursor on the database obtained from the owning DAO; this method owns the
        // cursor and closes it.
        final Cursor _cursor = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Indices are found by column name, so the mapping does not depend on the order of the
            // query's selected columns.
            final int _cursorIndexOfBookId = CursorColumns.columnIndex(_cursor, "bookId");
            final int _cursorIndexOfChapterIndex = CursorColumns.columnIndex(_cursor, "chapterIndex");
            final int _cursorIndexOfStartIndex = CursorColumns.columnIndex(_cursor, "startIndex");
            final int _cursorIndexOfStartOffset = CursorColumns.columnIndex(_cursor, "startOffset");
            final int _cursorIndexOfEndIndex = CursorColumns.columnIndex(_cursor, "endIndex");
            final int _cursorIndexOfEndOffset = CursorColumns.columnIndex(_cursor, "endOffset");
            final int _cursorIndexOfPagePositionInBook = CursorColumns.columnIndex(_cursor, "pagePositionInBook");
            final int _cursorIndexOfColor = CursorColumns.columnIndex(_cursor, "color");
            final int _cursorIndexOfText = CursorColumns.columnIndex(_cursor, "text");
            final int _cursorIndexOfNote = CursorColumns.columnIndex(_cursor, "note");
            final int _cursorIndexOfCreatedDate = CursorColumns.columnIndex(_cursor, "createdDate");
            final int _cursorIndexOfStyle = CursorColumns.columnIndex(_cursor, "style");
            final int _cursorIndexOfIsNote = CursorColumns.columnIndex(_cursor, "isNote");
            final int _cursorIndexOfSyncStatus = CursorColumns.columnIndex(_cursor, "syncStatus");
            final int _cursorIndexOfHighlightServerId = CursorColumns.columnIndex(_cursor, "highlightServerId");
            final int _cursorIndexOfBookServerId = CursorColumns.columnIndex(_cursor, "bookServerId");
            final int _cursorIndexOfHighLightId = CursorColumns.columnIndex(_cursor, "highLightId");
            // Assigned on both branches below, so it ends up as either a complete Highlight or
            // null.
            final Highlight _result;
            // Rows after the first are never read. With an empty result, moveToFirst returns false
            // and the method returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final int _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
                final int _tmpStartIndex = _cursor.getInt(_cursorIndexOfStartIndex);
                final int _tmpStartOffset = _cursor.getInt(_cursorIndexOfStartOffset);
                final int _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex);
                final int _tmpEndOffset = _cursor.getInt(_cursorIndexOfEndOffset);
                final double _tmpPagePositionInBook = _cursor.getDouble(_cursorIndexOfPagePositionInBook);
                final int _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                // Text columns get an isNull check so that SQL NULL becomes a Java null; the
                // numeric columns above and below are read directly.
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                }
                else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                }
                else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                }
                else {
                    _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                }
                final int _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                // A stored 0 gives false, and any other stored integer, such as 1, gives true.
                final boolean _tmpIsNote = _cursor.getInt(_cursorIndexOfIsNote) != 0;
                final String _tmpSyncStatus;
                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                    _tmpSyncStatus = null;
                }
                else {
                    _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
                }
                // The ids are read as plain ints with no null branch.
                final int _tmpHighlightServerId = _cursor.getInt(_cursorIndexOfHighlightServerId);
                final int _tmpBookServerId = _cursor.getInt(_cursorIndexOfBookServerId);
                final int _tmpHighLightId = _cursor.getInt(_cursorIndexOfHighLightId);
                // Values must follow the Highlight constructor's parameter order, from bookId
                // first to highLightId last.
                _result = new Highlight(_tmpBookId, _tmpChapterIndex, _tmpStartIndex, _tmpStartOffset, _tmpEndIndex, _tmpEndOffset, _tmpPagePositionInBook, _tmpColor, _tmpText, _tmpNote, _tmpCreatedDate, _tmpStyle, _tmpIsNote, _tmpSyncStatus, _tmpHighlightServerId, _tmpBookServerId, _tmpHighLightId);
            }
            else {
                _result = null;
            }
            return _result;
        }
        finally {
            // Runs on success and on exception alike. The cursor is closed first and the statement
            // released next, so a second call() on this instance would execute a released query.
            _cursor.close();
            this.val$_statement.release();
        }
    }
}
