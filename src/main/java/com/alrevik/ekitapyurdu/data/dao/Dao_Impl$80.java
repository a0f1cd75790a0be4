/*
 * Updates a highlight through the shared highlight statement in one transaction and returns the
 * changed row count. call binds syncStatus, the four start and end values, color, text, note, the
 * note flag and style at positions 1 to 10, then bookId and chapterIndex at 11 and 12, and the
 * four start and end values again at 13 to 16, all taken from the constructor.
 */
package com.alrevik.ekitapyurdu.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class Dao_Impl$80 implements Callable<Integer> {
    final Dao_Impl this$0;
    final String val$syncStatus;
    final int val$startIndex;
    final int val$startOffset;
    final int val$endIndex;
    final int val$endOffset;
    final int val$color;
    final String val$text;
    final String val$note;
    final boolean val$isNote;
    final int val$style;
    final int val$bookId;
    final int val$chapterIndex;

    public Dao_Impl$80(Dao_Impl this$0, String syncStatus, int startIndex, int startOffset, int endIndex, int endOffset, int color, String text, String note, boolean isNote, int style, int bookId, int chapterIndex) {
        this.this$0 = this$0;
        this.val$syncStatus = syncStatus;
        this.val$startIndex = startIndex;
        this.val$startOffset = startOffset;
        this.val$endIndex = endIndex;
        this.val$endOffset = endOffset;
        this.val$color = color;
        this.val$text = text;
        this.val$note = note;
        this.val$isNote = isNote;
        this.val$style = style;
        this.val$bookId = bookId;
        this.val$chapterIndex = chapterIndex;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement stmt = Dao_Impl.getPreparedStmtOfUpdateHighlight(this.this$0).acquire();
        // Like text and note below, a null syncStatus is bound as SQL NULL.
        if (this.val$syncStatus == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, this.val$syncStatus);
        }
        stmt.bindLong(2, this.val$startIndex);
        stmt.bindLong(3, this.val$startOffset);
        stmt.bindLong(4, this.val$endIndex);
        stmt.bindLong(5, this.val$endOffset);
        stmt.bindLong(6, this.val$color);
        if (this.val$text == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, this.val$text);
        }
        if (this.val$note == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, this.val$note);
        }
        // isNote is stored as 1 or 0.
        stmt.bindLong(9, this.val$isNote ? 1L : 0L);
        stmt.bindLong(10, this.val$style);
        stmt.bindLong(11, this.val$bookId);
        stmt.bindLong(12, this.val$chapterIndex);
        // The same four range values are bound a second time, so one call with startIndex 3,
        // startOffset 10, endIndex 3 and endOffset 42 puts 3, 10, 3, 42 at positions 2 to 5 and
        // again at 13 to 16.
        stmt.bindLong(13, this.val$startIndex);
        stmt.bindLong(14, this.val$startOffset);
        stmt.bindLong(15, this.val$endIndex);
        stmt.bindLong(16, this.val$endOffset);
        Dao_Impl.getDb(this.this$0).beginTransaction();
        try {
            // executeUpdateDelete reports how many rows changed; the Integer is returned only
            // after the transaction is marked for commit.
            Integer ret = stmt.executeUpdateDelete();
            Dao_Impl.getDb(this.this$0).setTransactionSuccessful();
            return ret;
        } finally {
            Dao_Impl.getDb(this.this$0).endTransaction();
            Dao_Impl.getPreparedStmtOfUpdateHighlight(this.this$0).release(stmt);
        }
    }
}
