/*
 * A plain record of public fields with no behaviour or checks, so nothing keeps related fields in
 * step. Several names cover the same kinds of figure (page counts, positions, progress), and which
 * of them is filled depends on the caller. Ints start at 0, and strings and bounds start at null.
 */
package app.reader;

/**
 * Where the reader stands: book, chapter and page, the chapter title, page counts and progress in
 * chapter and book. Bookmark rows are shown in lists through the same class (title, note, colour,
 * date).
 */
public class PageInformation {
    public int bookId;
    public int chapterIndex;
    public int pageIndex;
    public int currentPage;
    public int index;
    public String key;
    public String chapterTitle;
    public String title;
    public String text;
    public String note;
    public int color;
    /**
     * Kept as text; nothing here parses it.
     */
    public String createDate;
    public int numberOfChapters;
    public int chapterCount;
    public int numberOfPagesInChapter;
    public int pagesInChapter;
    public int pageCount;
    public int count;
    public int pageIndexInBook;
    public int pageInBook;
    public int numberOfPagesInBook;
    public int pagesInBook;
    public int totalPagesInBook;
    public int globalPageIndex;
    public int globalPageCount;
    public int pageNumber;
    public double pagePosition;
    public double pagePositionInChapter;
    public double pagePositionInBook;
    public double chapterProgress;
    public double bookProgress;
    public double progress;
    public double position;
    public double ratio;
    public int startOffset;
    public int endOffset;
    public int pageHeight;
    public int totalHeight;
    public int left;
    public int width;
    public int height;
    public int centerY;
    public int margin;
    public int lineHeight;
    public int fontSize;
    public String fontFamily;
    public String fontStyle;
    public boolean justify;
    public boolean twoPage;
    /**
     * Starts null and nothing here assigns it, so readers must check before use.
     */
    public android.graphics.Rect bounds;
}
