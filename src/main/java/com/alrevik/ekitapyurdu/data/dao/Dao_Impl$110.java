/*
 * Maps every row of a bound highlight query into a list of Highlight objects, reading columns by
 * fixed position rather than by name. The cursor is closed and the statement released in the same
 * finally block, so each instance runs once.
 */
package com.alrevik.ekitapyurdu.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import database.Navigation;

class Dao_Impl$110 implements Callable<List<Highlight>> {
    final Dao_Impl this$0;
    final RoomSQLiteQuery val$_statement;

    public Dao_Impl$110(final Dao_Impl this$0, final RoomSQLiteQuery val$_statement) {
        this.this$0 = this$0;
        this.val$_statement = val$_statement;
    }

    @Override
    public List<Highlight> call() {
        final Cursor _cursor = Navigation.query(Dao_Impl.getDb(this.this$0), this.val$_statement, false);
        try {
            // Presized to the row count; zero rows yield an empty list.
            final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Positions 0 to 16 assume the query selects columns in exactly the Highlight
                // constructor order, from bookId first to highLightId last. No names are checked,
                // so reordering the query's columns would silently put values into the wrong
                // fields.
                final int _tmpBookId = _cursor.getInt(0);
                final int _tmpChapterIndex = _cursor.getInt(1);
                final int _tmpStartIndex = _cursor.getInt(2);
                final int _tmpStartOffset = _cursor.getInt(3);
                final int _tmpEndIndex = _cursor.getInt(4);
                final int _tmpEndOffset = _cursor.getInt(5);
                // Position 6 is the only double column; every other numeric position uses getInt.
                final double _tmpPagePositionInBook = _cursor.getDouble(6);
                final int _tmpColor = _cursor.getInt(7);
                final String _tmpText;
                // Positions 8, 9, 10 and 13 are the nullable text columns and get an isNull check;
                // the others do not.
                if (_cursor.isNull(8)) {
                    _tmpText = null;
                }
                else {
                    _tmpText = _cursor.getString(8);
                }
                final String _tmpNote;
                if (_cursor.isNull(9)) {
                    _tmpNote = null;
                }
                else {
                    _tmpNote = _cursor.getString(9);
                }
                final String _tmpCreatedDate;
                if (_cursor.isNull(10)) {
                    _tmpCreatedDate = null;
                }
                else {
                    _tmpCreatedDate = _cursor.getString(10);
                }
                final int _tmpStyle = _cursor.getInt(11);
                // Position 12 becomes true for any non-zero value, for example 1, and false only
                // for 0.
                final boolean _tmpIsNote = _cursor.getInt(12) != 0;
                final String _tmpSyncStatus;
                if (_cursor.isNull(13)) {
                    _tmpSyncStatus = null;
                }
                else {
                    _tmpSyncStatus = _cursor.getString(13);
                }
                final int _tmpHighlightServerId = _cursor.getInt(14);
                final int _tmpBookServerId = _cursor.getInt(15);
                final int _tmpHighLightId = _cursor.getInt(16);
                _result.add(new Highlight(_tmpBookId, _tmpChapterIndex, _tmpStartIndex, _tmpStartOffset, _tmpEndIndex, _tmpEndOffset, _tmpPagePositionInBook, _tmpColor, _tmpText, _tmpNote, _tmpCreatedDate, _tmpStyle, _tmpIsNote, _tmpSyncStatus, _tmpHighlightServerId, _tmpBookServerId, _tmpHighLightId));
            }
            return _result;
        }
        finally {
            _cursor.close();
            // The statement is released after the cursor closes, whether or not the mapping threw.
            this.val$_statement.release();
        }
    }
}
