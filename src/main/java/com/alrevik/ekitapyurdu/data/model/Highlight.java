/*
 * An immutable holder of one highlight row with two constructors. The full constructor takes all
 * seventeen values. The short one fixes syncStatus and highLightId and may force style to 0
 * through a mask bit. HighlightKt.toTrackInfo reads these getters to build a TrackInfo for the
 * reader.
 */
package com.alrevik.ekitapyurdu.data.model;

/**
 * One row of the highlight table: a marked text range of a chapter, with its colour and an optional note.
 */
public final class Highlight {
    /**
     * bookId is int here, while Bookmark's bookId is long; toTrackInfo stores it in TrackInfo.id.
     */
    private final int bookId;
    private final int chapterIndex;
    /**
     * The range runs from startIndex/startOffset to endIndex/endOffset inside chapterIndex.
     * toTrackInfo copies these four values to startLine, endLine, startColumn and endColumn in
     * that order.
     */
    private final int startIndex;
    private final int startOffset;
    private final int endIndex;
    private final int endOffset;
    private final double pagePositionInBook;
    private final int color;
    private final String text;
    private final String note;
    private final String createdDate;
    /**
     * style is 0 whenever the short constructor's mask has bit 11 set.
     */
    private final int style;
    /**
     * isNote is a separate flag and is not derived from whether note is empty.
     */
    private final boolean isNote;
    private final String syncStatus;
    private final int highlightServerId;
    private final int bookServerId;
    /**
     * Rows built through the short constructor always carry 0 here.
     */
    private final int highLightId;

    /**
     * Every value is assigned positionally: syncStatus comes right after isNote, and the three ids
     * come last.
     */
    public Highlight(int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex, int endOffset, double pagePositionInBook, int color, String text, String note, String createdDate, int style, boolean isNote, String syncStatus, int highlightServerId, int bookServerId, int highLightId) {
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.startIndex = startIndex;
        this.startOffset = startOffset;
        this.endIndex = endIndex;
        this.endOffset = endOffset;
        this.pagePositionInBook = pagePositionInBook;
        this.color = color;
        this.text = text;
        this.note = note;
        this.createdDate = createdDate;
        this.style = style;
        this.isNote = isNote;
        this.syncStatus = syncStatus;
        this.highlightServerId = highlightServerId;
        this.bookServerId = bookServerId;
        this.highLightId = highLightId;
    }

    /**
     * The form with Kotlin's default arguments: mask bit 11 takes style 0; syncStatus is "" and
     * highLightId 0 (a new row).
     */
    public Highlight(int bookId, int chapterIndex, int startIndex, int startOffset, int endIndex, int endOffset,
                     double pagePositionInBook, int color, String text, String note, String createdDate, int style,
                     boolean isNote, int highlightServerId, int bookServerId, int mask) {
        // 2048 is 1 << 11. A mask of 2048 gives style 0 whatever style was passed, a mask of 0
        // keeps the given style, and no other bit has any effect.
        this(bookId, chapterIndex, startIndex, startOffset, endIndex, endOffset, pagePositionInBook, color, text, note,
                createdDate, (mask & 2048) != 0 ? 0 : style, isNote, "", highlightServerId, bookServerId, 0);
    }

    public final int getBookId() {
        return bookId;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getStartOffset() {
        return startOffset;
    }

    public final int getEndIndex() {
        return endIndex;
    }

    public final int getEndOffset() {
        return endOffset;
    }

    public final double getPagePositionInBook() {
        return pagePositionInBook;
    }

    public final int getColor() {
        return color;
    }

    public final String getText() {
        return text;
    }

    public final String getNote() {
        return note;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final int getStyle() {
        return style;
    }

    public final boolean isNote() {
        return isNote;
    }

    public final String getSyncStatus() {
        return syncStatus;
    }

    public final int getHighlightServerId() {
        return highlightServerId;
    }

    public final int getBookServerId() {
        return bookServerId;
    }

    public final int getHighLightId() {
        return highLightId;
    }
}
