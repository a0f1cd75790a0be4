/*
 * An immutable holder whose constructor takes every column value positionally and whose getters
 * return each value unchanged. No values are checked or derived. bookId and bookmarkId are long,
 * while the two server ids are int.
 */
package com.alrevik.ekitapyurdu.data.model;

/**
 * One row of the bookmark table: a page marked in a chapter of a book.
 */
public final class Bookmark {
    private final long bookId;
    private final int chapterIndex;
    /**
     * The position is kept twice, as doubles: once within the chapter and once across the whole
     * book. Both are stored exactly as passed.
     */
    private final double pagePositionInChapter;
    private final double pagePositionInBook;
    private final String chapterTitle;
    private final String description;
    private final String createdDate;
    private final int bookmarkServerId;
    private final int bookServerId;
    /**
     * This is the column that ClearBookmarkSyncCallable sets to an empty string.
     */
    private final String syncStatus;
    /**
     * ClearBookmarkSyncCallable selects rows by this value in its IN list.
     */
    private final long bookmarkId;

    /**
     * All eleven values are positional, with bookmarkId last. Swapping two values of the same type
     * compiles but stores them in the wrong fields.
     */
    public Bookmark(long bookId, int chapterIndex, double pagePositionInChapter, double pagePositionInBook, String chapterTitle, String description, String createdDate, int bookmarkServerId, int bookServerId, String syncStatus, long bookmarkId) {
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.pagePositionInChapter = pagePositionInChapter;
        this.pagePositionInBook = pagePositionInBook;
        this.chapterTitle = chapterTitle;
        this.description = description;
        this.createdDate = createdDate;
        this.bookmarkServerId = bookmarkServerId;
        this.bookServerId = bookServerId;
        this.syncStatus = syncStatus;
        this.bookmarkId = bookmarkId;
    }

    public final long getBookId() {
        return bookId;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public final double getPagePositionInChapter() {
        return pagePositionInChapter;
    }

    public final double getPagePositionInBook() {
        return pagePositionInBook;
    }

    public final String getChapterTitle() {
        return chapterTitle;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final int getBookmarkServerId() {
        return bookmarkServerId;
    }

    public final int getBookServerId() {
        return bookServerId;
    }

    public final String getSyncStatus() {
        return syncStatus;
    }

    public final long getBookmarkId() {
        return bookmarkId;
    }
}
