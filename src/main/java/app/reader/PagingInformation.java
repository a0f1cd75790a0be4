package app.reader;

/** Page count of a chapter, as the view saves it after paging. */
public class PagingInformation {
    public int chapterIndex;
    public int numberOfPagesInChapter;
}
