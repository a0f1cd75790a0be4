/*
 * A plain record with public fields and no checks; all its fields are its own, since PageHighlight
 * has none.
 */
package app.reader;

/**
 * The layout a chapter was paged with (book, chapter, font, spacing, gaps, orientation and size)
 * and the page count it gave; the view caches these and stores them as Paging rows.
 */
public final class Highlight2 extends PageHighlight {
    public int bookId;
    public int chapterIndex;
    public int pageIndex;
    public int numberOfPagesInChapter;
    /**
     * Starts empty, never null, until a caller sets it.
     */
    public String fontName = "";
    public int fontSize;
    public int lineSpacing;
    public int width;
    public int height;
    public double heightRatio;
    public double horizontalGapRatio;
    public boolean isPortrait;
    public boolean doublePaged;
}
