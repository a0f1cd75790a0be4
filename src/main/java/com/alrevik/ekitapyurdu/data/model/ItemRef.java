/*
 * An immutable holder of one itemRef row, with all values set through the constructor and read
 * back unchanged. ItemRefDeletionAdapter deletes rows by its refId.
 */
package com.alrevik.ekitapyurdu.data.model;

/**
 * One row of the itemRef table: a chapter of a book's spine with its title, text and location.
 */
public final class ItemRef {
    private final int bookId;
    private final int chapterIndex;
    private final String title;
    private final String text;
    private final String href;
    private final String fullPath;
    /**
     * The field keeps its leading capital; its getter is getIdRef.
     */
    private final String IdRef;
    /**
     * This is the key that ItemRefDeletionAdapter binds into its delete statement.
     */
    private final int refId;

    /**
     * All eight values are positional, with refId last; the five strings share one type, so
     * swapping them compiles without error.
     */
    public ItemRef(int bookId, int chapterIndex, String title, String text, String href, String fullPath, String IdRef, int refId) {
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.title = title;
        this.text = text;
        this.href = href;
        this.fullPath = fullPath;
        this.IdRef = IdRef;
        this.refId = refId;
    }

    public final int getBookId() {
        return bookId;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final String getHref() {
        return href;
    }

    public final String getFullPath() {
        return fullPath;
    }

    public final String getIdRef() {
        return IdRef;
    }

    public final int getRefId() {
        return refId;
    }
}
